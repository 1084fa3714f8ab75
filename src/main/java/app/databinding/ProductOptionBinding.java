/*
 * Binds the product option sheet: a background view, two recycler lists, a MaterialCardView, an
 * order-limit text, an OptionPriceView, a footer layout, and add-to-cart and buy-now buttons.
 * Eleven ids take slots 1 to 11, and mapBindings fills a twelve-slot array. Every mapped view is
 * passed to ShopDetailOptionBinding, so no leftover casts follow. Rebind state is dirtyFlags, set
 * by invalidateAll() and cleared by executeBindings() under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.detail.option.view.OptionPriceView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StrokeButton;

import com.google.android.material.card.MaterialCardView;

public final class ProductOptionBinding extends ShopDetailOptionBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.backgroundView, 1);
        indexByViewId.put(R.id.optionLayout, 2);
        indexByViewId.put(R.id.countRecyclerView, 3);
        indexByViewId.put(R.id.selectOptionLayout, 4);
        indexByViewId.put(R.id.optionRecyclerView, 5);
        indexByViewId.put(R.id.addOptionTextView, 6);
        indexByViewId.put(R.id.orderLimitBackgroundTextView, 7);
        indexByViewId.put(R.id.optionPriceView, 8);
        indexByViewId.put(R.id.footerLayout, 9);
        indexByViewId.put(R.id.addToCartButton, 10);
        indexByViewId.put(R.id.buyNowButton, 11);
    }

    public ProductOptionBinding(View view) {
        this(view, mapBindings(null, view, 12, null, indexByViewId));
    }

    private ProductOptionBinding(View root, Object[] args) {
        // Arguments are alphabetical by view id name: addOptionTextView (6) first and
        // selectOptionLayout (4) last. A change to the base constructor's parameters must keep
        // this list in the same order, or a cast fails or a view lands in the wrong field.
        super(null, root, (BeNXTextView) args[6], (StrokeButton) args[10], (View) args[1], (SolidButton) args[11], (RecyclerView) args[3], (ConstraintLayout) args[9], (ConstraintLayout) args[2], (OptionPriceView) args[8], (RecyclerView) args[5], (BeNXTextView) args[7], (MaterialCardView) args[4]);
        ((ConstraintLayout) args[0]).setTag(null);
        // The tag is set before invalidateAll(), so the binding is already stored on root under
        // R.id.dataBinding when requestRebind() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings() resets the flags.
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites with 1 instead of OR-ing it in, so the -1 set by the field initializer is
            // gone once the constructor finishes.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
