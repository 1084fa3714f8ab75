package com.shop.common.log

// Other names of the app's log, logging.Logger2.
typealias Logger = logging.Logger2
