/*
 * Binds the wa_simple_dialog_default layout: a ConstraintLayout root with title and content text
 * views and an included button row. bind finds the include by id, delegates its children to
 * WaSimpleDialogIncludeButtonsBinding.bind, then looks up the two text views. The resulting
 * instance holds the nested button binding alongside the direct views, and each field is final.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_simple_dialog_default
 */
public final class WaSimpleDialogDefaultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Access the cancel and confirm views through this nested binding's fields, not through this
     * class.
     */
    @NonNull
    public final WaSimpleDialogIncludeButtonsBinding buttonInclude;
    /**
     * The same object as root; bind assigns rootView to both.
     */
    @NonNull
    public final ConstraintLayout defaultDialogLayout;
    @NonNull
    public final AppCompatTextView dialogContentTextView;
    @NonNull
    public final AppCompatTextView dialogTitleTextView;

    @NonNull
    public static WaSimpleDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaSimpleDialogDefaultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // The layout is never attached by the inflater itself. When root is given it only shapes
        // the layout params.
        View rootView = inflater.inflate(R.layout.wa_simple_dialog_default, root, false);
        // Manual attach; a null root with attachToRoot true is not allowed.
        if(attachToRoot) root.addView(rootView);
        return WaSimpleDialogDefaultBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public WaSimpleDialogDefaultBinding(
            @NonNull ConstraintLayout root,
            @NonNull WaSimpleDialogIncludeButtonsBinding buttonInclude,
            @NonNull ConstraintLayout defaultDialogLayout,
            @NonNull AppCompatTextView dialogContentTextView,
            @NonNull AppCompatTextView dialogTitleTextView) {
        this.root = root;
        this.buttonInclude = buttonInclude;
        this.defaultDialogLayout = defaultDialogLayout;
        this.dialogContentTextView = dialogContentTextView;
        this.dialogTitleTextView = dialogTitleTextView;
    }

    /**
     * Order of checks: buttonInclude, then the nested bind of its buttons, then
     * dialogContentTextView, then dialogTitleTextView. Whichever fails first determines the error.
     */
    @NonNull
    public static WaSimpleDialogDefaultBinding bind(@NonNull View rootView) {
        int id = R.id.buttonInclude;
        View buttonInclude = ViewBindings.findChildViewById(rootView, id);
        if(buttonInclude != null) {
            // This can throw on its own. For example, an include lacking dialogConfirmTextView
            // fails here with that id, before either text view of this layout is looked up.
            WaSimpleDialogIncludeButtonsBinding binding_buttonInclude = WaSimpleDialogIncludeButtonsBinding.bind(buttonInclude);
            // Taken from rootView directly, so it cannot be missing, only fail the
            // ConstraintLayout cast.
            ConstraintLayout defaultDialogLayout = (ConstraintLayout) rootView;
            id = R.id.dialogContentTextView;
            AppCompatTextView dialogContentTextView = ViewBindings.findChildViewById(rootView, id);
            if(dialogContentTextView != null) {
                id = R.id.dialogTitleTextView;
                AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
                if(dialogTitleTextView != null) {
                    // All required children were found, so the instance is built.
                    return new WaSimpleDialogDefaultBinding((ConstraintLayout) rootView, binding_buttonInclude, defaultDialogLayout, dialogContentTextView, dialogTitleTextView);
                }
            }
        }
        // id holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
