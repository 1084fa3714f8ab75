/*
 * A presenter for the location fragment that observes the view model's location LiveData from
 * onCreate until onDestroy and defers its first refresh to onStart.
 */
package co.valmetro.weply.screen.servicesetting.location

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bo.app.g7_2

import co.valmetro.weply.base.BaseExceptionFragmentPresenter

import rb.LazyFactory

import s6.LocationArguments
import s6.LocationView
import s6.LocationViewModelFactory

import y1.FragmentPresenter
import y1.LocationFragment

class LocationFragmentPresenter(fragment: LocationFragment, arguments: LocationArguments?) : BaseExceptionFragmentPresenter<LocationView, Any>(fragment, arguments), FragmentPresenter
{
    // The view model is created only on first access, which happens in onCreate.
    val viewModel = LazyFactory.newLazy(LocationViewModelFactory(this))
    lateinit var selectedState: g7_2

    override fun onCreate(context: Context?, bundle: Bundle?)
    {
        // The observer is kept in a field so onDestroy can remove the same instance it registered.
        selectedState = g7_2(this, 6)
        viewModel.value.locationLiveData.observe(lifecycleOwner(), selectedState)
        // Marks a refresh as owed, so the next onStart performs it.
        pending = true
    }

    override fun onDestroy()
    {
        super.onDestroy()
        viewModel.value.locationLiveData.removeObserver(selectedState)
    }

    override fun onResume()
    {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Refreshes on any activity result, whatever the request or result code.
        refresh()
    }

    override fun onStart()
    {
        super.onStart()
        // pending is checked again inside the lock, so only one caller clears it and sets
        // isRequesting before refreshing.
        if (pending) {
            synchronized(this) {
                if (isRequesting.not() && pending) {
                    pending = false
                    isRequesting = true
                    refresh()
                }
            }
        }
    }
}
