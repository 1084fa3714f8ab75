package app.ui.click

import app.base.BasePresenter2

/** The presenter side of the return's second step (the reason and its photos). */
interface ReturnOrderState2Contract : BasePresenter2
