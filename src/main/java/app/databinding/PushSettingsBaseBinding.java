/*
 * Holds the eight views of a push settings screen, among them a toolbar, a confirm button, push
 * and email texts and a product image with its name, as public final fields set once by the
 * constructor from what the PushSettingsBinding subclass passes.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

/** Base of PushSettingsBinding: holds the views that the layout gives by id. */
public abstract class PushSettingsBaseBinding extends ViewDataBinding {
    public final BeNXTextView appPushDescriptionTextView;
    /**
     * A plain View, so only View methods such as visibility apply to it without a cast.
     */
    public final View appPushDescriptionUnderLineView;
    public final SolidButton confirmTextView;
    public final BeNXTextView emailTextView;
    public final AppCompatImageView productImageView;
    public final BeNXTextView productNameTextView;
    public final BeNXTextView pushTextView;
    public final BeNXToolbarView toolbarView;

    /**
     * The parameters match the field order, which is alphabetical by name; neighbouring text views
     * share a type, so a swap would still compile.
     */
    public PushSettingsBaseBinding(Object bindingComponent, View root, BeNXTextView appPushDescriptionTextView, View appPushDescriptionUnderLineView, SolidButton confirmTextView, BeNXTextView emailTextView, AppCompatImageView productImageView, BeNXTextView productNameTextView, BeNXTextView pushTextView, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.appPushDescriptionTextView = appPushDescriptionTextView;
        this.appPushDescriptionUnderLineView = appPushDescriptionUnderLineView;
        this.confirmTextView = confirmTextView;
        this.emailTextView = emailTextView;
        this.productImageView = productImageView;
        this.productNameTextView = productNameTextView;
        this.pushTextView = pushTextView;
        this.toolbarView = toolbarView;
    }
}
