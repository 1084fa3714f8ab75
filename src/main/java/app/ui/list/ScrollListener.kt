/*
 * Names RecyclerView.OnScrollListener as ScrollListener, the same type ListScrollListener names.
 */
package app.ui.list

typealias ScrollListener = androidx.recyclerview.widget.RecyclerView.OnScrollListener
