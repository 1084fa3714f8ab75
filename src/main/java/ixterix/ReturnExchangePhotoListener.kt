package ixterix

/** What a photo slot of a return or exchange request reports its taps to. */
interface ReturnExchangePhotoListener
