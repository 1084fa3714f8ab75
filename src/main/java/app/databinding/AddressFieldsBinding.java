/*
 * Holds the address form's views (the detail-address input, the error text, the address text and
 * the zip code text) for a data-binding layout. Each view is handed out under several getter
 * names, and every name for a view returns the same instance.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public abstract class AddressFieldsBinding extends ViewDataBinding {
    /**
     * Passed to the base constructor as the count of observable local fields; zero means nothing
     * here is watched for rebinding.
     */
    public static final int localFieldCount = 0;
    public final BeNXEditText address2EditText;
    public final BeNXTextView addressErrorText;
    public final BeNXTextView addressTextView;
    public final BeNXTextView zipCodeTextView;
    /**
     * Takes root first and component last, unlike the sibling bindings, which take component
     * first.
     */
    public AddressFieldsBinding(View root, BeNXEditText address2EditText
        , BeNXTextView addressErrorText
        , BeNXTextView addressTextView
        , BeNXTextView zipCodeTextView, Object component) {
        super(localFieldCount, root, component);
        this.address2EditText = address2EditText;
        this.addressErrorText = addressErrorText;
        this.addressTextView = addressTextView;
        this.zipCodeTextView = zipCodeTextView;
    }

    /** The zip code view under the name the click listener reads. */
    public BeNXTextView getZipCodeText() { return zipCodeTextView; }
    // The Korea form's views under the names the register screen clears them by.
    public BeNXTextView getZipEditText() { return zipCodeTextView; }
    /**
     * Each pair of aliases below returns the same field: address2EditText, addressTextView or
     * zipCodeTextView.
     */
    public BeNXEditText getDetailEditText() { return address2EditText; }
    public BeNXTextView getAddressEditText() { return addressTextView; }
    public BeNXTextView getAddressTextField() { return addressTextView; }
    public BeNXEditText getAddressDetailField() { return address2EditText; }
    public BeNXTextView getZipCodeField() { return zipCodeTextView; }
}
