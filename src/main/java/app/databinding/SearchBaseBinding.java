/*
 * Abstract binding for a search screen that exposes back and clear image views, a search edit
 * text, a result RecyclerView and a confirm button as public final fields fixed in the
 * constructor. The constructor order (back, confirm, recycler, clear, edit text) differs from the
 * field order. Because backImageView and clearImageView share a type, swapping them compiles
 * without error.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.SolidButton;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final AppCompatImageView backImageView;
    public final SolidButton confirmButton;
    public final AppCompatImageView clearImageView;
    public final RecyclerView recyclerView;
    public final BeNXEditText searchEditText;

    public SearchBaseBinding(Object obj, View view, AppCompatImageView backImageView, SolidButton confirmButton, RecyclerView recyclerView, AppCompatImageView clearImageView, BeNXEditText searchEditText) {
        super(0, view, obj);
        this.backImageView = backImageView;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
        this.clearImageView = clearImageView;
        this.searchEditText = searchEditText;
    }
}
