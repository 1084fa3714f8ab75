/*
 * Declares the shop home screen's views as public final fields, each supplied once by a subclass
 * through the single constructor. Besides plain views, it holds a nested TextInfoBinding for the
 * artist section, so that section's views are reached through its own binding. The class adds no
 * rebind logic; behaviour beyond field storage comes from ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.weply.screen.shop.view.ShopArtistView;
import co.valmetro.weply.screen.shop.view.ShopCategoryTabView;
import co.valmetro.weply.screen.shop.view.ShopEndedArtistView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ShopHomeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Arguments are positional and many share a type: three RecyclerViews (banner, floating
     * banner, recently viewed), four plain Views for the underlines and five BeNXTextViews.
     * Passing two of the same type in swapped order compiles and wires the wrong view to a field.
     */
    public ShopHomeBinding(Object _bindingComponent, View _root, ShopArtistView artistView, RecyclerView bannerRecyclerView, View bannerUnderLineView, TextInfoBinding artistSectionController, View categoryUnderLineView, ViewPager2 categoryViewPager, LinearLayoutCompat contentLayout, BeNXTextView emptyProductTextView, CardView floatingBannerCardView, ScrollingPagerIndicator floatingBannerIndicator, RecyclerView floatingBannerRecyclerView, LinearLayout noticeLayout, BeNXTextView noticeTextView, View noticeUnderLineView, BeNXTextView productTextView, RecyclerView recentlyRecyclerView, BeNXTextView recentlyTextView, View recentlyUnderLineView, NestedScrollView scrollView, ShopCategoryTabView shopCategoryTabView, FrameLayout shopEndedArtistLayout, ShopEndedArtistView shopEndedArtistView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout toolbarLayout, BeNXTextView toolbarTextView, StrokeButton viewMoreProductsTextView) {
        // Passes 1 as the first argument, where the other base classes here pass 0.
        super(1, _root, _bindingComponent);
        // Each parameter goes to the field of the same name. The final fields are declared below
        // the constructor, which Java allows because each is assigned exactly once here.
        this.artistView = artistView;
        this.bannerRecyclerView = bannerRecyclerView;
        this.bannerUnderLineView = bannerUnderLineView;
        this.artistSectionController = artistSectionController;
        this.categoryUnderLineView = categoryUnderLineView;
        this.categoryViewPager = categoryViewPager;
        this.contentLayout = contentLayout;
        this.emptyProductTextView = emptyProductTextView;
        this.floatingBannerCardView = floatingBannerCardView;
        this.floatingBannerIndicator = floatingBannerIndicator;
        this.floatingBannerRecyclerView = floatingBannerRecyclerView;
        this.noticeLayout = noticeLayout;
        this.noticeTextView = noticeTextView;
        this.noticeUnderLineView = noticeUnderLineView;
        this.productTextView = productTextView;
        this.recentlyRecyclerView = recentlyRecyclerView;
        this.recentlyTextView = recentlyTextView;
        this.recentlyUnderLineView = recentlyUnderLineView;
        this.scrollView = scrollView;
        this.shopCategoryTabView = shopCategoryTabView;
        this.shopEndedArtistLayout = shopEndedArtistLayout;
        this.shopEndedArtistView = shopEndedArtistView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTextView = toolbarTextView;
        this.viewMoreProductsTextView = viewMoreProductsTextView;
    }

    public final ShopArtistView artistView;
    public final RecyclerView bannerRecyclerView;
    public final View bannerUnderLineView;
    /**
     * A nested binding rather than a view; the artist section's own views are reached through it.
     */
    public final TextInfoBinding artistSectionController;
    public final View categoryUnderLineView;
    public final ViewPager2 categoryViewPager;
    public final LinearLayoutCompat contentLayout;
    public final BeNXTextView emptyProductTextView;
    public final CardView floatingBannerCardView;
    public final ScrollingPagerIndicator floatingBannerIndicator;
    public final RecyclerView floatingBannerRecyclerView;
    public final LinearLayout noticeLayout;
    public final BeNXTextView noticeTextView;
    public final View noticeUnderLineView;
    public final BeNXTextView productTextView;
    public final RecyclerView recentlyRecyclerView;
    public final BeNXTextView recentlyTextView;
    public final View recentlyUnderLineView;
    public final NestedScrollView scrollView;
    public final ShopCategoryTabView shopCategoryTabView;
    public final FrameLayout shopEndedArtistLayout;
    public final ShopEndedArtistView shopEndedArtistView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ConstraintLayout toolbarLayout;
    public final BeNXTextView toolbarTextView;
    /**
     * Its type is StrokeButton, not BeNXTextView like the other text views.
     */
    public final StrokeButton viewMoreProductsTextView;

}
