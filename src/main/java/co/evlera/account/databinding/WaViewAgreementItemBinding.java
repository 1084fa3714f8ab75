/*
 * Binds the wa_view_agreement_item layout: a ConstraintLayout root with two image views and a
 * title text view. inflate creates the tree and bind checks that each child exists before wrapping
 * the views in this object's final fields, throwing a NullPointerException that names the first
 * missing id.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_view_agreement_item
 */
public final class WaViewAgreementItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Must be an AppCompatImageView or subclass in the layout; bind assigns the lookup result to
     * this type.
     */
    @NonNull
    public final AppCompatImageView checkImageView;
    @NonNull
    public final AppCompatImageView moreImageView;
    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public static WaViewAgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, via the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaViewAgreementItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // Always inflated detached, with root supplying layout params when non-null.
        View rootView = inflater.inflate(R.layout.wa_view_agreement_item, root, false);
        // When attachToRoot is true, root must be non-null.
        if(attachToRoot) root.addView(rootView);
        return WaViewAgreementItemBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public WaViewAgreementItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView checkImageView,
            @NonNull AppCompatImageView moreImageView,
            @NonNull AppCompatTextView titleTextView) {
        this.root = root;
        this.checkImageView = checkImageView;
        this.moreImageView = moreImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Lookups run checkImageView, then moreImageView, then titleTextView. If moreImageView is
     * missing, titleTextView is never searched and the message names moreImageView.
     */
    @NonNull
    public static WaViewAgreementItemBinding bind(@NonNull View rootView) {
        int id = R.id.checkImageView;
        AppCompatImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
        if(checkImageView != null) {
            id = R.id.moreImageView;
            AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
            if(moreImageView != null) {
                id = R.id.titleTextView;
                AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                if(titleTextView != null) {
                    // rootView is cast to ConstraintLayout only after all three lookups succeed.
                    return new WaViewAgreementItemBinding((ConstraintLayout) rootView, checkImageView, moreImageView, titleTextView);
                }
            }
        }
        // The message reports the id left in id when the nested checks fell through.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
