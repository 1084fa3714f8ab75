/*
 * Holds a button and a recycler view for subclasses. The constructor passes 0, the root view and
 * parent to ViewDataBinding, then stores both views as final fields that are set once.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.SolidButton;

public abstract class ButtonRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final SolidButton button;
    public final RecyclerView recyclerView;

    public ButtonRecyclerBinding(Object parent, View contentView, SolidButton solidButton, RecyclerView recyclerView) {
        super(0, contentView, parent);
        this.button = solidButton;
        this.recyclerView = recyclerView;
    }
}
