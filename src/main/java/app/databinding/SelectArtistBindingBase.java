package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import co.valmetro.evlera.widget.MaxHeightRecyclerView;
import co.valmetro.evlera.widget.SolidButton;

/** Base of SelectArtistBinding: holds the views that the layout gives by id. */
public abstract class SelectArtistBindingBase extends e_2 {
    public final MaxHeightRecyclerView artistRecyclerView;
    public final View backgroundView;
    public final SolidButton confirmTextView;
    public final View hideClickView;
    public final ConstraintLayout selectArtistLayout;

    public SelectArtistBindingBase(Object bindingComponent, View root, MaxHeightRecyclerView artistRecyclerView, View backgroundView, SolidButton confirmTextView, View hideClickView, ConstraintLayout selectArtistLayout) {
        super(0, root, bindingComponent);
        this.artistRecyclerView = artistRecyclerView;
        this.backgroundView = backgroundView;
        this.confirmTextView = confirmTextView;
        this.hideClickView = hideClickView;
        this.selectArtistLayout = selectArtistLayout;
    }
}
