/*
 * Gives package util the name ViewUtils for format.ViewUtils, one shared type.
 */
package util

typealias ViewUtils = format.ViewUtils
