/*
 * Abstract binding for a profile information block. It exposes name, address and phone number
 * texts, change and register texts, and the ConstraintLayout Group informationGroup as public
 * final fields set once in the constructor. The Group lets a caller show or hide its member views
 * together. Five of the six parameters share the BeNXTextView type, so argument order must match
 * exactly.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class ProfileInfoBaseBinding extends ViewDataBinding {
    public final BeNXTextView addressTextView;
    public final BeNXTextView changeTextView;
    public final Group informationGroup;
    public final BeNXTextView nameTextView;
    public final BeNXTextView phoneNumberTextView;
    public final BeNXTextView registerTextView;

    public ProfileInfoBaseBinding(Object obj, View view, BeNXTextView addressTextView, BeNXTextView changeTextView, Group informationGroup, BeNXTextView nameTextView, BeNXTextView phoneNumberTextView, BeNXTextView registerTextView) {
        super(0, view, obj);
        this.addressTextView = addressTextView;
        this.changeTextView = changeTextView;
        this.informationGroup = informationGroup;
        this.nameTextView = nameTextView;
        this.phoneNumberTextView = phoneNumberTextView;
        this.registerTextView = registerTextView;
    }
}
