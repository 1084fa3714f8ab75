/*
 * Abstract binding holding a description text, a toolbar and a title text in final fields, each
 * set once by the constructor from a subclass's arguments.
 */
package app.databinding;

import android.view.View;

public abstract class ToolbarTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.BeNXTextView descriptionTextView;

    public final co.valmetro.evlera.widget.BeNXToolbarView toolbarView;

    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;

    /**
     * Parameters run description, title, toolbar, unlike the field order. Two of them are
     * BeNXTextView, so swapping the text arguments compiles but swaps the fields.
     */
    public ToolbarTextBaseBinding(Object _bindingComponent, View _root
        , co.valmetro.evlera.widget.BeNXTextView descriptionTextView
        , co.valmetro.evlera.widget.BeNXTextView titleTextView
        , co.valmetro.evlera.widget.BeNXToolbarView toolbarView
    ) {
        super(0, _root, _bindingComponent);
        this.descriptionTextView = descriptionTextView;
        this.toolbarView = toolbarView;
        this.titleTextView = titleTextView;
    }

}
