package app.ui.click

import ixterix.ReturnExchangePhotoListener
import ixterix.ReturnExchangePhotoView

/** Ties one photo slot of the return's second step to that step's view. */
class PhotoViewListener(val fragment: ReturnOrderState2View, val photoView: ReturnExchangePhotoView) :
    ReturnExchangePhotoListener
