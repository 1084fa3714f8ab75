/*
 * Base fragment whose presenter and view are made lazily by FragmentPresenterProvider and driven
 * through the fragment lifecycle. onAttach has the presenter wrap the context, and onCreate
 * registers the presenter as a lifecycle observer. onCreateView has the FragmentBinder inflate the
 * layout. onViewCreated gives the binder its activity, binds it and attaches the presenter with
 * the arguments. Results delivered to the fragment are passed on to the presenter.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.artist.ArtistShopCallback
import co.valmetro.base.BaseFragmentPresenter

abstract class BaseFragment2<T1 : BasePresenter2, T2 : ArtistShopCallback> : Fragment() {
    val presenter = lazy(FragmentPresenterProvider(this, 0))
    private val view = lazy(FragmentPresenterProvider(this, 1))

    fun getFragmentView(): ArtistShopCallback {
        return view.value as ArtistShopCallback
    }

    abstract fun createPresenter(): BasePresenter2

    abstract fun createView(): ArtistShopCallback

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter.value as BaseFragmentPresenter).onActivityResult(requestCode, resultCode, data)
    }

    final override fun onAttach(context: Context) {
        // The context the presenter returns is the one the fragment attaches with.
        super.onAttach((presenter.value as BaseFragmentPresenter).wrapBaseContext(context))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycle.addObserver(presenter.value as BaseFragmentPresenter)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binder's activity is not set yet here, so its createView must not read activity or
        // getContext2.
        return (view.value as FragmentBinder).createView(inflater, container)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.getActivity() as app.base.BaseActivity2
        val binder = this.view.value as FragmentBinder
        // Set before bindContext, which reads the host context through it.
        binder.activity = activity
        binder.bindContext(binder.getContext2())
        (presenter.value as BaseFragmentPresenter).attach(activity, arguments)
    }

    // The other names the screens call these members by.
    @get:JvmName("fragmentViewOf") val fragmentView: ArtistShopCallback get() = getFragmentView()
    fun contractView(): ArtistShopCallback = getFragmentView()
    fun getMvpView(): ArtistShopCallback = getFragmentView()
    fun attachedView(): ArtistShopCallback = getFragmentView()
    /**
     * Throws when the fragment has no activity or the activity is not a BaseActivity2.
     */
    fun context(): Context = (getActivity() as BaseActivity2).hostContext
    fun activity(): BaseActivity2 = getActivity() as BaseActivity2
}
