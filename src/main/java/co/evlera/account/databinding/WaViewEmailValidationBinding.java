/*
 * Binds the wa_view_email_validation layout straight into a caller-supplied parent instead of
 * creating its own root. inflate requires a parent, inflates the layout into it, and binds the
 * parent itself, so root is the parent view. bind then resolves four children by id, and the
 * constructor takes them in an order that differs from the field declarations.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_view_email_validation
 */
public final class WaViewEmailValidationBinding implements ViewBinding {

    @NonNull
    public final View root;
    @NonNull
    public final AppCompatEditText emailEditText;
    @NonNull
    public final View emailUnderLineView;
    @NonNull
    public final AppCompatTextView labelTextView;
    @NonNull
    public final AppCompatTextView validTextView;

    /**
     * There is no parent-less overload; callers must always supply the ViewGroup that will hold
     * the views.
     */
    @NonNull
    public static WaViewEmailValidationBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check rejects a null parent even though the parameter is annotated
        // @NonNull, and its message names the argument.
        if(parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so they are already in
        // the hierarchy when bind runs.
        inflater.inflate(R.layout.wa_view_email_validation, parent);
        // parent is bound, not the inflated result, so the lookups search everything under parent.
        return WaViewEmailValidationBinding.bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * emailUnderLineView comes before emailEditText here, the reverse of the field order; bind
     * passes them in this constructor order.
     */
    public WaViewEmailValidationBinding(
            @NonNull View root,
            @NonNull View emailUnderLineView,
            @NonNull AppCompatEditText emailEditText,
            @NonNull AppCompatTextView labelTextView,
            @NonNull AppCompatTextView validTextView) {
        this.root = root;
        this.emailUnderLineView = emailUnderLineView;
        this.emailEditText = emailEditText;
        this.labelTextView = labelTextView;
        this.validTextView = validTextView;
    }

    @NonNull
    public static WaViewEmailValidationBinding bind(@NonNull View rootView) {
        // Checks emailEditText, emailUnderLineView, labelTextView and validTextView in that order,
        // keeping the current id so a failure can name it.
        int id = R.id.emailEditText;
        AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
        if(emailEditText != null) {
            id = R.id.emailUnderLineView;
            View emailUnderLineView = ViewBindings.findChildViewById(rootView, id);
            if(emailUnderLineView != null) {
                id = R.id.labelTextView;
                AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
                if(labelTextView != null) {
                    id = R.id.validTextView;
                    AppCompatTextView validTextView = ViewBindings.findChildViewById(rootView, id);
                    if(validTextView != null) {
                        // rootView is passed as-is with no cast, so any View type is accepted as
                        // the root.
                        return new WaViewEmailValidationBinding(rootView, emailUnderLineView, emailEditText, labelTextView, validTextView);
                    }
                }
            }
        }
        // Reports the id of the first child that was not found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
