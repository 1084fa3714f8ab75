package app.shipping.sender

/** The sender list's screen, as the list's adapter hands it to a row tap (ClickDispatcher kind 11). */
class SyvaZaListHost(val listView: SenderListScreen)
