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

/**
 * Holds 25 views and one nested binding as public final fields, set once in the constructor and
 * never reassigned.
 */
public abstract class ShopHomeBinding extends androidx.databinding.e_2 {

    /**
     * Arguments are matched by position only. Several share a type (five BeNXTextView, three
     * RecyclerView, four View), so a subclass that swaps two of them still compiles but wires the
     * wrong view. Nothing here checks for null; a null argument is stored as is.
     */
    public ShopHomeBinding(Object _bindingComponent, View _root, ShopArtistView artistView, RecyclerView productList, View emptyView, TextInfoBinding artistSectionController, View bannerView, ViewPager2 carouselPager, LinearLayoutCompat tabContainer, BeNXTextView titleTextView, CardView cardContainer, ScrollingPagerIndicator pagerIndicator, RecyclerView rankingList, LinearLayout emptyLayout, BeNXTextView moreTextView, View divider, BeNXTextView subtitleTextView, RecyclerView gridList, BeNXTextView sectionTitleTextView, View bottomDivider, NestedScrollView scrollView, ShopCategoryTabView categoryTabView, FrameLayout loadingContainer, ShopEndedArtistView endedArtistView, SwipeRefreshLayout refreshLayout, ConstraintLayout rootLayout, BeNXTextView noticeTextView, StrokeButton actionButton) {
        super(1, _root, _bindingComponent);
        this.artistView = artistView;
        this.productList = productList;
        this.emptyView = emptyView;
        this.artistSectionController = artistSectionController;
        this.bannerView = bannerView;
        this.carouselPager = carouselPager;
        this.tabContainer = tabContainer;
        this.titleTextView = titleTextView;
        this.cardContainer = cardContainer;
        this.pagerIndicator = pagerIndicator;
        this.rankingList = rankingList;
        this.emptyLayout = emptyLayout;
        this.moreTextView = moreTextView;
        this.divider = divider;
        this.subtitleTextView = subtitleTextView;
        this.gridList = gridList;
        this.sectionTitleTextView = sectionTitleTextView;
        this.bottomDivider = bottomDivider;
        this.scrollView = scrollView;
        this.categoryTabView = categoryTabView;
        this.loadingContainer = loadingContainer;
        this.endedArtistView = endedArtistView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.noticeTextView = noticeTextView;
        this.actionButton = actionButton;
    }

    public final ShopArtistView artistView;
    public final RecyclerView productList;
    public final View emptyView;
    /**
     * Unlike the other fields, this is a binding object, not a view.
     */
    public final TextInfoBinding artistSectionController;
    public final View bannerView;
    public final ViewPager2 carouselPager;
    public final LinearLayoutCompat tabContainer;
    public final BeNXTextView titleTextView;
    public final CardView cardContainer;
    public final ScrollingPagerIndicator pagerIndicator;
    public final RecyclerView rankingList;
    public final LinearLayout emptyLayout;
    public final BeNXTextView moreTextView;
    public final View divider;
    public final BeNXTextView subtitleTextView;
    public final RecyclerView gridList;
    public final BeNXTextView sectionTitleTextView;
    public final View bottomDivider;
    public final NestedScrollView scrollView;
    public final ShopCategoryTabView categoryTabView;
    public final FrameLayout loadingContainer;
    public final ShopEndedArtistView endedArtistView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public final BeNXTextView noticeTextView;
    public final StrokeButton actionButton;

}
