package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class ShippingAddressBindingBase extends e_2 {

    public final SolidButton button;
    public final BeNXTextView textView;
    public final RecyclerView recyclerView;
    public final BeNXToolbarView toolbar;

    /**
     * Argument order is button, text, recycler, toolbar. Every type differs, so the compiler
     * rejects a swapped call, and the fields are final.
     */
    public ShippingAddressBindingBase(Object obj, View view,
                               SolidButton button, BeNXTextView textView, RecyclerView recyclerView, BeNXToolbarView toolbar) {
        super(0, view, obj);
        this.button = button;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
