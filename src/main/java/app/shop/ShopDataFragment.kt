/*
 * Builds and drives the shop home screen over a ShopHomeBinding. createView inflates the layout,
 * bindContext then attaches listeners, snap helpers and adapters, and the show and set methods
 * toggle sections and fill them with data. Every method casts the same binding to ShopHomeBinding,
 * so none of them works before the binding has been inflated. Clicks are routed through small
 * handler objects that each get this fragment plus a kind number. The current banner page is kept
 * in pageIndex, which currentPosition exposes.
 */
package app.shop

import android.content.Context
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.artist.FragmentDialogHelper
import app.base.BaseFragment2
import app.cart.actions.FocusMarginListener
import app.databinding.ShopHomeBinding
import app.ui.list.ListSnapHelper
import app.util.DisplayUtils
import app.view.ViewFinder
import app.billing.AnyItemAdapter
import app.shop2.FloatingBannerAdapter
import app.shop2.ShopBannerAdapter
import holders.MixedItemAdapter
import com.google.android.material.tabs.TabLayoutMediator
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import text.StringUtils

class ShopDataFragment(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ShopView {

    // ── 멤버 변수 ──
    var shopState: Any? = null
    /**
     * Current banner page; currentPosition reads and writes this same field, so both names always
     * agree.
     */
    var pageIndex: Int = 0
    /** Ties the category tabs to their pages; kept so that the next load can detach it. */
    var tabLayoutMediator: TabLayoutMediator? = null

    val productAdapter = ShopBannerAdapter()
    val layoutAdapter = AnyItemAdapter(3)
    val recentlyAdapter = MixedItemAdapter(9)
    val floatingBannerAdapter = FloatingBannerAdapter()

    /**
     * Each value is built on first access only, and the two factories differ just by their kind
     * number. onPageChangeCallback casts bannerInitTask to a Lazy of OnPageChangeCallback, so its
     * value must be one.
     */
    val bannerScrollTask = lazy(ShopViewFactory(this, 1))
    val bannerInitTask = lazy(ShopViewFactory(this, 0))
    val bannerIntervalMillis: Long = 4000L
    /**
     * Assigned in init; because it is bound to the main looper, its messages run on the UI thread,
     * where views may be touched.
     */
    val bannerHandler: BannerHandler

    // The names the load and click handlers read this view by.
    val home: ShopDataFragment get() = this
    /**
     * Throws ClassCastException if binding is not a ShopHomeBinding, as does every cast to it in
     * this class.
     */
    val homeBinding: ShopHomeBinding get() = binding as ShopHomeBinding
    var currentPosition: Int
        get() = pageIndex
        set(value) { pageIndex = value }
    val viewContext: Context get() = getContext2()
    fun getResString(resId: Int): String = getText3(resId)
    @Suppress("UNCHECKED_CAST")
    val onPageChangeCallback get() = bannerInitTask as Lazy<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>

    init {
        val mainLooper = Looper.getMainLooper()
        bannerHandler = BannerHandler(this, mainLooper, 2)
    }

    /**
     * Inflates fragment_shop_data into the binding that every other method casts to
     * ShopHomeBinding.
     */
    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        return inflateBinding(R.layout.fragment_shop_data, layoutInflater, viewGroup)
    }

    override fun bindContext(context: Context) {
        val binding = binding as ShopHomeBinding
        // INVISIBLE hides the toolbar but keeps its space in the layout; later, setToolbarTitle
        // shows only the text view.
        binding.toolbarLayout.visibility = View.INVISIBLE
        val toolbarTextView = binding.toolbarTextView
        toolbarTextView.visibility = View.INVISIBLE

        // ── 헤더 클릭 ──
        toolbarTextView.setOnClickListener(ShopClickHandler(this, 0))
        // Kinds 0 to 7 each appear once in this method, one per clickable view.
        binding.artistView.setOnClickListener(ShopClickHandler(this, 1))
        binding.noticeTextView.setOnClickListener(ShopClickHandler(this, 2))
        binding.scrollView.setOnScrollChangeListener(app.callbacks.PairAction(12, this, binding))

        // ── 배너 ──
        ListSnapHelper().attach(binding.bannerRecyclerView)
        // The refresh spinner cycles through the primary color only.
        val refreshColorResIds = intArrayOf(R.color.colorPrimary)
        binding.swipeRefreshLayout.setColorSchemeResources(*refreshColorResIds)
        binding.swipeRefreshLayout.setOnRefreshListener(app.callbacks.ScreenAction(this, 5))
        binding.bannerRecyclerView.addOnScrollListener(BannerScrollListener(this))
        val adapterHelper = ShopAdapterBinder(this)
        productAdapter.let {
            it.adapterHelper = adapterHelper
            // 15 dp is converted to pixels for the device density before the adapter uses it as
            // its edge margin.
            it.edgeMargin = DisplayUtils.dpToPx(getContext2(), 15f)
            binding.bannerRecyclerView.adapter = it
        }

        // ── 플로팅 배너 ──
        setFloatingBannerVisible(false)
        floatingBannerAdapter.clickListener = ShopBinder(this)
        // 반환값은 사용하지 않음
        DisplayUtils.dpToPx(getContext2(), 15f)
        val floatingBannerRecyclerView = binding.floatingBannerRecyclerView
        ListSnapHelper().attach(floatingBannerRecyclerView)
        floatingBannerRecyclerView.addOnScrollListener(FloatingBannerScrollListener(this))
        floatingBannerRecyclerView.adapter = floatingBannerAdapter
        // The indicator tracks floatingBannerRecyclerView, whose adapter was set on the line
        // above.
        binding.floatingBannerIndicator.attachToPager(floatingBannerRecyclerView, PagerIndicatorAdapter(0))

        // ── 서비스 안내 ──
        val section = binding.artistSectionController
        section.topImageView.setOnClickListener(ShopClickHandler(this, 3))
        // A movement method is what lets touch events reach the clickable spans in the description
        // text.
        section.descriptionTextView.movementMethod = ClickableLinkMovementMethod(this)
        section.privacyPolicyTextView.setOnClickListener(ShopClickHandler(this, 4))
        section.termTextView.setOnClickListener(ShopClickHandler(this, 5))
        section.paidServicesTextView.setOnClickListener(ShopClickHandler(this, 6))
        section.commercialServicesTextView.setOnClickListener(ShopClickHandler(this, 7))
        // The commercial services link and its separator bar start hidden; setCommercialVisible
        // always toggles both together.
        setCommercialVisible(false)

        // ── 최근 본 상품 ──
        binding.recentlyRecyclerView.adapter = recentlyAdapter
        recentlyAdapter.callback = FocusMarginListener(this, 1)

        binding.shopEndedArtistView.setOnListener(ShopBinder(this))
    }

    // ═══════════════════════════════════════════
    // 아티스트
    // ═══════════════════════════════════════════

    fun showArtist(name: String, artistShopName: String, showDropDown: Boolean) {
        val binding = binding as ShopHomeBinding
        val artistView = binding.artistView
        // 뒤에 붙는 글자 자리는 드롭다운 아이콘으로 덮어 그린다
        val suffix = if (showDropDown) " 뷁" else ""
        // The text joins name, a space, the shop name and the suffix. With showDropDown false the
        // suffix is empty, so no icon slot is added.
        val text = StringUtils.join(name, " ", artistShopName, suffix)
        // indexOf returns the first match, so the name span lands on the first place
        // artistShopName appears in the joined text.
        val startIndex = text.indexOf(artistShopName)
        val spannableText = SpannableStringBuilder(text).also {
            // Colors come from resources, and the four dp sizes are converted to pixels for the
            // view's density.
            it.setSpan(ArtistNameSpan(
                artistView.context.resources.getColor(R.color.black),
                artistView.context.resources.getColor(R.color.white),
                DisplayUtils.dpToPx(artistView.context, 9f).toFloat(),
                DisplayUtils.dpToPx(artistView.context, 4f).toFloat(),
                DisplayUtils.dpToPx(artistView.context, 8f),
                DisplayUtils.dpToPx(artistView.context, 22f)
            ), startIndex, startIndex + artistShopName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (showDropDown) {
                // Adding 1 skips the suffix's leading space, and the span covers suffix.length - 1
                // characters. For example, a suffix starting at 10 gives a span from 11 to 12, the
                // single character the icon is drawn over.
                val arrowIndex = text.indexOf(suffix) + 1
                // If the drawable cannot be loaded, no span is set and the suffix character stays
                // as plain text.
                ViewFinder.getDrawable(artistView.context, R.drawable.vector_navibar_dropdown_black)?.let { drawable ->
                    val space = DisplayUtils.dpToPx(artistView.context, 28f)
                    // A drawable has empty bounds until they are set, so the image span is given
                    // an explicit 28 dp square.
                    drawable.setBounds(0, 0, space, space)
                    it.setSpan(CenteredImageSpan(drawable, 3, 0), arrowIndex, arrowIndex + suffix.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        (artistView.binding.childView as BeNXTextView).text = spannableText
        // A 0 resource leaves that side without a drawable, so the toolbar shows a right-hand
        // drop-down only when showDropDown is true.
        binding.toolbarTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (showDropDown) R.drawable.vector_drop_down else 0, 0)
        binding.artistView.isVisible = true
    }

    // ═══════════════════════════════════════════
    // 공개 메서드
    // ═══════════════════════════════════════════

    fun setShopEnded(ended: Boolean) {
        val binding = binding as ShopHomeBinding
        // The ended-shop layout and the main content are exclusive: exactly one of them is visible
        // after each call.
        binding.shopEndedArtistLayout.isVisible = ended
        binding.contentLayout.isVisible = !ended
    }

    fun setFloatingBannerVisible(visible: Boolean) {
        val binding = binding as ShopHomeBinding
        binding.floatingBannerCardView.isVisible = visible
    }

    fun setCommercialVisible(visible: Boolean) {
        val section = (binding as ShopHomeBinding).artistSectionController
        section.commercialServicesBarTextView.isVisible = visible
        section.commercialServicesTextView.isVisible = visible
    }

    fun showRecentlyProducts(recentlyProductList: List<Any>) {
        // An empty list hides the header, list and underline but leaves the adapter's old items in
        // place. A non-empty list shows all three and replaces the items.
        if (recentlyProductList.isEmpty()) {
            (binding as ShopHomeBinding).let {
                it.recentlyTextView.isVisible = false
                it.recentlyRecyclerView.isVisible = false
                it.recentlyUnderLineView.isVisible = false
            }
        } else {
            (binding as ShopHomeBinding).let {
                it.recentlyTextView.isVisible = true
                it.recentlyRecyclerView.isVisible = true
                it.recentlyUnderLineView.isVisible = true
            }
            recentlyAdapter.replaceItems(recentlyProductList)
        }
    }

    // ═══════════════════════════════════════════
    // 헤더
    // ═══════════════════════════════════════════

    fun setToolbarTitle(title: String) {
        val binding = binding as ShopHomeBinding
        // Needed because bindContext starts the title invisible.
        binding.toolbarTextView.isVisible = true
        binding.toolbarTextView.text = title
    }
}
