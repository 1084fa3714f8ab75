package exchangeorderstate2

import app.base.BasePresenter2

/** The exchange's step-2 presenter as its fragment names it (the return's ReturnOrderState2Contract). */
interface ExchangeOrderState2Contract : BasePresenter2
