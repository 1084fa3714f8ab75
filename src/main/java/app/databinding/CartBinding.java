/*
 * Holds the cart layout's ten views as public final fields, passed once by the subclass
 * constructor, so screens read them directly rather than looking them up by id. The class adds no
 * behaviour of its own to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SmallSolidButton;

/** Base of CartShippingBinding: holds the views that the layout gives by id. */
public abstract class CartBinding extends ViewDataBinding {
    public final TextView deleteAllSoldOutTextView;
    public final BeNXTextView descriptionTextView;
    public final ConstraintLayout cartShippingLayout;
    public final NestedScrollView emptyCartScrollView;
    public final SmallSolidButton moveTextView;
    /**
     * A ConstraintLayout Group, so visibility set on it applies to each view it references,
     * letting those views show or hide in one call.
     */
    public final Group recentlyGroup;
    public final RecyclerView recentlyRecyclerView;
    public final RecyclerView shippingGroupRecyclerView;
    /**
     * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called on it, so
     * code that starts a pull refresh must also end it.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final BeNXToolbarView toolbarView;

    /**
     * shippingGroupRecyclerView and recentlyRecyclerView share a type and are passed by position,
     * so swapping them compiles but fills each list in the other's place.
     */
    public CartBinding(Object bindingComponent, View root, TextView deleteAllSoldOutTextView, BeNXTextView descriptionTextView, ConstraintLayout cartShippingLayout, NestedScrollView emptyCartScrollView, SmallSolidButton moveTextView, Group recentlyGroup, RecyclerView recentlyRecyclerView, RecyclerView shippingGroupRecyclerView, SwipeRefreshLayout swipeRefreshLayout, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.deleteAllSoldOutTextView = deleteAllSoldOutTextView;
        this.descriptionTextView = descriptionTextView;
        this.cartShippingLayout = cartShippingLayout;
        this.emptyCartScrollView = emptyCartScrollView;
        this.moveTextView = moveTextView;
        this.recentlyGroup = recentlyGroup;
        this.recentlyRecyclerView = recentlyRecyclerView;
        this.shippingGroupRecyclerView = shippingGroupRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarView = toolbarView;
    }
}
