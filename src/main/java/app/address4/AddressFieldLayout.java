/*
 * Abstract FrameLayout that each country's address form extends. The subclass owns the zip,
 * detail, city and state views and the validity check, and it takes a list of error messages to
 * show for each field. Shared code can then reach any form through these getters. The only
 * concrete method, focusableView, returns whatever getDetailEditText gives back.
 */
package app.address4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import co.valmetro.evlera.widget.BeNXEditText;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class AddressFieldLayout extends FrameLayout {
    public AddressFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract EditText getZipEditText();

    public abstract BeNXEditText getDetailEditText();

    public abstract View getCityTextView();

    public abstract View getStateTextView();

    public abstract View getInputView(boolean isZip);

    public abstract boolean isFormValid();

    /** The field that takes focus once the TIN field is settled: the detail address. */
    public View focusableView() {
        return getDetailEditText();
    }

    public abstract void setAddressErrorMessages(@NotNull List<String> errors);

    public abstract void setDetailAddressErrorMessages(@NotNull List<String> errors);

    public abstract void setCityErrorMessages(@NotNull List<String> errors);

    public abstract void setStateErrorMessages(@NotNull List<String> errors);
}
