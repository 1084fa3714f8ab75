/*
 * Binds the wa_fragment_social_password layout: a LinearLayoutCompat root holding three text
 * views, a login button and a PasswordValidationView. inflate creates the tree from the layout
 * resource, and bind resolves each child by id, stopping at the first one it cannot find. All
 * references are final fields, assigned only through the constructor, so callers read views
 * directly instead of calling findViewById themselves.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.evlera.account.R;
import co.evlera.account.ui.widget.PasswordValidationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_fragment_social_password
 */
public final class WaFragmentSocialPasswordBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final AppCompatTextView emailTextView;
    @NonNull
    public final AppCompatTextView forgotTextView;
    @NonNull
    public final AppCompatButton loginButton;
    /**
     * A custom widget type from this module, so the layout must declare this id on a
     * PasswordValidationView or a subclass of it. If the id resolves to another type, the
     * assignment fails with a ClassCastException.
     */
    @NonNull
    public final PasswordValidationView passwordValidationView;

    @NonNull
    public static WaFragmentSocialPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, delegating to the three-argument
        // overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaFragmentSocialPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // The resource is always inflated detached. root, when present, only supplies layout
        // params.
        View rootView = inflater.inflate(R.layout.wa_fragment_social_password, root, false);
        // Attaching is done by hand after inflating. A null root together with attachToRoot true
        // fails at this call.
        if(attachToRoot) root.addView(rootView);
        return WaFragmentSocialPasswordBinding.bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }

    public WaFragmentSocialPasswordBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatTextView emailTextView,
            @NonNull AppCompatTextView forgotTextView,
            @NonNull AppCompatButton loginButton,
            @NonNull PasswordValidationView passwordValidationView) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.emailTextView = emailTextView;
        this.forgotTextView = forgotTextView;
        this.loginButton = loginButton;
        this.passwordValidationView = passwordValidationView;
    }

    /**
     * Lookups are nested, so a missing child stops the search. If forgotTextView is absent,
     * loginButton and passwordValidationView are never looked up, and the exception names
     * forgotTextView.
     */
    @NonNull
    public static WaFragmentSocialPasswordBinding bind(@NonNull View rootView) {
        // id starts at the first child and always ends up holding the id whose lookup failed,
        // which the error message below reports.
        int id = R.id.descriptionTextView;
        AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if(descriptionTextView != null) {
            id = R.id.emailTextView;
            AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if(emailTextView != null) {
                id = R.id.forgotTextView;
                AppCompatTextView forgotTextView = ViewBindings.findChildViewById(rootView, id);
                if(forgotTextView != null) {
                    id = R.id.loginButton;
                    AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
                    if(loginButton != null) {
                        id = R.id.passwordValidationView;
                        PasswordValidationView passwordValidationView = ViewBindings.findChildViewById(rootView, id);
                        if(passwordValidationView != null) {
                            // Reached only when all five lookups returned non-null views.
                            return new WaFragmentSocialPasswordBinding((LinearLayoutCompat) rootView, descriptionTextView, emailTextView, forgotTextView, loginButton, passwordValidationView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name, so the message is
        // readable rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
