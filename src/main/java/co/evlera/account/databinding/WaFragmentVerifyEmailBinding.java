/*
 * Maps the wa_fragment_verify_email layout to a ConstraintLayout root plus six children: four text
 * views, a login button and a LinearLayout used as a resend row. inflate builds the views and bind
 * collects them, throwing a NullPointerException that names the first child id it cannot find. The
 * constructor receives the views in the same order bind looks them up, and each is kept in a final
 * public field.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_fragment_verify_email
 */
public final class WaFragmentVerifyEmailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final AppCompatTextView emailTextView;
    @NonNull
    public final AppCompatButton loginButton;
    /**
     * A plain framework LinearLayout rather than an AppCompat widget, so the layout must declare
     * this id on a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout resendEmailLayout;
    @NonNull
    public final AppCompatTextView titleTextView;
    /**
     * Like every other field here, this must exist in the layout, or bind throws instead of
     * leaving it null.
     */
    @NonNull
    public final AppCompatTextView txtResend;

    @NonNull
    public static WaFragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): a detached tree with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaFragmentVerifyEmailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // attachToRoot is forced to false here. Attaching happens separately so that bind always
        // receives the inflated layout's own root view.
        View rootView = inflater.inflate(R.layout.wa_fragment_verify_email, root, false);
        // Requires a non-null root whenever attachToRoot is true.
        if(attachToRoot) root.addView(rootView);
        return WaFragmentVerifyEmailBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument.
        return this.root;
    }

    public WaFragmentVerifyEmailBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatTextView emailTextView,
            @NonNull AppCompatButton loginButton,
            @NonNull LinearLayout resendEmailLayout,
            @NonNull AppCompatTextView titleTextView,
            @NonNull AppCompatTextView txtResend) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.emailTextView = emailTextView;
        this.loginButton = loginButton;
        this.resendEmailLayout = resendEmailLayout;
        this.titleTextView = titleTextView;
        this.txtResend = txtResend;
    }

    /**
     * Six children are searched for in the order descriptionTextView, emailTextView, loginButton,
     * resendEmailLayout, titleTextView, txtResend. The search stops at the first missing child, so
     * at most one id is ever reported.
     */
    @NonNull
    public static WaFragmentVerifyEmailBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when the nested checks fall through it holds
        // the id that failed. For example, a layout lacking titleTextView reaches the throw with
        // id equal to R.id.titleTextView.
        int id = R.id.descriptionTextView;
        AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if(descriptionTextView != null) {
            id = R.id.emailTextView;
            AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if(emailTextView != null) {
                id = R.id.loginButton;
                AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
                if(loginButton != null) {
                    id = R.id.resendEmailLayout;
                    LinearLayout resendEmailLayout = ViewBindings.findChildViewById(rootView, id);
                    if(resendEmailLayout != null) {
                        id = R.id.titleTextView;
                        AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                        if(titleTextView != null) {
                            id = R.id.txtResend;
                            AppCompatTextView txtResend = ViewBindings.findChildViewById(rootView, id);
                            if(txtResend != null) {
                                // rootView is cast only here, after every child is found. A root
                                // that is not a ConstraintLayout throws ClassCastException instead
                                // of the missing-view error.
                                return new WaFragmentVerifyEmailBinding((ConstraintLayout) rootView, descriptionTextView, emailTextView, loginButton, resendEmailLayout, titleTextView, txtResend);
                            }
                        }
                    }
                }
            }
        }
        // Builds the error text from the resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
