package co.evlera.account.extension

import android.view.View

import java.util.concurrent.TimeUnit

import li.k_2

import qh.a

import xi.h_2

internal class RxView {
    companion object {
        // Click events of the view, throttled over a time window in milliseconds
        @JvmStatic
        fun singleClick(view: View): k_2<Any> =
            h_2<Any>(a(view), TimeUnit.MILLISECONDS, ni.a.a())
                .c(ni.a.a())
    }
}
