/*
 * Binds the cancel-order layout to CancelOrderBinding. The public constructor maps views from the
 * root into a six-slot array using sViewsWithIds, and the private one passes the typed views up
 * and registers the binding on the root. One dirty bit, guarded by the instance lock, is set by
 * invalidateAll(), read by hasPendingBindings() and cleared by executeBindings(), which sets no
 * view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.weply.screen.my.orders.cancel.payment.view.CancelItemsView;
import co.valmetro.weply.screen.my.orders.cancel.payment.view.CancelReasonView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class CancelOrderBinding2 extends CancelOrderBinding {

  /**
   * Maps each view id to its array slot, for example R.id.toolbarView to bindings[1]; slot 0 is
   * not in this map and is read as the ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.toolbarView, 1);
      sViewsWithIds.put(R.id.cancelOrderItemsView, 2);
      sViewsWithIds.put(R.id.cancelReasonView, 3);
      sViewsWithIds.put(R.id.detailDescriptionView, 4);
      sViewsWithIds.put(R.id.confirmTextView, 5);
  }

  public long mDirtyFlags = -1L;

  public CancelOrderBinding2(View root) {
    // The array length must exceed the largest slot in sViewsWithIds, which is 5 here, so the
    // length is 6.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  // Takes the views mapped from the root.
  private CancelOrderBinding2(View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order (2, 3, 5, 4, 1); a view of a
    // different type under one of these ids fails here with ClassCastException.
    super(null, root, (CancelItemsView) bindings[2],
    (CancelReasonView) bindings[3],
    (SolidButton) bindings[5],
    (DotDescriptionView) bindings[4],
    (BeNXToolbarView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
