/*
 * Holds final references to the 27 views of the shop detail screen. These cover the header and
 * message areas, an image carousel with a page indicator, the information sections, and the footer
 * with its buttons and option panel. The class is abstract: its subclass ShopDetailBinding looks
 * the views up by id and passes them into the constructor, which stores each one once. Screen code
 * reads these public fields, and nothing here changes them after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.weply.screen.common.view.ImageZoomableWebView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailBenefitGoodsInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailDefaultInformationDescriptionView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailDefaultInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailPickupInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailProductCautionInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailProductDetailInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailReturnInformationView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailShippingCostView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailShippingCountryView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StrokeButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ShopDetailBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ShopDetailBenefitGoodsInformationView benefitGoodsInformationView;
    public final ShopDetailProductCautionInformationView cautionInformationView;
    /**
     * Third argument, the first of three FrameLayouts; optionLayout and topMessageBackgroundLayout
     * take the other two.
     */
    public final FrameLayout cautionLayout;
    public final ShopDetailDefaultInformationDescriptionView defaultInformationDescriptionView;
    public final ShopDetailDefaultInformationView defaultInformationView;
    public final BeNXTextView disableStatusTextView;
    public final ConstraintLayout footerLayout;
    /**
     * Takes the first of the two SolidButton arguments and footerSolidTextView takes the second,
     * so swapping them compiles but exchanges the buttons.
     */
    public final SolidButton footerRightTextView;
    public final SolidButton footerSolidTextView;
    public final StrokeButton footerStrokeTextView;
    public final RecyclerView imageRecyclerView;
    public final ImageZoomableWebView imagesWebView;
    public final ScrollingPagerIndicator pageIndicator;
    public final ConstraintLayout leftFooterLayout;
    public final BeNXTextView lowOfStockBackgroundTextView;
    public final ShopDetailProductDetailInformationView productDetailInformationView;
    /**
     * Typed only as View, so any view class can fill it. Its argument is view2, distinct from the
     * root view argument named view.
     */
    public final View optionDimView;
    public final FrameLayout optionLayout;
    public final ShopDetailPickupInformationView pickupInformationView;
    public final ShopDetailReturnInformationView returnInformationView;
    public final NestedScrollView scrollView;
    public final ShopDetailShippingCostView shippingCostView;
    public final ShopDetailShippingCountryView shippingCountryView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final BeNXToolbarView toolbarView;
    public final FrameLayout topMessageBackgroundLayout;
    public final BeNXTextView topMessageTextView;

    /**
     * Arguments arrive in the same order as the field declarations above. Several share a type:
     * three FrameLayouts, three BeNXTextViews, two ConstraintLayouts, two SolidButtons, and View
     * for both the root and the dim view. A misplaced argument within any of those groups compiles
     * and only shows up as the wrong view on screen.
     */
    public ShopDetailBaseBinding(Object obj, View view, ShopDetailBenefitGoodsInformationView shopDetailBenefitGoodsInformationView, ShopDetailProductCautionInformationView shopDetailProductCautionInformationView, FrameLayout frameLayout, ShopDetailDefaultInformationDescriptionView shopDetailDefaultInformationDescriptionView, ShopDetailDefaultInformationView shopDetailDefaultInformationView, BeNXTextView beNXTextView, ConstraintLayout constraintLayout, SolidButton solidButton, SolidButton solidButton2, StrokeButton strokeButton, RecyclerView recyclerView, ImageZoomableWebView imageZoomableWebView, ScrollingPagerIndicator scrollingPagerIndicator, ConstraintLayout constraintLayout2, BeNXTextView beNXTextView2, ShopDetailProductDetailInformationView shopDetailProductDetailInformationView, View view2, FrameLayout frameLayout2, ShopDetailPickupInformationView shopDetailPickupInformationView, ShopDetailReturnInformationView shopDetailReturnInformationView, NestedScrollView nestedScrollView, ShopDetailShippingCostView shopDetailShippingCostView, ShopDetailShippingCountryView shopDetailShippingCountryView, SwipeRefreshLayout swipeRefreshLayout, BeNXToolbarView beNXToolbarView, FrameLayout frameLayout3, BeNXTextView beNXTextView3) {
        // Passes 0 up; unlike IconWithActionsBinding, this class holds no nested binding.
        super(0, view, obj);
        this.benefitGoodsInformationView = shopDetailBenefitGoodsInformationView;
        this.cautionInformationView = shopDetailProductCautionInformationView;
        this.cautionLayout = frameLayout;
        this.defaultInformationDescriptionView = shopDetailDefaultInformationDescriptionView;
        this.defaultInformationView = shopDetailDefaultInformationView;
        this.disableStatusTextView = beNXTextView;
        // The seventh argument and the first of the two ConstraintLayouts; leftFooterLayout takes
        // the fourteenth.
        this.footerLayout = constraintLayout;
        this.footerRightTextView = solidButton;
        this.footerSolidTextView = solidButton2;
        this.footerStrokeTextView = strokeButton;
        this.imageRecyclerView = recyclerView;
        this.imagesWebView = imageZoomableWebView;
        this.pageIndicator = scrollingPagerIndicator;
        this.leftFooterLayout = constraintLayout2;
        // The second of three BeNXTextView arguments; disableStatusTextView takes the first and
        // topMessageTextView the last.
        this.lowOfStockBackgroundTextView = beNXTextView2;
        // Receives whatever view ShopDetailBinding passes sixteenth, which there comes from the
        // slot mapped to R.id.noticeInformationView.
        this.productDetailInformationView = shopDetailProductDetailInformationView;
        // Stored from view2, while the root view passed as view goes only to the superclass.
        this.optionDimView = view2;
        this.optionLayout = frameLayout2;
        this.pickupInformationView = shopDetailPickupInformationView;
        this.returnInformationView = shopDetailReturnInformationView;
        this.scrollView = nestedScrollView;
        this.shippingCostView = shopDetailShippingCostView;
        this.shippingCountryView = shopDetailShippingCountryView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarView = beNXToolbarView;
        // The third FrameLayout argument, after cautionLayout and optionLayout.
        this.topMessageBackgroundLayout = frameLayout3;
        this.topMessageTextView = beNXTextView3;
    }
}
