/*
 * Abstract base binding for a dot description view inside a constraint container. It keeps the two
 * views its subclass hands in as final fields, unchecked. Finding views and rebinding are left to
 * the subclass.
 */
package app.databinding;

import android.view.View;

public abstract class DotBannerBinding extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.weply.screen.common.view.DotDescriptionView dotDescriptionView;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public DotBannerBinding(Object localBindingComponent, View root,
        co.valmetro.weply.screen.common.view.DotDescriptionView dotDescriptionView,
        androidx.constraintlayout.widget.ConstraintLayout containerLayout) {
        super(0, root, localBindingComponent);
        this.dotDescriptionView = dotDescriptionView;
        this.containerLayout = containerLayout;
    }
}
