/*
 * Holds three InformationView fields and a toolbar for a layout binding. Subclasses pass in views
 * they have already looked up, and each field is set once, in the constructor.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.InformationView;

public abstract class InformationBindingBase extends androidx.databinding.ViewDataBinding {

    public final InformationView firstInformationView;
    public final InformationView secondInformationView;
    public final InformationView thirdInformationView;
    public final BeNXToolbarView toolbarView;

    public InformationBindingBase(Object object, View view, InformationView firstInformationView, InformationView secondInformationView, InformationView thirdInformationView, BeNXToolbarView toolbarView) {
        // Passes the root view and the component object to ViewDataBinding. The fields below are
        // stored as given, with no null check.
        super(0, view, object);
        this.firstInformationView = firstInformationView;
        this.secondInformationView = secondInformationView;
        this.thirdInformationView = thirdInformationView;
        this.toolbarView = toolbarView;
    }
}
