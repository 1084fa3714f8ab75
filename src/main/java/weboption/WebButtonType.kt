/*
 * Lets this package call app.webview.WebActivityKey WebButtonType; both names are one type.
 */
package weboption

typealias WebButtonType = app.webview.WebActivityKey
