/*
 * Routes clicks from many shop, checkout and in-app-message views through one listener: the
 * integer kind chosen at construction selects a branch, and target is cast to the type that branch
 * expects. Most branches walk from the target's listener back to a presenter and call it, and they
 * do nothing when the listener is null or the presenter reports it is busy. One branch builds the
 * sub-category chips on the fly, others close a payment screen or forward the click to a helper,
 * and kinds outside 0 to 13 fall through to a password visibility toggle.
 */
package shop.views

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.artist.SafeRunner
import intents.PermissionIntents
import app.permission.PermissionType
import app.shop.ShopBinder
import app.databinding.SwipeListBaseBinding
import app.shop.list.ShopListViewHolder as ShopListView
import app.shop.list.SubCategoryPreDrawListener
import app.ui.click.ClickDispatcher
import app.util.DisplayUtils
import androidx.core.content.ContextCompat
import co.valmetro.weply.R
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import co.valmetro.weply.screen.shop.detail.view.ShopDetailDefaultInformationView
import co.valmetro.weply.screen.shop.detail.view.ShopDetailReturnInformationView
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.KomojuActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.order.TossActivity
import co.valmetro.weply.screen.shop.thankyou.ThankYouPresenter
import co.valmetro.weply.screen.shop.thankyou.view.OrderInformationView
import co.valmetro.weply.screen.shop.view.ShopEndedArtistView
import co.valmetro.evlera.widget.BeNXTextView
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import shop.detail.callbacks.DelegatingCallback
import shop.detail.callbacks.ShopDetailPurchase
import shop.list.CategoryListAdapterListener
import shop.list.ShopSubCategoryView
import thankyou.ThankYouCallback

/**
 * The kind is fixed for the listener's lifetime, and target must match the type that kind's branch
 * casts to, or the cast throws ClassCastException on the first click.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind selects which target's click action runs
        when (kind) {
            0 -> {
                val informationView = target as ShopDetailDefaultInformationView
                val listener = informationView.listener
                if (listener != null) {
                    // The listener must be a DelegatingCallback whose owner's presenter is a
                    // ShopDetailPresenter.
                    val presenter = (listener as DelegatingCallback).owner.presenter() as ShopDetailPresenter
                    // When there is no current sale detail, the tap does nothing.
                    val detail: SaleDetail? = presenter.detailState().saleDetail.current()
                    if (detail != null) {
                        val option = presenter.selectedOption()
                        // A purchase starts only when an option is selected and the presenter is
                        // not processing, so taps during an ongoing operation are ignored.
                        if (option != null && !presenter.isProcessing()) {
                            presenter.purchase(presenter.saleId, option)
                            val saleId = presenter.saleId
                            val referrer = presenter.referrer
                            // After the purchase call, a ShopDetailPurchase built from the same
                            // saleId, the referrer and the detail is passed to
                            // SafeRunner.tryBlock.
                            SafeRunner.tryBlock(ShopDetailPurchase(saleId, referrer, detail))
                        }
                    }
                }
            }
            1 -> {
                val returnView = target as ShopDetailReturnInformationView
                val descriptionsLayout = returnView.binding.descriptionsLayout
                // Toggles the descriptions: if the layout is VISIBLE it is asked to hide, and from
                // INVISIBLE or GONE it is asked to show.
                returnView.setDescriptionVisible(descriptionsLayout.visibility != View.VISIBLE)
            }
            2 -> {
                val subCategoryView = target as ShopSubCategoryView
                val listener = subCategoryView.listener
                if (listener != null) {
                    val itemListener = (listener as CategoryListAdapterListener).adapter.listener
                    if (itemListener != null) {
                        val presenter = itemListener.host.presenter as ShopListFragmentPresenter
                        // The chips are rebuilt only while the presenter is not locked, and
                        // releaseLock runs once the rebuild is done.
                        if (!presenter.isLocked()) {
                            val shopListView = presenter.fragment.fragmentView as ShopListView
                            val categoryList = presenter.categories
                            val selectedCategoryId = presenter.getFilter().selectedCategoryId
                            (shopListView.binding as SwipeListBaseBinding).flexboxLayout.removeAllViews()
                            val subCategoryViews = ArrayList<BeNXTextView>()
                            // Each category gets one chip that is 40 dp high, has 12 dp side
                            // padding and uses 14dp text (unit 1 is TypedValue.COMPLEX_UNIT_DIP).
                            categoryList.forEachIndexed { index, category: Category ->
                                val context = shopListView.getContext2()
                                val textView = BeNXTextView(context)
                                val height = DisplayUtils.dpToPx(context, 40f)
                                val horizontalPadding = DisplayUtils.dpToPx(context, 12f)
                                textView.setTextColor(
                                    ContextCompat.getColorStateList(textView.context, R.color.selector_st_white_gray750)
                                )
                                textView.setBackgroundResource(R.drawable.selector_shop_list_sub_category)
                                textView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                                textView.setTextSize(1, 14f)
                                // 16 is Gravity.CENTER_VERTICAL.
                                textView.gravity = 16
                                textView.setSingleLine(true)
                                textView.maxLines = 1
                                // A width of -2 is WRAP_CONTENT, and flexShrink 0 keeps each chip
                                // at its full text width instead of shrinking it to fit a row.
                                val layoutParams = com.google.android.flexbox.FlexboxLayout.LayoutParams(-2, height)
                                layoutParams.flexShrink = 0f
                                textView.layoutParams = layoutParams
                                textView.text = category.name
                                // Selected state marks the chip whose id equals the filter's
                                // selectedCategoryId, which the selector color and background then
                                // reflect.
                                textView.isSelected = category.id == selectedCategoryId
                                // Tapping a chip dispatches code 22 with the list view and that
                                // chip's category.
                                textView.setOnClickListener(ClickDispatcher(22, shopListView, category))
                                subCategoryViews.add(textView)
                                (shopListView.binding as SwipeListBaseBinding).flexboxLayout.addView(textView)
                                // The pre-draw listener is attached only to the last chip, once
                                // the list holds every chip. For example, with 3 categories it is
                                // attached at index 2. With no categories no listener is added.
                                if (categoryList.lastIndex == index) {
                                    val viewTreeObserver = textView.viewTreeObserver
                                    viewTreeObserver.addOnPreDrawListener(
                                        SubCategoryPreDrawListener(viewTreeObserver, subCategoryViews)
                                    )
                                }
                            }
                            // The sub-category area is shown even when the category list is empty.
                            shopListView.setSubcategoryVisible(true)
                            presenter.releaseLock()
                        }
                    }
                }
            }
            // Kinds 3 to 7 close the matching payment or order activity, the same as pressing
            // back.
            3 -> (target as EximbayActivity).onBackPressed()
            4 -> (target as KakaoPayActivity).onBackPressed()
            5 -> (target as KomojuActivity).onBackPressed()
            6 -> (target as OrderActivity).onBackPressed()
            7 -> (target as TossActivity).onBackPressed()
            8 -> {
                val informationView = target as OrderInformationView
                val listener = informationView.listener
                if (listener != null) {
                    val presenter = (listener as ThankYouCallback).owner.presenter() as ThankYouPresenter
                    // The storage permission screen opens only when the presenter is not
                    // processing; request code 10000 identifies the result when it returns.
                    if (!presenter.isProcessing()) {
                        presenter.startActivityForResult(
                            PermissionIntents.create(presenter.context(), PermissionType.WRITE_EXTERNAL_STORAGE),
                            10000
                        )
                    }
                }
            }
            9 -> {
                val endedArtistView = target as ShopEndedArtistView
                val listener = endedArtistView.listener
                if (listener != null) {
                    ((listener as ShopBinder).viewModel.presenter as ShopFragmentPresenter).selectArtist()
                }
            }
            // Kinds 10 and 11 forward the target and the clicked view to the static helpers of the
            // in-app message classes.
            10 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            11 -> InAppMessageModalView.d(target as InAppMessageModalView, view)
            12 -> {
                val delegate = target as pd.c_2
                val editText = delegate.i
                // When i is null nothing happens; otherwise the text is cleared before q is
                // called.
                if (editText != null) {
                    val text = editText.text
                    text?.clear()
                    delegate.q()
                }
            }
            13 -> (target as pd.j_2).u()
            else -> {
                // Every kind not matched above, including any value above 13 or below 0, lands
                // here.
                val delegate = target as pd.t_2
                val textView = delegate.f
                if (textView != null) {
                    // The cursor position is read before the change and put back afterwards,
                    // because changing the transformation method resets the text. A value of -1
                    // means there is no selection, so it is restored only when it is 0 or more.
                    val selectionEnd = textView.selectionEnd
                    val current = delegate.f
                    // Toggles masking: a field that currently shows dots is switched to plain
                    // text, and any other state is switched to masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    // q runs after both the toggle and the cursor restore.
                    delegate.q()
                }
            }
        }
    }
}
