package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.SolidButton;

/** Base of CountrySearchBinding: holds the views that the layout gives by id. */
public abstract class CountrySearchBaseBinding extends e_2 {
    public final AppCompatImageView beckImageView;
    public final SolidButton confirmTextView;
    public final RecyclerView countryRecyclerView;
    public final AppCompatImageView deleteImageView;
    public final BeNXEditText searchCountryEditText;

    public CountrySearchBaseBinding(Object bindingComponent, View root, AppCompatImageView beckImageView, SolidButton confirmTextView, RecyclerView countryRecyclerView, AppCompatImageView deleteImageView, BeNXEditText searchCountryEditText) {
        super(0, root, bindingComponent);
        this.beckImageView = beckImageView;
        this.confirmTextView = confirmTextView;
        this.countryRecyclerView = countryRecyclerView;
        this.deleteImageView = deleteImageView;
        this.searchCountryEditText = searchCountryEditText;
    }
}
