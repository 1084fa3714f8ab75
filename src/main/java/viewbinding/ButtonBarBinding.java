/*
 * Binds the views of two layouts through one class: a dialog button bar with cancel and confirm
 * text views, and a list dialog radio row with a radio button and a title. layoutKind records
 * which constructor was used, and getRoot casts the root by it. bind looks up a bar's two views by
 * ID and throws when one is missing, while inflate builds a radio row. The typed getters cast the
 * shared fields, so each one works only for the layout whose views it holds.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

import binding.ViewBinding;

import views.ViewFinder;

public final class ButtonBarBinding implements ViewBinding {
    /**
     * 0 for a bar built by bind and 1 for a radio row; any other value can only come from the
     * four-argument constructor.
     */
    public final int layoutKind;

    /**
     * Holds the cancel view for a bar and the title for a radio row.
     */
    public final View cancelView;

    /**
     * Holds the confirm view for a bar and the radio button for a radio row.
     */
    public final View confirmView;

    public final View rootView;

    public ButtonBarBinding(View rootView, View cancelView, View confirmView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    @Override
    public final View getRoot() {
        // layoutKind tells which layout type the root view has
        switch (this.layoutKind) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (LinearLayoutCompat) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            default:
                return this.rootView;
        }
    }

    public static ButtonBarBinding bind(View rootView) {
        View parent = rootView;
        // id keeps the ID being looked up, so the error names the first view not found; if
        // cancelTextView is missing, confirmTextView is not searched.
        int id = R.id.cancelTextView;
        AppCompatTextView cancelView = (AppCompatTextView) ViewFinder.findView(parent, id);
        if (cancelView != null) {
            id = R.id.confirmTextView;
            AppCompatTextView confirmView = (AppCompatTextView) ViewFinder.findView(parent, id);
            if (confirmView != null) {
                // The root is cast to ConstraintLayout, so bind accepts only a root of that type.
                return new ButtonBarBinding((ConstraintLayout) rootView, cancelView, confirmView, 0);
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the radio in confirmView and the title in cancelView, which getBtnRadio and
     * getTxtTitle read back.
     */
    public ButtonBarBinding(LinearLayout rootView, AppCompatRadioButton confirmView, AppCompatTextView cancelView) {
        this.layoutKind = 1;
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    /** A radio row of a list dialog (benx_simple_dialog_radio_row): its radio and its title. */
    public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.benx_simple_dialog_radio_row, parent, attachToParent);
        // Unlike bind, the findViewById results are not checked, so a missing view is stored as
        // null.
        return new ButtonBarBinding((LinearLayout) view, (AppCompatRadioButton) view.findViewById(R.id.btnRadio),
                (AppCompatTextView) view.findViewById(R.id.txtTitle));
    }

    /** The two buttons of a button bar (kinds 0 and 4) as the text views they are. */
    public AppCompatTextView getCancelTextView() {
        return (AppCompatTextView) cancelView;
    }

    public AppCompatTextView getConfirmTextView() {
        return (AppCompatTextView) confirmView;
    }

    public AppCompatRadioButton getBtnRadio() {
        return (AppCompatRadioButton) confirmView;
    }

    public AppCompatTextView getTxtTitle() {
        return (AppCompatTextView) cancelView;
    }
}
