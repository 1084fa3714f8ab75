/*
 * Abstract binding that holds one LinearLayout in a final field, stored by the constructor from
 * the view a subclass passes in.
 */
package app.databinding;

import android.view.View;

public abstract class LinearLayoutBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout contentLayout;

    public LinearLayoutBaseBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout contentLayout
    ) {
        super(0, _root, _bindingComponent);
        this.contentLayout = contentLayout;
    }

}
