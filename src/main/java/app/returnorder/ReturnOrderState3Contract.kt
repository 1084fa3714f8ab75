package app.returnorder

import app.base.BasePresenter2

/** The presenter side of the return's third step (the pick-up address and the refund). */
interface ReturnOrderState3Contract : BasePresenter2
