/*
 * Declares the notification detail screen's six views for a data binding subclass to supply: a
 * save button, three text views, a list layout and a toolbar. The constructor stores each argument
 * in its field and passes 0 local fields up, so the binding observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class NotificationDetailBinding extends ViewDataBinding {
    public final SolidButton saveButton;
    public final BeNXTextView appPushDescriptionTextView;
    public final BeNXTextView emailDescriptionTextView;
    public final BeNXTextView loginTextView;
    public final LinearLayout notificationList;
    public final BeNXToolbarView toolbarView;
    /**
     * The constructor takes appPushDescriptionTextView before saveButton, the reverse of the field
     * order. Callers must follow the parameter order.
     */
    public NotificationDetailBinding(Object component, View root, BeNXTextView appPushDescriptionTextView
        , SolidButton saveButton
        , BeNXTextView emailDescriptionTextView
        , BeNXTextView loginTextView
        , LinearLayout notificationList
        , BeNXToolbarView toolbarView) {
        // The component reaches ViewDataBinding as its third argument, after the count 0 and the
        // root view.
        super(0, root, component);
        this.appPushDescriptionTextView = appPushDescriptionTextView;
        this.saveButton = saveButton;
        this.emailDescriptionTextView = emailDescriptionTextView;
        this.loginTextView = loginTextView;
        this.notificationList = notificationList;
        this.toolbarView = toolbarView;
    }
}
