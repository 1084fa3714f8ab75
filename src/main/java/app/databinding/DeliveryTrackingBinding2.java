/*
 * Binds the delivery-tracking layout by mapping its views from a root view into nine slots and
 * handing them to the DeliveryTrackingBinding base. Slot 0 is the root layout, and slots 1 to 8
 * follow the id table. A single dirty bit marks a pending rebind: invalidateAll sets it, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.my.orders.tracking.view.DeliveryTrackingView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class DeliveryTrackingBinding2 extends DeliveryTrackingBinding {

  /**
   * Maps a view id to its slot in the bindings array. It is filled once, in the static block,
   * before any instance is built.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(R.id.toolbarView, 1);
    idIndexMap.put(R.id.deliveryTrackingView, 2);
    idIndexMap.put(R.id.shippingCompanyTextView, 3);
    idIndexMap.put(R.id.trackingOfDeliveryTextView, 4);
    idIndexMap.put(R.id.invoiceNumberTextView, 5);
    idIndexMap.put(R.id.shippingCostTextView, 6);
    idIndexMap.put(R.id.deliveryEstimateTextView, 7);
    idIndexMap.put(R.id.deliveryEstimateDescriptionTextView, 8);
  }

  public DeliveryTrackingBinding2(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, idIndexMap));
  }

  private DeliveryTrackingBinding2(View root, Object[] bindings) {
    // Slots go to the base in its parameter order, not slot order; for example, slot 8 comes
    // first. A view of another type under a mapped id makes its cast throw ClassCastException.
    super(null, root
        , (BeNXTextView) bindings[8]
        , (BeNXTextView) bindings[7]
        , (DeliveryTrackingView) bindings[2]
        , (BeNXTextView) bindings[5]
        , (BeNXTextView) bindings[3]
        , (BeNXTextView) bindings[6]
        , (BeNXToolbarView) bindings[1]
        , (BeNXTextView) bindings[4]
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
