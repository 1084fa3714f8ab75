/*
 * Abstract base that exposes five views, two layouts and three text views, as public final fields
 * assigned once after ViewDataBinding is given 0, the root view and parent. The parameter order
 * alternates text views and layouts (title, first layout, value, second layout, total), so
 * subclasses must pass arguments in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TwoSectionBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final BeNXTextView titleTextView;
    public final BeNXTextView totalTextView;
    public final BeNXTextView valueTextView;

    public TwoSectionBinding(Object parent, View contentView, BeNXTextView titleTextView, LinearLayout firstLayout, BeNXTextView valueTextView, LinearLayout secondLayout, BeNXTextView totalTextView) {
        super(0, contentView, parent);
        this.titleTextView = titleTextView;
        this.firstLayout = firstLayout;
        this.valueTextView = valueTextView;
        this.secondLayout = secondLayout;
        this.totalTextView = totalTextView;
    }
}
