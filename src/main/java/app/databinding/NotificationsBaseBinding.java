/*
 * Holds a notifications container and a toolbar as final fields, set once through the constructor
 * along with the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXToolbarView;

public abstract class NotificationsBaseBinding extends ViewDataBinding {
    public final LinearLayout notificationsLayout;
    public final BeNXToolbarView toolbarView;

    /**
     * The object is passed up to ViewDataBinding unchanged.
     */
    public NotificationsBaseBinding(Object obj, View view, LinearLayout linearLayout, BeNXToolbarView beNXToolbarView) {
        super(0, view, obj);
        this.notificationsLayout = linearLayout;
        this.toolbarView = beNXToolbarView;
    }
}
