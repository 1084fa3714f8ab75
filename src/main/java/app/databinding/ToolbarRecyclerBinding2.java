/*
 * Abstract binding that keeps a toolbar, a RecyclerView, header and footer text views and an
 * action button as final fields, each set once by the constructor. The getters below return the
 * same objects under the names the address screens read them by.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    public final BeNXTextView headerTextView;
    public final SolidButton actionButton;
    public final BeNXTextView footerTextView;
    public final RecyclerView recyclerView;
    public final BeNXToolbarView toolbarView;

    /**
     * The arguments come in a different order from the fields: root view, RecyclerView, header
     * text, footer text, toolbar, button, and the object last. The two BeNXTextViews differ only
     * by position, so swapping them still compiles.
     */
    public ToolbarRecyclerBinding2(View view, RecyclerView recyclerView, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXToolbarView beNXToolbarView, SolidButton solidButton, Object obj) {
        super(0, view, obj);
        this.headerTextView = beNXTextView;
        this.actionButton = solidButton;
        this.footerTextView = beNXTextView2;
        this.recyclerView = recyclerView;
        this.toolbarView = beNXToolbarView;
    }

    // The views under the names the address screens read them by.
    public RecyclerView getShippingAddressRecyclerView() { return recyclerView; }
    public BeNXTextView getAddTextView() { return headerTextView; }
    public BeNXTextView getEmptyTextView() { return footerTextView; }
    public SolidButton getConfirmTextView() { return actionButton; }
}
