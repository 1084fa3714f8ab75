package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StickyHeaderRecyclerView;

public abstract class ProductSearchBaseBinding extends androidx.databinding.e_2 {

    public final AppCompatImageView imageView;

    public final SolidButton solidButton;

    public final StickyHeaderRecyclerView recyclerView;

    public final AppCompatImageView secondImageView;

    public final BeNXEditText editText;

    public final ConstraintLayout constraintLayout;

    public final BeNXToolbarView toolbarView;

    /**
     * imageView and secondImageView are both AppCompatImageView, so only their positions decide
     * which view each field holds. All seven fields are final and assigned only here.
     */
    public ProductSearchBaseBinding(Object obj, View view, AppCompatImageView imageView, SolidButton solidButton, StickyHeaderRecyclerView recyclerView, AppCompatImageView secondImageView, BeNXEditText editText, ConstraintLayout constraintLayout, BeNXToolbarView toolbarView) {
        super(0, view, obj);
        this.imageView = imageView;
        this.solidButton = solidButton;
        this.recyclerView = recyclerView;
        this.secondImageView = secondImageView;
        this.editText = editText;
        this.constraintLayout = constraintLayout;
        this.toolbarView = toolbarView;
    }
}
