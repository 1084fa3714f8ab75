/*
 * Abstract binding holding a RecyclerView, a select text, a description text, a toolbar and a
 * confirm button as public final fields. Unlike the other base bindings here, its constructor
 * takes the root view first and obj last. The four getters return those same fields under other
 * names, so the field and the getter reach the same view instance.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {
    public final SolidButton confirmButton;
    public final BeNXTextView descriptionTextView;
    public final RecyclerView recyclerView;
    public final BeNXTextView selectTextView;
    public final BeNXToolbarView toolbarView;

    public ToolbarRecyclerBaseBinding(View view, RecyclerView recyclerView, BeNXTextView selectTextView, BeNXTextView descriptionTextView, BeNXToolbarView toolbarView, SolidButton confirmButton, Object obj) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
        this.selectTextView = selectTextView;
        this.descriptionTextView = descriptionTextView;
        this.toolbarView = toolbarView;
        this.confirmButton = confirmButton;
    }

    // The views under the names the address screens read them by.
    public RecyclerView getBillingAddressRecyclerView() { return recyclerView; }
    public BeNXTextView getAddTextView() { return selectTextView; }
    /**
     * Returns descriptionTextView, so text set through either name appears on that one view.
     */
    public BeNXTextView getEmptyTextView() { return descriptionTextView; }
    public SolidButton getConfirmTextView() { return confirmButton; }
}
