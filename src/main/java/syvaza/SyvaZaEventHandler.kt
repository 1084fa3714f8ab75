package syvaza

import app.checkout2.CheckoutAdapter

/** A sender row's listener: the row's holder and the list's adapter. */
class SyvaZaEventHandler(val holder: SyvaZaHolder, val adapter: CheckoutAdapter?)

typealias SyvaZaListener = SyvaZaEventHandler
