/*
 * A RecyclerView view holder that carries a section view, assigned after construction through its
 * public field.
 */
package activities;

import android.view.View;

public final class ActivityViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public SectionView presenter;
  
  public ActivityViewHolder2(View view) {
    super(view);
  }
}
