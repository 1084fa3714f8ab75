package app.di

import android.view.View

/** What a cash row hands its order number click to. */
interface CategorySwitchMap

/** The cash row's click handler, as its holder builds it. */
interface CashViewListener : CategorySwitchMap, View.OnClickListener
