/*
 * Wires a shop category screen into its base binding: a toolbar with back image and title, a
 * category tab layout with underline and end dim image, a ViewPager2, and an empty-product
 * message. mapBindings fills a nine-slot array by the static id table, and the constructor casts
 * slots to the base's parameters. It then tags the root and schedules a rebind, which only clears
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.R;

public final class ShopCategoryBindingImpl extends ShopCategoryBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.beckImageView, 2);
        sViewsWithIds.put(R.id.toolbarTextView, 3);
        sViewsWithIds.put(R.id.categoryTabLayout, 4);
        sViewsWithIds.put(R.id.endDimImageView, 5);
        sViewsWithIds.put(R.id.categoryTabUnderLineView, 6);
        sViewsWithIds.put(R.id.categoryViewPager, 7);
        sViewsWithIds.put(R.id.emptyProductTextView, 8);
    }

    public long dirtyFlags = -1L;

    public ShopCategoryBindingImpl(View root) {
        // 9 is the highest slot, 8, plus one for the top view in slot 0.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ShopCategoryBindingImpl(View root, Object[] bindings) {
        // beckImageView (slot 2) goes first and toolbarTextView (slot 3) last, while toolbarLayout
        // (slot 1) sits seventh. The order is the base's, not the slots'.
        super(null, root, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (co.valmetro.evlera.widget.BeNXTabLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a flag written on another thread is seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
