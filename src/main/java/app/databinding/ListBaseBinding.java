/*
 * Holds the views of a list layout as final fields: a recycler view, an add text view, an empty
 * text view, a toolbar and a confirm button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ListBaseBinding extends ViewDataBinding {
    public final SolidButton confirmButton;
    public final RecyclerView recyclerView;
    public final BeNXTextView emptyTextView;
    public final BeNXTextView addTextView;
    public final BeNXToolbarView toolbarView;

    /**
     * Unlike the other base bindings here, this constructor takes the binding component last, and
     * it sets each field from the parameter of the same name.
     */
    public ListBaseBinding(View view, RecyclerView recyclerView, BeNXTextView addTextView, BeNXTextView emptyTextView, BeNXToolbarView toolbarView, SolidButton confirmButton, Object bindingComponent) {
        super(0, view, bindingComponent);
        this.addTextView = addTextView;
        this.confirmButton = confirmButton;
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
    }
}
