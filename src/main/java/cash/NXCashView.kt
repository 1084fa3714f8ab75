package cash

import app.base.BasePresenter2

/** The type the cash history's presenter is known by. */
interface NXCashView : BasePresenter2
