/*
 * Holds the views of a search screen with a toolbar: two AppCompatImageViews, a BeNXEditText, a
 * StickyHeaderRecyclerView, a SolidButton and a ConstraintLayout. Subclasses pass these views in
 * through the constructor, and each one lands in a single final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StickyHeaderRecyclerView;

public abstract class ProductSearchBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView backImageView;

    public final SolidButton confirmButton;

    /**
     * Because this is typed StickyHeaderRecyclerView, a subclass must cast its slot to that type
     * and not to a plain RecyclerView.
     */
    public final StickyHeaderRecyclerView countryRecyclerView;

    public final AppCompatImageView deleteImageView;

    public final BeNXEditText searchEditText;

    public final ConstraintLayout searchToolbarLayout;

    public final BeNXToolbarView toolbarView;

    /**
     * backImageView and deleteImageView are both AppCompatImageView, so only their positions decide
     * which view each field holds. All seven fields are final and assigned only here.
     */
    public ProductSearchBaseBinding(Object obj, View view, AppCompatImageView imageView, SolidButton solidButton, StickyHeaderRecyclerView recyclerView, AppCompatImageView secondImageView, BeNXEditText editText, ConstraintLayout constraintLayout, BeNXToolbarView toolbarView) {
        super(0, view, obj);
        this.backImageView = imageView;
        this.confirmButton = solidButton;
        this.countryRecyclerView = recyclerView;
        this.deleteImageView = secondImageView;
        this.searchEditText = editText;
        this.searchToolbarLayout = constraintLayout;
        this.toolbarView = toolbarView;
    }
}
