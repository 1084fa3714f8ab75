/*
 * Holds the pre-order and products containers of a layout as final fields, assigned once from the
 * constructor arguments of the same names, for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PreOrderBaseBinding extends ViewDataBinding {
    public final LinearLayout preOrderLayout;
    public final LinearLayout productsLayout;

    public PreOrderBaseBinding(Object obj, View view, LinearLayout preOrderLayout, LinearLayout productsLayout) {
        super(0, view, obj);
        this.preOrderLayout = preOrderLayout;
        this.productsLayout = productsLayout;
    }
}
