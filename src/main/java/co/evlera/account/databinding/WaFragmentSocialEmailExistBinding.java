/*
 * Holds typed references to the views of the wa_fragment_social_email_exist layout: a
 * LinearLayoutCompat root with two buttons and two text views. Both inflate overloads build the
 * view tree and hand it to bind, which looks up each child by id and builds the instance only when
 * all four are present. The constructor sets the final fields once, so a binding keeps pointing at
 * the views it was built from.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_fragment_social_email_exist
 */
public final class WaFragmentSocialEmailExistBinding implements ViewBinding {

    /**
     * Same view that getRoot returns; bind gets it by casting the view it was given, not by an id
     * lookup.
     */
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton connectButton;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final AppCompatTextView emailTextView;

    @NonNull
    public static WaFragmentSocialEmailExistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated tree gets no parent layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaFragmentSocialEmailExistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // False is passed even when attaching, so the inflater uses root only to build layout
        // params and the add is done on the next line. When attachToRoot is true, root must be
        // non-null.
        View rootView = inflater.inflate(R.layout.wa_fragment_social_email_exist, root, false);
        if(attachToRoot) root.addView(rootView);
        return WaFragmentSocialEmailExistBinding.bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return this.root;
    }

    public WaFragmentSocialEmailExistBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton connectButton,
            @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatTextView emailTextView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.connectButton = connectButton;
        this.descriptionTextView = descriptionTextView;
        this.emailTextView = emailTextView;
    }

    /**
     * Children are checked in the order cancelButton, connectButton, descriptionTextView,
     * emailTextView. id is reassigned before each lookup, so on failure it holds the first id not
     * found. For example, if only emailTextView is absent, the three earlier lookups succeed and
     * the message names emailTextView.
     */
    @NonNull
    public static WaFragmentSocialEmailExistBinding bind(@NonNull View rootView) {
        int id = R.id.cancelButton;
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if(cancelButton != null) {
            id = R.id.connectButton;
            AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
            if(connectButton != null) {
                id = R.id.descriptionTextView;
                AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                if(descriptionTextView != null) {
                    id = R.id.emailTextView;
                    AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
                    if(emailTextView != null) {
                        // The root cast runs only after all four children are found; a root that
                        // is not a LinearLayoutCompat throws ClassCastException here.
                        return new WaFragmentSocialEmailExistBinding((LinearLayoutCompat) rootView, cancelButton, connectButton, descriptionTextView, emailTextView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
