/*
 * Keeps five views of a cancel-order layout in public final fields: a CancelItemsView, a
 * CancelReasonView, a confirm SolidButton, a DotDescriptionView and a toolbar. The class is
 * abstract, so only a concrete subclass that passes the views up can create it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.weply.screen.my.orders.cancel.payment.view.CancelItemsView;
import co.valmetro.weply.screen.my.orders.cancel.payment.view.CancelReasonView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class CancelOrderBinding extends ViewDataBinding {

    public final CancelItemsView cancelItemsView;

    public final CancelReasonView cancelReasonView;

    public final SolidButton confirmButton;

    public final DotDescriptionView descriptionView;

    public final BeNXToolbarView toolbarView;

    public CancelOrderBinding(Object obj, View view, CancelItemsView cancelItemsView, CancelReasonView cancelReasonView, SolidButton solidButton, DotDescriptionView dotDescriptionView, BeNXToolbarView beNXToolbarView) {
        // The root view and obj go to ViewDataBinding together with 0, and each view argument is
        // then stored as given, with no null check.
        super(0, view, obj);
        this.cancelItemsView = cancelItemsView;
        this.cancelReasonView = cancelReasonView;
        this.confirmButton = solidButton;
        this.descriptionView = dotDescriptionView;
        this.toolbarView = beNXToolbarView;
    }
}
