/*
 * Zero-argument callback that opens checkout for a fixed list of order items through the cart
 * presenter. invoke delegates to launch, which builds the checkout intent from the presenter's
 * activity and those items and starts it through launchForResult with the value 10003.
 */
package app.cart.actions;

import co.valmetro.weply.screen.cart.CartFragmentPresenter;

import java.util.List;

import app.billing.shipping.ActivityIntents;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartCheckoutLauncher extends LambdaBase implements Function0 {
    // 0 also clears the presenter's pending checkout items after launching.
    public final int kind;
    public final CartFragmentPresenter presenter;
    public final List orderItems;

    /**
     * The list is kept as given and read only when launch runs, so changes made to it before then
     * reach the intent.
     */
    public CartCheckoutLauncher(CartFragmentPresenter cartFragmentPresenter, List list, int kind) {
        super(0);
        this.kind = kind;
        this.presenter = cartFragmentPresenter;
        this.orderItems = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                launch();
                return Unit.INSTANCE;
            default:
                launch();
                return Unit.INSTANCE;
        }
    }

    /**
     * Both kinds build and start the same intent; they differ only in the step after the launch.
     */
    public final void launch() {
        switch (this.kind) {
            case 0:
                CartFragmentPresenter presenter = this.presenter;
                List items = this.orderItems;
                presenter.launchForResult(ActivityIntents.createCheckoutIntent(presenter.getActivity(), items), 10003);
                presenter.setCheckoutItems(null);
                return;
            default:
                CartFragmentPresenter presenter2 = this.presenter;
                List items2 = this.orderItems;
                presenter2.launchForResult(ActivityIntents.createCheckoutIntent(presenter2.getActivity(), items2), 10003);
                return;
        }
    }
}
