package activities;

import app.checkout2.CheckoutAdapter;

public final class ActivityItemWrapper implements DialogWrapper {
  
  /**
   * Fixed at construction. The wrapper adds no behavior.
   */
  public final CheckoutAdapter item;
  
  public ActivityItemWrapper(CheckoutAdapter item) {
    this.item = item;
  }

  /** The list's adapter, as the section's filter click reads it. */
  public CheckoutAdapter getAdapter() {
    return item;
  }
}
