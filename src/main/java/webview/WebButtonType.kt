/*
 * In webview, WebButtonType is only another name for app.webview.WebActivityKey, not a type of its
 * own.
 */
package webview

typealias WebButtonType = app.webview.WebActivityKey
