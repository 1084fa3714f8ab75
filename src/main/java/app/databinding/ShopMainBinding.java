/*
 * Binding for the shop home screen, a ConstraintLayout root with an included layout
 * (view_shop_benx_data) at slot 2 and twenty-four views mapped by id in slots 3 to 26. mapBindings
 * builds a twenty-seven-slot array, and the constructor casts every slot and passes the views,
 * plus the included layout's binding, to ShopHomeBinding. The base field artistSectionController
 * is treated as a nested binding. This binding links itself as its containing binding, invalidates
 * it along with itself, counts its pending state in hasPendingBindings(), and runs its bindings
 * from executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.view.ShopArtistView;
import co.valmetro.weply.screen.shop.view.ShopCategoryTabView;
import co.valmetro.weply.screen.shop.view.ShopEndedArtistView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ShopMainBinding extends ShopHomeBinding {
    /**
     * Sized 27 to match the binding array; the static block registers view_shop_benx_data at slot
     * 2.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(27);
    /**
     * Ids map to slots 3 to 26. Slots 0, 1 and 2 hold the root, the LinearLayoutCompat and the
     * included layout, none of which is in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds 2 after invalidateAll() and 0 after executeBindings(); any nonzero value counts as a
     * pending rebind.
     */
    public long dirtyFlags;

    // Collects the layout's views, including the included layout, by their index
    public ShopMainBinding(View view) {
        this(view, mapBindings(null, view, 27, includedLayouts, sViewsWithIds));
    }

    private ShopMainBinding(View view, Object[] bindings) {
        // For an included layout, mapBindings stores that layout's binding rather than its root
        // view, which is why slot 2 is cast to TextInfoBinding.
        this(null, view, (ShopArtistView) bindings[5], (RecyclerView) bindings[8], (View) bindings[9], (TextInfoBinding) bindings[2], (View) bindings[15], (ViewPager2) bindings[13], (LinearLayoutCompat) bindings[1], (BeNXTextView) bindings[11], (CardView) bindings[24], (ScrollingPagerIndicator) bindings[26], (RecyclerView) bindings[25], (LinearLayout) bindings[20], (BeNXTextView) bindings[19], (View) bindings[21], (BeNXTextView) bindings[10], (RecyclerView) bindings[17], (BeNXTextView) bindings[16], (View) bindings[18], (NestedScrollView) bindings[4], (ShopCategoryTabView) bindings[12], (FrameLayout) bindings[6], (ShopEndedArtistView) bindings[7], (SwipeRefreshLayout) bindings[3], (ConstraintLayout) bindings[22], (BeNXTextView) bindings[23], (StrokeButton) bindings[14], (ConstraintLayout) bindings[0]);
    }

    private ShopMainBinding(Object obj, View view, ShopArtistView shopArtistView, RecyclerView recyclerView, View view2, TextInfoBinding textInfoBinding, View view3, ViewPager2 viewPager2, LinearLayoutCompat linearLayoutCompat, BeNXTextView beNXTextView, CardView cardView, ScrollingPagerIndicator scrollingPagerIndicator, RecyclerView recyclerView2, LinearLayout linearLayout, BeNXTextView beNXTextView2, View view4, BeNXTextView beNXTextView3, RecyclerView recyclerView3, BeNXTextView beNXTextView4, View view5, NestedScrollView nestedScrollView, ShopCategoryTabView shopCategoryTabView, FrameLayout frameLayout, ShopEndedArtistView shopEndedArtistView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, BeNXTextView beNXTextView5, StrokeButton strokeButton, ConstraintLayout constraintLayout2) {
        super(obj, view, shopArtistView, recyclerView, view2, textInfoBinding, view3, viewPager2, linearLayoutCompat, beNXTextView, cardView, scrollingPagerIndicator, recyclerView2, linearLayout, beNXTextView2, view4, beNXTextView3, recyclerView3, beNXTextView4, view5, nestedScrollView, shopCategoryTabView, frameLayout, shopEndedArtistView, swipeRefreshLayout, constraintLayout, beNXTextView5, strokeButton);
        // -1 sets every bit until invalidateAll() below replaces it with 2.
        this.dirtyFlags = -1;
        // The included layout's binding is owned by this binding
        ViewDataBinding includedBinding = this.artistSectionController;
        if (includedBinding != null) {
            includedBinding.mContainingBinding = this;
        }
        // contentLayout is a base field. Its tag and the root's tag are cleared, and the outer
        // view is tagged with this binding under R.id.dataBinding.
        this.contentLayout.setTag(null);
        constraintLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This runs after the included binding is linked, because invalidateAll() here also calls invalidateAll() on that
        // binding.
        invalidateAll();
    }

    static {
        String[] layouts = {"view_shop_benx_data"};
        // The three arrays line up by position: slot 2 of the bindings array takes the layout
        // resource view_shop_benx_data under that name. A second include needs one entry in each
        // array.
        includedLayouts.setIncludes(new int[]{2}, new int[]{R.layout.view_shop_benx_data}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.artistView, 5);
        sViewsWithIds.put(R.id.shopEndedArtistLayout, 6);
        sViewsWithIds.put(R.id.shopEndedArtistView, 7);
        sViewsWithIds.put(R.id.bannerRecyclerView, 8);
        sViewsWithIds.put(R.id.bannerUnderLineView, 9);
        sViewsWithIds.put(R.id.productTextView, 10);
        sViewsWithIds.put(R.id.emptyProductTextView, 11);
        sViewsWithIds.put(R.id.shopCategoryTabView, 12);
        sViewsWithIds.put(R.id.categoryViewPager, 13);
        sViewsWithIds.put(R.id.viewMoreProductsTextView, 14);
        sViewsWithIds.put(R.id.categoryUnderLineView, 15);
        sViewsWithIds.put(R.id.recentlyTextView, 16);
        sViewsWithIds.put(R.id.recentlyRecyclerView, 17);
        sViewsWithIds.put(R.id.recentlyUnderLineView, 18);
        sViewsWithIds.put(R.id.noticeTextView, 19);
        sViewsWithIds.put(R.id.noticeLayout, 20);
        sViewsWithIds.put(R.id.noticeUnderLineView, 21);
        sViewsWithIds.put(R.id.toolbarLayout, 22);
        sViewsWithIds.put(R.id.toolbarTextView, 23);
        sViewsWithIds.put(R.id.floatingBannerCardView, 24);
        sViewsWithIds.put(R.id.floatingBannerRecyclerView, 25);
        sViewsWithIds.put(R.id.floatingBannerIndicator, 26);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are 0, because a nonzero flag has
        // already returned true. The lock is released before the included binding is asked.
        if (!this.artistSectionController.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding uses 2 where the other bindings here use 1. The included binding is
            // marked as well before requestRebind() is called.
            this.dirtyFlags = 2L;
        }
        this.artistSectionController.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding's flags are reset under its own lock; the included binding's executeBindingsInternal() is
            // called outside it.
            this.dirtyFlags = 0L;
        }
        // Runs the included binding right after this binding's own reset, so one executeBindings()
        // call here also updates the included layout.
        this.artistSectionController.executeBindingsInternal();
    }
}
