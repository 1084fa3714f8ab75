/*
 * Wraps one DotDescriptionView as the public final field descriptionsLayout, stored by the
 * constructor after the root view and obj are handed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.common.view.DotDescriptionView;

public abstract class DescriptionBinding extends ViewDataBinding {

    public final DotDescriptionView descriptionsLayout;

    public DescriptionBinding(Object obj, View view, DotDescriptionView dotDescriptionView) {
        super(0, view, obj);
        this.descriptionsLayout = dotDescriptionView;
    }
}
