/*
 * Produces one of two values for a shop fragment, picked by a type code. Type 0 builds a d_2
 * object from the fragment and the number 3. Any other type reads the toolbar height resource from
 * the fragment's context.
 */
package app.shop;

import app.base.FragmentBinder;
import app.support.LambdaBase;
import co.valmetro.weply.R;

import kotlin.jvm.functions.Function0;

public final class ShopViewFactory extends LambdaBase implements Function0 {
    public final int type;
    public final ShopDataFragment owner;

    public ShopViewFactory(ShopDataFragment owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        FragmentBinder owner = this.owner;
        switch (type) {
            case 0:
                return new androidx.viewpager2.adapter.d_2(owner, 3);
            default:
                // getDimension returns the size in pixels as a float, so the caller receives a
                // boxed Float in this branch.
                return owner.getContext2().getResources().getDimension(R.dimen.toolbar_height);
        }
    }
}
