/*
 * Base for an activity screen's view: it inflates the data-bound layout into the activity, runs
 * the set-up hooks and offers text, keyboard, toast and dialog helpers. BaseActivity2 calls
 * bindContext once in onCreate, after the presenter is attached. The default bindContext runs the
 * hooks in the order initView, setupView, init, onCreate, onBind, each empty unless overridden.
 * inflateContent must run before any binding accessor is read.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.artist.ActivityFactory
import co.valmetro.weply.R

abstract class ActivityViewBase(override val activity: BaseActivity2) : ActivityFactory {
    /** Set by inflateContent; a view may narrow [binding] to its own binding class. */
    lateinit var contentBinding: ViewDataBinding
    /**
     * Reading this before inflateContent throws, since contentBinding is lateinit.
     */
    override open val binding: ViewDataBinding get() = contentBinding

    open fun bindContext(context: Context) { initView(context); setupView(context); init(context); onCreate(context); onBind(context) }

    /**
     * Casts the activity's presenter; this throws ClassCastException if it is not an
     * ActivityPresenter.
     */
    fun getPresenter(): app.base.ActivityPresenter {
        return activity.getPresenter2() as app.base.ActivityPresenter
    }

    fun getQuantityText(quantity: Int): String {
        // A zero count picks the plural form for one but still formats 0 into it, while 3 picks
        // the form for 3 and formats 3.
        return if (quantity == 0) {
            activity.hostContext.getResources()
                .getQuantityString(R.plurals.result_counts, 1, quantity)
        } else {
            activity.hostContext.getResources()
                .getQuantityString(R.plurals.result_counts, quantity, quantity)
        }
    }

    fun getText2(@StringRes resId: Int): String {
        return activity.hostContext.resources.getString(resId)
    }

    fun getFormattedText2(@StringRes resId: Int, vararg formatArgs: Any): String {
        return activity.hostContext.resources.getString(resId, *formatArgs)
    }

    /**
     * Sets the activity's content view and keeps its binding, so every binding accessor below
     * reads this layout.
     */
    fun inflateContent(@LayoutRes layoutId: Int) {
        contentBinding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layoutId)
    }

    /** The dialog and the bottom sheet the dialog helpers show; dismissDialogs closes them. */
    var dialog: Dialog? = null
    var bottomSheet: DialogFragment? = null

    /**
     * The same activity typed as FragmentActivity, for APIs that take one.
     */
    val fragmentActivity: FragmentActivity
        get() = activity

    /** Views that set up in initView rather than bindContext override this. */
    open fun initView(context: Context) {}

    /** The same set-up step under the other names the address views override. */
    open fun setupView(context: Context) {}
    open fun init(context: Context) {}
    open fun onCreate(context: Context) {}
    open fun onBind(context: Context) {}

    /** The binding, the content layout and texts under the names the address views use. */
    @JvmName("bindingOf")
    fun getBinding(): ViewDataBinding = contentBinding
    fun getViewDataBinding(): ViewDataBinding = contentBinding
    fun setContentLayout(@LayoutRes layoutId: Int) = inflateContent(layoutId)
    fun setContentView(@LayoutRes layoutId: Int) = inflateContent(layoutId)
    fun setLayout(@LayoutRes layoutId: Int) = inflateContent(layoutId)
    fun bindView(@LayoutRes layoutId: Int) = inflateContent(layoutId)
    fun getFormattedText(@StringRes resId: Int, vararg formatArgs: Any): String = getFormattedText2(resId, *formatArgs)
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String = getFormattedText2(resId, *formatArgs)
    fun formatNumber(quantity: Int): String = getQuantityText(quantity)
    val currentFocus: android.view.View? get() = activity.currentFocus
    fun hideKeyboard(view: android.view.View?) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        // With no view given, the decor view's window token is used.
        manager.hideSoftInputFromWindow((view ?: activity.window.decorView).windowToken, 0)
    }

    fun dismissDialogs() {
        // A dialog is dismissed only while showing, and a sheet only while added.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        // dismissAllowingStateLoss lets the sheet close even after the activity has saved its
        // state, and both fields are cleared whether or not anything was open.
        bottomSheet?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        bottomSheet = null
    }

    /** Called by the presenter's onDestroy. */
    open fun release() = dismissDialogs()

    /** A dialog holding [view], [width] pixels wide, shown over the screen (a reward's emblem). */
    fun createDialog(view: android.view.View, width: Int): Dialog = showViewDialog(activity, view, width)

    override fun showToast(kind: Int, message: String?) {
        // The kind argument is not used, and blank messages or a finishing activity show nothing.
        if (message.isNullOrBlank() || activity.isFinishing) return
        Toast.makeText(activity.hostContext, message, Toast.LENGTH_SHORT).show()
    }

    // The other names the screens call these members by.
    @get:JvmName("presenterOfView") val presenter: app.base.ActivityPresenter get() = getPresenter()
    fun presenter(): app.base.ActivityPresenter = getPresenter()
    fun getString(@StringRes resId: Int): String = getText2(resId)
    fun getText(@StringRes resId: Int): String = getText2(resId)
    fun requireBinding(): ViewDataBinding = binding
    fun requirePresenter(): app.base.ActivityPresenter = getPresenter()
    fun getTextByResId(@StringRes resId: Int): String = getText2(resId)
    val baseActivity: BaseActivity2 get() = activity
    @Suppress("UNCHECKED_CAST")
    fun <T> getTypedBinding(): T = binding as T
    @Suppress("UNCHECKED_CAST")
    fun <T> binding(): T = binding as T
    fun showSimpleDialog(message: String, positiveButtonText: String, onPositiveButtonClick: android.content.DialogInterface.OnDismissListener) =
        app.common.AppHelpers.showSimpleDialog(this, null, message, positiveButtonText, null, onPositiveButtonClick)
}

/** Shows [view] alone in a dialog [width] pixels wide over [activity]. */
fun showViewDialog(activity: android.app.Activity, view: android.view.View, width: Int): Dialog = Dialog(activity).apply {
    // The title bar is dropped so the view fills the dialog.
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    setContentView(view)
    show()
    // The width is set once the dialog is shown, and the height wraps the view.
    window?.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
}
