/*
 * Makes format.ViewUtils available in package utils without importing format.
 */
package utils

typealias ViewUtils = format.ViewUtils
