/*
 * Abstract base that keeps the three views a subclass passes in as public final fields. The
 * constructor first forwards 0, the root view and parent to ViewDataBinding, then assigns each
 * field once. The fields are therefore set before any subclass constructor code that follows its
 * super call.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ToolbarRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final SolidButton button;
    public final RecyclerView recyclerView;
    public final BeNXToolbarView toolbarView;

    public ToolbarRecyclerBinding(Object parent, View contentView, SolidButton solidButton, RecyclerView recyclerView, BeNXToolbarView beNXToolbarView) {
        super(0, contentView, parent);
        this.button = solidButton;
        this.recyclerView = recyclerView;
        this.toolbarView = beNXToolbarView;
    }
}
