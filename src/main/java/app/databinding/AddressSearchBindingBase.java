/*
 * Gives the second address search layout eight views as public final fields, filled once by the
 * subclass constructor, plus getters that return those fields under the names its screens use.
 * Three getters, for the zip code, the address text and the search, all return
 * searchAddressEditText, so every one of them reaches the same input box.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of AddressSearchBinding2: holds the views that the layout gives by id. */
public abstract class AddressSearchBindingBase extends ViewDataBinding {
    public final RecyclerView addressRecyclerView;
    public final AppCompatImageView closeImageView;
    public final AppCompatImageView deleteImageView;
    public final NestedScrollView guideScrollView;
    public final BeNXTextView noSearchResultsTextView;
    public final LinearLayout resultLayout;
    public final BeNXEditText searchAddressEditText;
    public final BeNXTextView totalCountTextView;

    /**
     * Several arguments share a type, two AppCompatImageView and three BeNXTextView, so a subclass
     * that passes them out of order compiles but binds the wrong views to these fields.
     */
    public AddressSearchBindingBase(Object bindingComponent, View root, RecyclerView addressRecyclerView, AppCompatImageView closeImageView, AppCompatImageView deleteImageView, NestedScrollView guideScrollView, BeNXTextView noSearchResultsTextView, LinearLayout resultLayout, BeNXEditText searchAddressEditText, BeNXTextView totalCountTextView) {
        super(0, root, bindingComponent);
        this.addressRecyclerView = addressRecyclerView;
        this.closeImageView = closeImageView;
        this.deleteImageView = deleteImageView;
        this.guideScrollView = guideScrollView;
        this.noSearchResultsTextView = noSearchResultsTextView;
        this.resultLayout = resultLayout;
        this.searchAddressEditText = searchAddressEditText;
        this.totalCountTextView = totalCountTextView;
    }

    // The views under the names the screens read them by.
    public AppCompatImageView getBackButton() { return closeImageView; }
    /**
     * Text set through getZipCodeEditText is what getAddressText and getSearchEditText then
     * return, since all three return one field. Clearing it through any one of them clears it for
     * all three.
     */
    public BeNXEditText getZipCodeEditText() { return searchAddressEditText; }
    public BeNXEditText getAddressText() { return searchAddressEditText; }
    public BeNXEditText getSearchEditText() { return searchAddressEditText; }
    public RecyclerView getResultRecyclerView() { return addressRecyclerView; }
    public BeNXTextView getResultCountTextView() { return totalCountTextView; }
}
