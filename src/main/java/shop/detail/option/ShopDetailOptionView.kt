package shop.detail.option

import app.base.BasePresenter2

/** The option picker's presenter side (ShopDetailOptionFragmentPresenter). */
interface ShopDetailOptionView : BasePresenter2
