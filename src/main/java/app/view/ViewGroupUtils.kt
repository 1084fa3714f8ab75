/*
 * Makes ViewGroupUtils another name for viewgroup.ViewGroupUtils; both denote one type.
 */
package app.view

typealias ViewGroupUtils = viewgroup.ViewGroupUtils
