package app.databinding;

import android.view.View;
import androidx.databinding.e_2;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.InformationView;

/** Base of SettingsInfoBinding: holds the views that the layout gives by id. */
public abstract class SettingsInfoBindingBase extends e_2 {
    public final InformationView appVersionInformation;
    public final InformationView artistShopInformation;
    public final InformationView currencyInformation;
    public final BeNXTextView debugInformationTextView;
    public final InformationView languageInformation;
    public final InformationView notificationInformation;
    public final InformationView termPolicyInformation;
    public final BeNXToolbarView toolbarView;

    public SettingsInfoBindingBase(Object bindingComponent, View root, InformationView appVersionInformation, InformationView artistShopInformation, InformationView currencyInformation, BeNXTextView debugInformationTextView, InformationView languageInformation, InformationView notificationInformation, InformationView termPolicyInformation, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.appVersionInformation = appVersionInformation;
        this.artistShopInformation = artistShopInformation;
        this.currencyInformation = currencyInformation;
        this.debugInformationTextView = debugInformationTextView;
        this.languageInformation = languageInformation;
        this.notificationInformation = notificationInformation;
        this.termPolicyInformation = termPolicyInformation;
        this.toolbarView = toolbarView;
    }
}
