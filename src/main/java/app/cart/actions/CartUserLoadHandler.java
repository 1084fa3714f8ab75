/*
 * Bridges a loaded user to a location-permission request on one of two presenters. The UserMe
 * argument is only cast; what matters is the stored ids, listener and loading flag, which are
 * handed unchanged to a new CheckoutDialogListener. When the flag is set, the presenter is locked
 * first, so the lock is in place before the permission request begins. The cart path takes its
 * LocationProvider from the presenter's api client lazy value, and the checkout path takes it from
 * the payment SDK lazy value.
 */
package app.cart.actions;

import co.valmetro.weply.entity.UserMe;
import co.valmetro.weply.screen.cart.CartFragmentPresenter;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;

import app.download.LocationListener;
import app.download.LocationProvider;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback run with the loaded UserMe. It starts a permission check on the
 * presenter's location helper and passes along a CheckoutDialogListener carrying the same ids, callback
 * and loading flag.
 */
public final class CartUserLoadHandler extends LambdaBase implements Function1 {

    // 0 for the cart presenter, anything else for the checkout presenter.
    public final int kind;

    /**
     * Typed only as a lifecycle observer. invoke casts it to CartFragmentPresenter for kind 0 and
     * to ShopCheckoutPresenter for any other kind, so it must match kind.
     */
    public final androidx.lifecycle.LifecycleEventObserver presenter;

    public final int stockId;

    public final int saleId;

    public final LocationListener callback;

    public final boolean showLoading;

    /**
     * Argument order differs from field order: stock id, sale id, kind, presenter, listener, flag.
     */
    public CartUserLoadHandler(int stockId, int saleId, int kind, androidx.lifecycle.LifecycleEventObserver presenter, LocationListener callback, boolean showLoading) {
        super(1);
        this.kind = kind;
        this.presenter = presenter;
        this.stockId = stockId;
        this.saleId = saleId;
        this.callback = callback;
        this.showLoading = showLoading;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.lifecycle.LifecycleEventObserver owner = this.presenter;
        int kind = this.kind;
        // The outer and inner switches test the same kind, so outer case 0 always reaches inner
        // case 0 and the outer default always reaches the inner default.
        switch (kind) {
            case 0:
                // A non-UserMe argument throws ClassCastException; the user is not read further.
                UserMe user = (UserMe) obj;
                boolean loading = this.showLoading;
                LocationListener listener = this.callback;
                int saleId = this.saleId;
                int stockId = this.stockId;
                switch (kind) {
                    case 0:
                        // Kind 0 path: the listener is built with kind 0 and the cart presenter.
                        CartFragmentPresenter cartPresenter = (CartFragmentPresenter) owner;
                        if (loading) {
                            cartPresenter.setLocked(true);
                        }
                        ((LocationProvider) cartPresenter.getApiClientLazy().getValue()).checkPermissionAndRequest(new CheckoutDialogListener(stockId, saleId, 0, cartPresenter, listener, loading));
                        break;
                    default:
                        // Reached only for a nonzero kind, and the listener is always built with 1
                        // here; for example, kind 5 becomes 1.
                        ShopCheckoutPresenter checkoutPresenter = (ShopCheckoutPresenter) owner;
                        checkoutPresenter.getActivity();
                        if (loading) {
                            checkoutPresenter.setLocked(true);
                        }
                        ((LocationProvider) checkoutPresenter.getPaymentSdkLazy().getValue()).checkPermissionAndRequest(new CheckoutDialogListener(stockId, saleId, 1, checkoutPresenter, listener, loading));
                        break;
                }
                return Unit.INSTANCE;
            default:
                UserMe user2 = (UserMe) obj;
                boolean loading2 = this.showLoading;
                LocationListener listener2 = this.callback;
                int saleId2 = this.saleId;
                int stockId2 = this.stockId;
                switch (kind) {
                    case 0:
                        CartFragmentPresenter cartPresenter2 = (CartFragmentPresenter) owner;
                        if (loading2) {
                            cartPresenter2.setLocked(true);
                        }
                        ((LocationProvider) cartPresenter2.getApiClientLazy().getValue()).checkPermissionAndRequest(new CheckoutDialogListener(stockId2, saleId2, 0, cartPresenter2, listener2, loading2));
                        break;
                    default:
                        ShopCheckoutPresenter checkoutPresenter2 = (ShopCheckoutPresenter) owner;
                        checkoutPresenter2.getActivity();
                        if (loading2) {
                            checkoutPresenter2.setLocked(true);
                        }
                        ((LocationProvider) checkoutPresenter2.getPaymentSdkLazy().getValue()).checkPermissionAndRequest(new CheckoutDialogListener(stockId2, saleId2, 1, checkoutPresenter2, listener2, loading2));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
