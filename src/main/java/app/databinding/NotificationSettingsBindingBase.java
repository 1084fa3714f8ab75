package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

/** Base of NotificationSettingsBinding: holds the views that the layout gives by id. */
public abstract class NotificationSettingsBindingBase extends ViewDataBinding {
    public final BeNXTextView appPushDescriptionTextView;
    public final SolidButton confirmTextView;
    public final BeNXTextView emailDescriptionTextView;
    public final BeNXTextView loginTextView;
    public final LinearLayout notificationTypesLayout;
    public final BeNXToolbarView toolbarView;

    public NotificationSettingsBindingBase(Object bindingComponent, View root, BeNXTextView appPushDescriptionTextView, SolidButton confirmTextView, BeNXTextView emailDescriptionTextView, BeNXTextView loginTextView, LinearLayout notificationTypesLayout, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.appPushDescriptionTextView = appPushDescriptionTextView;
        this.confirmTextView = confirmTextView;
        this.emailDescriptionTextView = emailDescriptionTextView;
        this.loginTextView = loginTextView;
        this.notificationTypesLayout = notificationTypesLayout;
        this.toolbarView = toolbarView;
    }
}
