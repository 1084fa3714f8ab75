package returnorder2

import app.base.BasePresenter2

/** The presenter side of the return's first step (the items to return). */
interface ReturnOrderState1Contract : BasePresenter2
