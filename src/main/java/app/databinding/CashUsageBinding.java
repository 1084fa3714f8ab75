/*
 * Keeps the cash usage section's nine views as public final fields that the subclass constructor
 * sets once, so screens use them without id lookups; ViewDataBinding supplies the rest.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXCheckBoxView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of CashUsageBindingImpl: holds the views that the layout gives by id. */
public abstract class CashUsageBinding extends ViewDataBinding {
    public final BeNXCheckBoxView alwaysUseAllCashCheckBox;
    public final BeNXTextView applyTextView;
    public final ConstraintLayout cashLayout;
    public final BeNXTextView currencySymbolTextView;
    public final BeNXTextView expectedExpiredCashTextView;
    public final BeNXTextView registerTextView;
    public final BeNXTextView totalCashTextView;
    public final BeNXEditText usedCashEditText;
    /**
     * usedCashView is typed as a plain View, so only View methods reach it without a cast.
     */
    public final View usedCashView;

    /**
     * Five of the views are BeNXTextView and are passed by position, so arguments given out of
     * order can still compile yet land in the wrong fields.
     */
    public CashUsageBinding(Object bindingComponent, View root, BeNXCheckBoxView alwaysUseAllCashCheckBox, BeNXTextView applyTextView, ConstraintLayout cashLayout, BeNXTextView currencySymbolTextView, BeNXTextView expectedExpiredCashTextView, BeNXTextView registerTextView, BeNXTextView totalCashTextView, BeNXEditText usedCashEditText, View usedCashView) {
        super(0, root, bindingComponent);
        this.alwaysUseAllCashCheckBox = alwaysUseAllCashCheckBox;
        this.applyTextView = applyTextView;
        this.cashLayout = cashLayout;
        this.currencySymbolTextView = currencySymbolTextView;
        this.expectedExpiredCashTextView = expectedExpiredCashTextView;
        this.registerTextView = registerTextView;
        this.totalCashTextView = totalCashTextView;
        this.usedCashEditText = usedCashEditText;
        this.usedCashView = usedCashView;
    }
}
