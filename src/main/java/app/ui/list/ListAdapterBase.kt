/*
 * Names AndroidX's ListAdapter as ListAdapterBase, keeping both type parameters T and VH
 * unchanged.
 */
package app.ui.list

typealias ListAdapterBase<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
