package exchange.order.state2

import ixterix.ReturnExchangePhotoListener
import ixterix.ReturnExchangePhotoView

/** A step-2 photo slot's listener: the slot and the view it sits in (the return's PhotoViewListener). */
class AnimBuilder(val fragment: ExchangeOrderState2View, val photoView: ReturnExchangePhotoView) :
    ReturnExchangePhotoListener
