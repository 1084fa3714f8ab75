/*
 * Holds an activity view holder and a checkout adapter, both fixed at construction, as a
 * back-state handler.
 */
package activities;

import app.checkout2.CheckoutAdapter;

public final class ActivityCardPresenter implements BackStateHandler {
  
  public final CheckoutAdapter fetcher;
  public final ActivityViewHolder entity;
  
  public ActivityCardPresenter(ActivityViewHolder entity, CheckoutAdapter fetcher) {
    this.entity = entity;
    this.fetcher = fetcher;
  }
}
