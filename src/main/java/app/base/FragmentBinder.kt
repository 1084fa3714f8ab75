package app.base

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import app.download.KeyboardVisibilityListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.artist.ArtistShopCallback

abstract class FragmentBinder(val fragment: BaseFragment2<*, *>) : ArtistShopCallback {
    /**
     * Set in BaseFragment2.onViewCreated; reading it earlier throws.
     */
    lateinit var activity: BaseActivity2
    @get:JvmName("bindingOf") @set:JvmName("bindTo") lateinit var binding: ViewDataBinding

    /** The form some views read the binding in. */
    fun getBinding(): ViewDataBinding = binding

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun bindContext(context: Context)

    fun inflateBinding(@LayoutRes layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View {
        // The root is not attached here; the fragment framework adds it to the container.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        return binding.root
    }

    fun getPresenter(): BasePresenter2 {
        return fragment.presenter.value as BasePresenter2
    }

    fun getContext2(): Context {
        // Valid only after activity is set and that activity's onCreate has set hostContext.
        return activity.hostContext
    }

    fun getText3(@StringRes resId: Int): String {
        return getContext2().resources.getString(resId)
    }

    // The other names the screens call these members by.
    @get:JvmName("presenterOfView") val presenter: BasePresenter2 get() = getPresenter()
    @get:JvmName("context2Of") val context2: Context get() = getContext2()
    fun presenter(): BasePresenter2 = getPresenter()
    fun getString(@StringRes resId: Int): String = getText3(resId)
    fun getText(@StringRes resId: Int): String = getText3(resId)
    fun requireBinding(): ViewDataBinding = binding
    @Suppress("UNCHECKED_CAST")
    fun <T> getTypedBinding(): T = binding as T
    @get:JvmName("fragmentBindingOf") val fragmentBinding: ViewDataBinding get() = binding
    fun getFragmentBinding(): ViewDataBinding = binding
    fun binding(): ViewDataBinding = binding
    val hostFragment: BaseFragment2<*, *> get() = fragment

    private var keyboardWatcher: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * While the screen is resumed (the cart, the option picker), [listener] is told when the soft keyboard opens or closes: the
     * keyboard counts as open while it covers more than a sixth of the screen.
     */
    fun showDialog(listener: KeyboardVisibilityListener) {
        pauseView()
        val root = binding.root
        var open = false
        val watcher = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val covered = root.rootView.height - visible.bottom
            val nowOpen = covered > root.rootView.height / 6
            if (nowOpen != open) {
                open = nowOpen
                listener.onKeyboardVisibilityChanged(nowOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(watcher)
        keyboardWatcher = watcher
    }

    /** Stops telling the keyboard listener (the screen is paused). */
    fun pauseView() {
        keyboardWatcher?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardWatcher = null
    }

    /** A dialog holding [view], [width] pixels wide, shown over the screen (a reward's emblem). */
    fun showDialog(view: View, width: Int): android.app.Dialog = showViewDialog(activity, view, width)

    /** A short message over the screen, as the activity views show it. */
    fun showToast(kind: Int, message: String?) {
        if (message.isNullOrBlank() || activity.isFinishing) return
        android.widget.Toast.makeText(activity.hostContext, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
