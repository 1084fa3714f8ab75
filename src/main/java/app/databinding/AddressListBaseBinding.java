package app.databinding;

import android.view.View;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

/** Base of AddressListBinding: holds the views that the layout gives by id. */
public abstract class AddressListBaseBinding extends e_2 {
    public final RecyclerView billingAddressRecyclerView;
    public final BeNXTextView addTextView;
    public final BeNXTextView emptyTextView;
    public final BeNXToolbarView toolbarView;
    public final SolidButton confirmTextView;

    public AddressListBaseBinding(View root, RecyclerView billingAddressRecyclerView, BeNXTextView addTextView, BeNXTextView emptyTextView, BeNXToolbarView toolbarView, SolidButton confirmTextView, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.billingAddressRecyclerView = billingAddressRecyclerView;
        this.addTextView = addTextView;
        this.emptyTextView = emptyTextView;
        this.toolbarView = toolbarView;
        this.confirmTextView = confirmTextView;
    }
}
