/*
 * Names RecyclerView.LayoutParams as RecyclerLayoutParams; both denote the same class.
 */
package app.ui.list

typealias RecyclerLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
