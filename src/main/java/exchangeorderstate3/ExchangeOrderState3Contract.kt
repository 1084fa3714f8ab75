package exchangeorderstate3

import app.artist.ArtistShopSessionBase
import app.base.BasePresenter2

/** The exchange's step-3 presenter as its fragment names it (the return's ReturnOrderState3Contract). */
interface ExchangeOrderState3Contract : BasePresenter2

/** The exchange's step-3 domain: its request is built by dradezo.ExchangePaymentFunction. */
interface ExchangeOrderState3Domain

class ExchangeOrderState3Model : ArtistShopSessionBase(), ExchangeOrderState3Domain
