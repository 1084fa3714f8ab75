/*
 * WebNavigationType is a second webview name for app.webview.WebActivityKey, interchangeable with
 * WebButtonType.
 */
package webview

typealias WebNavigationType = app.webview.WebActivityKey
