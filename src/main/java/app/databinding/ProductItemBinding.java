/*
 * Binds a product item row to ProductItemBindingBase: check and product images, sold-out, name,
 * option, quantity and price texts, a gift layout and a divider. The public constructor maps 13
 * slots from the root, and the private one passes nine views plus a trailing null up. The
 * guidelines and sticker layout are cast but not kept. One dirty bit under the instance lock
 * tracks pending rebinds, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ProductItemBinding extends ProductItemBindingBase {

  /**
   * Twelve ids take slots 1 to 12; slot 0 is not in this map and is read as the ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.startGuideLine, 1);
      sViewsWithIds.put(R.id.endGuideLine, 2);
      sViewsWithIds.put(R.id.checkImageView, 3);
      sViewsWithIds.put(R.id.productImageView, 4);
      sViewsWithIds.put(R.id.stickerLayout, 5);
      sViewsWithIds.put(R.id.soldOutTextView, 6);
      sViewsWithIds.put(R.id.nameTextView, 7);
      sViewsWithIds.put(R.id.optionTextView, 8);
      sViewsWithIds.put(R.id.optionQuantityTextView, 9);
      sViewsWithIds.put(R.id.priceTextView, 10);
      sViewsWithIds.put(R.id.giftLayout, 11);
      sViewsWithIds.put(R.id.dividerView, 12);
  }

  public long mDirtyFlags = -1L;

  public ProductItemBinding(View root) {
    this(root, mapBindings(null, root, 13, null, sViewsWithIds));
  }

  // Takes the views mapped from the root; the unused casts only check the view types.
  private ProductItemBinding(View root, Object[] bindings) {
    // Unlike the other bindings here, no binding component comes first: the root leads and the
    // last argument is null. The five BeNXTextView slots (7, 9, 8, 10, 6) share a type, so
    // swapping two of them compiles and shows, for example, the quantity in the option view.
    super(root, (View) bindings[12],
    (LinearLayout) bindings[11],
    (AppCompatImageView) bindings[3],
    (AppCompatImageView) bindings[4],
    (BeNXTextView) bindings[7],
    (BeNXTextView) bindings[9],
    (BeNXTextView) bindings[8],
    (BeNXTextView) bindings[10],
    (BeNXTextView) bindings[6],
    null);
      final Guideline endGuideLine = (Guideline) bindings[2];
      final Guideline startGuideLine = (Guideline) bindings[1];
      // Slot 5 is checked as a ConstraintLayout but, like the guidelines, is not handed to the
      // base class.
      final ConstraintLayout stickerLayout = (ConstraintLayout) bindings[5];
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
