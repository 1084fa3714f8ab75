package shop.option

/** Hears a count typed or stepped in an option's counter row. */
interface OptionCountListener {
    fun onCountChanged(count: Int, force: Boolean = false)
}
