/*
 * Keeps eight views of one settings screen as public final fields, each set once from the
 * constructor's arguments and never reassigned. Six of them are InformationView rows, one is a
 * BeNXTextView and one is the toolbar. A subclass supplies every view, and no code here checks
 * them, so a caller reads back exactly what was passed, including null.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.InformationView;

/** Base of SettingsInfoBinding: holds the views that the layout gives by id (the More tab's rows), under the names the tab reads. */
public abstract class SettingsInfoBindingBase extends ViewDataBinding {
    public final InformationView appVersionView;
    public final InformationView artistShopView;
    public final InformationView currencyView;
    public final BeNXTextView debugInformationTextView;
    public final InformationView languageView;
    public final InformationView notificationView;
    public final InformationView termsView;
    public final BeNXToolbarView toolbarView;

    /**
     * The parameters follow the fields' alphabetical order. The runs of InformationView arguments
     * sit side by side, so swapping two of them at the call still compiles.
     */
    public SettingsInfoBindingBase(Object bindingComponent, View root, InformationView appVersionView, InformationView artistShopView, InformationView currencyView, BeNXTextView debugInformationTextView, InformationView languageView, InformationView notificationView, InformationView termsView, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.appVersionView = appVersionView;
        this.artistShopView = artistShopView;
        this.currencyView = currencyView;
        this.debugInformationTextView = debugInformationTextView;
        this.languageView = languageView;
        this.notificationView = notificationView;
        this.termsView = termsView;
        this.toolbarView = toolbarView;
    }
}
