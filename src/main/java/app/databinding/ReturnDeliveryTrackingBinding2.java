/*
 * Binds the return-delivery tracking layout: mapBindings fills ten slots from the root view, and
 * the cast views go to the ReturnDeliveryTrackingBinding base. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 9 follow the id table. A single dirty bit marks a pending
 * rebind. It starts all ones, invalidateAll sets it to one and requests a rebind, and
 * executeBindings, with no variables to bind, only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.view.ReturnDeliveryTrackingView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class ReturnDeliveryTrackingBinding2 extends ReturnDeliveryTrackingBinding {

  /**
   * Id-to-slot table, filled once in the static block. informationLayout takes slot 3, so the
   * shipping company view sits in slot 4.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(R.id.toolbarView, 1);
    idIndexMap.put(R.id.deliveryTrackingView, 2);
    idIndexMap.put(R.id.informationLayout, 3);
    idIndexMap.put(R.id.shippingCompanyTextView, 4);
    idIndexMap.put(R.id.trackingOfDeliveryTextView, 5);
    idIndexMap.put(R.id.invoiceNumberTextView, 6);
    idIndexMap.put(R.id.shippingCostTextView, 7);
    idIndexMap.put(R.id.deliveryEstimateTextView, 8);
    idIndexMap.put(R.id.deliveryEstimateDescriptionTextView, 9);
  }

  public ReturnDeliveryTrackingBinding2(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 10, null, idIndexMap));
  }

  private ReturnDeliveryTrackingBinding2(View root, Object[] bindings) {
    // Views are passed in the base's order, not slot order; for example, slot 9, the estimate
    // description, comes first.
    super(null, root
        , (BeNXTextView) bindings[9]
        , (BeNXTextView) bindings[8]
        , (ReturnDeliveryTrackingView) bindings[2]
        , (LinearLayout) bindings[3]
        , (BeNXTextView) bindings[6]
        , (BeNXTextView) bindings[4]
        , (BeNXTextView) bindings[7]
        , (BeNXToolbarView) bindings[1]
        , (BeNXTextView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return (dirtyFlags != 0);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
