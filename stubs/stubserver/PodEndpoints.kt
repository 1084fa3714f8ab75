// Part of the shop server replacement (see StubServer.kt). Replaces the print-on-demand editor's
// web page: a plain page that asks the app's bridge (window.webkit, LanveTroJsBridge) for the sale
// items, lists them, and goes back to the cart through the bridge.
package stubserver

class HtmlPage(val html: String)

class PodEndpoints {
    fun register(routes: Routes) {
        routes.get("pod/editor") { call ->
            HtmlPage(
                "<html><body><h1>" + call.query["projectCode"] + "</h1><ul id=\"items\"></ul>" +
                    "<button onclick=\"webkit.goCart()\">Done</button><script>" +
                    "var items = JSON.parse(webkit.getSaleItemList()).saleItems;" +
                    "for (var i = 0; i < items.length; i++) { var li = document.createElement('li');" +
                    " li.textContent = items[i].saleStockId + ' x ' + items[i].quantity; document.getElementById('items').appendChild(li); }" +
                    "</script></body></html>"
            )
        }
    }
}
