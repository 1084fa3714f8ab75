/*
 * Base for a date item binding; it keeps its one date text view as a final field and hands the
 * root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class DateItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView dateTextView;

    public DateItemBindingBase(Object _bindingComponent, View _root
        , BeNXTextView dateTextView
    ) {
        super(0, _root, _bindingComponent);
        this.dateTextView = dateTextView;
    }
}
