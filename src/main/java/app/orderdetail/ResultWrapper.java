/*
 * Holds one OrderProductView in a final field and is passed as a ResultCallback.
 */
package app.orderdetail;

import app.artist.shop.ResultCallback;

public final class ResultWrapper implements ResultCallback {
    public final OrderProductView view;

    public ResultWrapper(OrderProductView orderProductView) {
        this.view = orderProductView;
    }
}
