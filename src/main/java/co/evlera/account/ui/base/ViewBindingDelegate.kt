/*
 * Provides ViewBinding factories for activities, view groups and fragments. The activity variants
 * defer inflation to the first read through an unsynchronized lazy. The ViewGroup variant inflates
 * at once without attaching. The Fragment variant binds the fragment's existing view on first read
 * and caches it until the view lifecycle delivers onDestroy.
 */
package co.evlera.account.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The factory runs once, on the first read of the property rather than at construction; NONE skips
 * locking, so that first read should happen on a single thread.
 */
internal inline fun <T : ViewBinding> FragmentActivity.viewBinding(
    crossinline factory: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    factory(layoutInflater)
}

/**
 * Same lazy, unlocked inflation as the FragmentActivity version, reading the layoutInflater of
 * AppCompatActivity.
 */
internal inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline factory: (LayoutInflater) -> T
): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        factory(layoutInflater)
    }

/**
 * Inflates on every call, not lazily; passing false leaves adding the root view to this group up
 * to the caller.
 */
internal inline fun <T : ViewBinding> ViewGroup.viewBinding(
    crossinline factory: (LayoutInflater, ViewGroup, Boolean) -> T
): T =
    factory(LayoutInflater.from(context), this, false)

internal inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline factory: (View) -> T
): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T>,
    DefaultLifecycleObserver {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        var localBinding: T? = this.binding
        if (localBinding == null) {
            // requireView throws IllegalStateException if this is read before the fragment has a
            // view or after the view is gone.
            localBinding = factory(requireView())
            // Cache the binding only while the view lifecycle can still deliver onDestroy
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
            ) {
                // The observer's onDestroy drops the cached binding so the old view hierarchy is
                // not held past the view's life; when the lifecycle is already DESTROYED nothing
                // is cached, and every such read binds anew.
                viewLifecycleOwner.lifecycle.addObserver(this)
                this.binding = localBinding
            }
        }
        return localBinding
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }
}
