package shop.shipping

/** What an address row hands its edit button's click to (the row's holder). */
interface AppPackage {
    fun onClickEdit()
}
