/*
 * Runs one deferred action, chosen by the integer b, against the object held in c, so one Runnable
 * class can serve many unrelated targets. run() casts c to the type its branch expects, so a wrong
 * pairing of b and c throws ClassCastException when run. Most branches only forward to a method of
 * the target. A few do the work inline: recreating an activity, sending pause and stop events,
 * closing a cache stream, showing or hiding the soft keyboard, resizing a web view and tearing
 * payment web views down.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.h1_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.o_2
import co.valmetro.weply.screen.common.view.ImageZoomableWebView
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.TossActivity
import co.evlera.account.util.KeyboardHeightProvider
import com.appsflyer.internal.AFa1bSDK
import com.appsflyer.internal.AFc1ySDK
import com.appsflyer.internal.AFf1dSDK
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.gms.common.api.internal.b0_2
import com.google.android.material.sidesheet.SideSheetBehavior
import search.address.japan.AddressSearchScreen as SearchAddressScreen
import search.address.us.SearchAddressView
import app.billing.register.WebIntents
import cache.FileCacheEntry
import app.logging.callbacks.TaskCallbacks
import app.country.ShippingCountryPresenter
import app.databinding.AddressBindingBase
import app.databinding.AddressSearchBindingBase
import app.databinding.AddressSearchBindingBase2
import app.databinding.ProductSearchBaseBinding
import events.EventRepository
import keyboard.KeyboardHeightObserver
import logging.ItemDataCallback
import app.logging.callbacks.ItemDataHolder
import shop.detail.option.ShopDetailOptionView2
import app.progress.ProgressDialogController
import app.searchaddress.SearchAddressActivity2
import shop.list.ShopSubCategoryView
import java.util.Arrays
import java.io.Closeable

/**
 * c is the target object and b selects the branch; both are val, so the pairing is fixed when the
 * runnable is built.
 */
class b_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : Runnable {

    /**
     * Each call reads c once into target and runs exactly one branch. There is no guard against a
     * second run, so each branch's own checks decide whether running again is harmless.
     */
    override fun run() {
        val target = c
        // Any b not listed, including 3 and 27, falls to the else branch, which casts c to
        // KeyboardHeightObserver and calls t(true).
        when (b) {
            0 -> (target as l_2).invalidateMenu()
            1 -> {
                val holder = target as k_2
                // The stored action runs at most once because c is cleared afterwards, so a second
                // run of the same b_2 finds null and does nothing. If the action throws, c stays
                // set.
                val pendingAction = holder.c
                if (pendingAction != null) {
                    pendingAction.run()
                    holder.c = null
                }
            }

            2 -> m_2.a(target as m_2)
            4 -> {
                val activity = target as Activity
                androidx.core.app.j_2.a
                if (activity.isFinishing) return
                // From API 28 a plain recreate() is used directly; only older levels take the
                // longer path below.
                if (Build.VERSION.SDK_INT >= 28) {
                    androidx.core.app.l_2.a
                    activity.recreate()
                    return
                }
                androidx.core.app.l_2.a
                // On API 26 and 27 the path below needs the method held in f. Other pre-28 levels
                // go ahead without it: API 25 with f null still enters, while API 27 with f null
                // skips straight to the final recreate().
                val needsHandlerWorkaround = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                val resumePausedActivities = androidx.core.app.l_2.f
                if (!needsHandlerWorkaround || resumePausedActivities != null) {
                    val current = androidx.core.app.l_2.e ?: androidx.core.app.l_2.d
                    if (current != null) {
                        try {
                            // The token and thread are read from the activity through the handles
                            // in c and b. Any exception in this block is swallowed and ends in the
                            // plain recreate() at the bottom.
                            val token = androidx.core.app.l_2.c.get(activity)
                            val thread = if (token == null) null else androidx.core.app.l_2.b.get(activity)
                            if (token != null && thread != null) {
                                val application = activity.application
                                val lifecycleCallbacks = androidx.core.app.k_2(activity)
                                // The lifecycle callbacks are registered before the restart. A
                                // TaskCallbacks with mode 1 and the token is posted, so it runs on
                                // the main handler only after this call returns.
                                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                val mainHandler = androidx.core.app.l_2.g
                                mainHandler.post(TaskCallbacks(lifecycleCallbacks, token, 1))
                                try {
                                    if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                        // On API 26 and 27 the stored method is invoked with the
                                        // thread, the token and fixed arguments in place of
                                        // recreate(); other levels call recreate() here.
                                        resumePausedActivities!!.invoke(thread, token, null, null, 0, false, null, null, false, false)
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // The finally block queues the mode 2 task with the
                                    // application and callbacks whether the restart succeeds or
                                    // throws.
                                    mainHandler.post(TaskCallbacks(application, lifecycleCallbacks, 2))
                                }
                                // Returning here skips the fallback below, so the activity is
                                // restarted only once on this path.
                                return
                            }
                        } catch (_: Throwable) {
                            // Fall through to the default recreate path.
                        }
                    }
                }
                // Reached when any check above fails or an exception was caught, so recreation is
                // still attempted unless the activity was finishing.
                activity.recreate()
            }

            5 -> h1_2.a(4, target as ArrayList<*>)
            6 -> Fragment.c(target as Fragment)
            7 -> {
                val lifecycleHelper = target as m0_2
                // ON_PAUSE is sent only when c is zero, and d is then set. ON_STOP also needs b to
                // be zero and d set. With c=0 and b=0 both events go out in that order; with c=1
                // and d previously false, neither does.
                if (0 == lifecycleHelper.c) {
                    lifecycleHelper.d = true
                    lifecycleHelper.g.e(o_2.ON_PAUSE)
                }
                if (0 == lifecycleHelper.b && lifecycleHelper.d) {
                    lifecycleHelper.g.e(o_2.ON_STOP)
                    lifecycleHelper.e = true
                }
            }

            8 -> {
                val cacheEntry = target as FileCacheEntry
                // Locks k, then h. All flags in h.b are cleared and h.d is set before the stream
                // is touched.
                synchronized(cacheEntry.k) {
                    cacheEntry.f = false
                    synchronized(cacheEntry.h) {
                        Arrays.fill(cacheEntry.h.b, false)
                        cacheEntry.h.d = true
                    }
                    // If g is null, the return simply leaves both synchronized blocks. Otherwise
                    // the stream in g is closed while k is still held, and g itself is not
                    // cleared.
                    val inputStream: Closeable = cacheEntry.g ?: return
                    inputStream.close()
                }
            }

            9 -> (target as ProgressDialogController).cancelDismiss()
            10 -> {
                val baseBinding = target as SearchAddressScreen
                // Branches 10 to 12 ask the input method service to show the keyboard for their
                // search field. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                val inputMethodManager =
                    baseBinding.activity.hostContext.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput((baseBinding.getBinding() as AddressSearchBindingBase).searchAddressEditText, 1)
            }

            11 -> {
                val addressBinding = target as SearchAddressActivity2
                val inputMethodManager =
                    addressBinding.activity.hostContext.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput((addressBinding.getBinding() as AddressSearchBindingBase2).searchAddressEditText, 1)
            }

            12 -> {
                val searchAddressView = target as SearchAddressView
                val inputMethodManager =
                    searchAddressView.activity.hostContext.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput((searchAddressView.getBinding() as AddressBindingBase).searchAddressEditText, 1)
            }

            13 -> {
                val presenter = target as ShippingCountryPresenter
                val inputMethodManager =
                    presenter.activity.hostContext.getSystemService("input_method") as InputMethodManager
                // Flags 0 hide the keyboard without the implicit-only restriction, using the
                // search field's window token.
                inputMethodManager.hideSoftInputFromWindow((presenter.getBinding() as ProductSearchBaseBinding).searchEditText.windowToken, 0)
            }

            14 -> {
                val imageWebView = target as ImageZoomableWebView
                // The params are fetched, their height is set to imageHeight, and they are
                // assigned back. The reassignment makes the view request a new layout.
                val layoutParams = imageWebView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = imageWebView.imageHeight
                imageWebView.layoutParams = layoutParams
            }

            15 -> VerifyPhoneNumberView.a(target as VerifyPhoneNumberView)
            16 -> {
                val optionView = target as ShopDetailOptionView2
                // Every header item is notified, for example positions 0 to 4 for five items. The
                // WebIntents(26) payload lets bound views apply a partial update.
                optionView.headerAdapter.notifyItemRangeChanged(0, optionView.headerAdapter.items.size, WebIntents(26))
            }

            17 -> ShopSubCategoryView.updateMoreVisibility(target as ShopSubCategoryView)
            18 -> {
                val activity = target as EximbayActivity
                // Branches 18 to 20 run the same teardown for three payment activities. The
                // container is emptied first, then page data is cleared and about:blank is loaded.
                // The web view is paused and destroyed last, because no call may touch it after
                // destroy().
                activity.binding.webViewContainer.removeAllViews()
                activity.binding.webView.clearFormData()
                activity.binding.webView.clearMatches()
                activity.binding.webView.clearHistory()
                activity.binding.webView.clearCache(true)
                activity.binding.webView.loadUrl("about:blank")
                activity.binding.webView.onPause()
                activity.binding.webView.removeAllViews()
                activity.binding.webView.destroy()
            }

            19 -> {
                val activity = target as KakaoPayActivity
                activity.binding.webViewContainer.removeAllViews()
                activity.binding.webView.clearFormData()
                activity.binding.webView.clearMatches()
                activity.binding.webView.clearHistory()
                activity.binding.webView.clearCache(true)
                activity.binding.webView.loadUrl("about:blank")
                activity.binding.webView.onPause()
                activity.binding.webView.removeAllViews()
                activity.binding.webView.destroy()
            }

            20 -> {
                val activity = target as TossActivity
                activity.binding.webViewContainer.removeAllViews()
                activity.binding.webView.clearFormData()
                activity.binding.webView.clearMatches()
                activity.binding.webView.clearHistory()
                activity.binding.webView.clearCache(true)
                activity.binding.webView.loadUrl("about:blank")
                activity.binding.webView.onPause()
                activity.binding.webView.removeAllViews()
                activity.binding.webView.destroy()
            }

            // Branches 21 to 25 only forward the target to a static method of the named class.
            21 -> KeyboardHeightProvider.b(target as KeyboardHeightProvider)
            22 -> AFa1bSDK.b(target as AFc1ySDK)
            23 -> AFf1dSDK.a(target as AFf1dSDK)
            24 -> BrazeFeedFragment.n(target as BrazeFeedFragment)
            25 -> InAppMessageImmersiveBaseView.b(target as View)
            26 -> {
                // The holder's d is cast to EventRepository and passed a new ItemDataCallback
                // bound to this holder with mode 0.
                val itemDataHolder = target as ItemDataHolder
                (itemDataHolder.d as EventRepository).w(ItemDataCallback(itemDataHolder, 0))
            }

            28 -> {
                val sideSheetBehavior = target as b0_2
                // c is cleared first. If the drag helper in i is present and f() returns true,
                // b(b) is called again with the stored b. Otherwise, when the behaviour's h equals
                // 2, r(b) is applied to it.
                sideSheetBehavior.c = false
                val viewDragHelper = (sideSheetBehavior.e as SideSheetBehavior).i
                if (viewDragHelper != null && viewDragHelper.f()) {
                    sideSheetBehavior.b(sideSheetBehavior.b)
                } else if ((sideSheetBehavior.e as SideSheetBehavior).h == 2) {
                    (sideSheetBehavior.e as SideSheetBehavior).r(sideSheetBehavior.b)
                }
            }

            else -> (target as KeyboardHeightObserver).t(true)
        }
    }
}
