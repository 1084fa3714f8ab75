/*
 * Keeps typed references to an order action screen's confirm button, two layouts and toolbar. They
 * are set once in the constructor, and the root view and obj go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class OrderActionBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final SolidButton confirmButton;
    public final LinearLayout infoLayout;
    public final BeNXToolbarView toolbarView;

    /**
     * The first LinearLayout argument becomes infoLayout and the last becomes actionLayout.
     * Swapping them still compiles and wires the wrong layout.
     */
    public OrderActionBinding(Object obj, View view, SolidButton solidButton, LinearLayout linearLayout, BeNXToolbarView beNXToolbarView, LinearLayout linearLayout2) {
        super(0, view, obj);
        this.confirmButton = solidButton;
        this.infoLayout = linearLayout;
        this.toolbarView = beNXToolbarView;
        this.actionLayout = linearLayout2;
    }
}
