/*
 * Binds the wa_simple_dialog_include_buttons layout: a ConstraintLayout holding a center Guideline
 * and cancel and confirm text views. Both dialog bindings call bind on their included view to
 * build an instance of this class. inflate can also create the row directly, and either path
 * checks the three children in a fixed order and throws a NullPointerException naming the first
 * one absent.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_simple_dialog_include_buttons
 */
public final class WaSimpleDialogIncludeButtonsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Guideline is a ConstraintLayout helper view, yet bind still requires it by id like any other
     * child.
     */
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final AppCompatTextView dialogCancelTextView;
    @NonNull
    public final AppCompatTextView dialogConfirmTextView;

    @NonNull
    public static WaSimpleDialogIncludeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaSimpleDialogIncludeButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // root is used only for layout params; the tree is attached on the next line if asked.
        View rootView = inflater.inflate(R.layout.wa_simple_dialog_include_buttons, root, false);
        // Fails when attachToRoot is true and root is null.
        if(attachToRoot) root.addView(rootView);
        return WaSimpleDialogIncludeButtonsBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public WaSimpleDialogIncludeButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull Guideline centerGuideline,
            @NonNull AppCompatTextView dialogCancelTextView,
            @NonNull AppCompatTextView dialogConfirmTextView) {
        this.root = root;
        this.centerGuideline = centerGuideline;
        this.dialogCancelTextView = dialogCancelTextView;
        this.dialogConfirmTextView = dialogConfirmTextView;
    }

    /**
     * Called with the view found under the parent layout's buttonInclude id. The cast below
     * requires that view to be a ConstraintLayout.
     */
    @NonNull
    public static WaSimpleDialogIncludeButtonsBinding bind(@NonNull View rootView) {
        // Lookup order is centerGuideline, dialogCancelTextView, dialogConfirmTextView. id tracks
        // the current one so the failing id can be reported.
        int id = R.id.centerGuideline;
        Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
        if(centerGuideline != null) {
            id = R.id.dialogCancelTextView;
            AppCompatTextView dialogCancelTextView = ViewBindings.findChildViewById(rootView, id);
            if(dialogCancelTextView != null) {
                id = R.id.dialogConfirmTextView;
                AppCompatTextView dialogConfirmTextView = ViewBindings.findChildViewById(rootView, id);
                if(dialogConfirmTextView != null) {
                    // Runs only when all three children exist.
                    return new WaSimpleDialogIncludeButtonsBinding((ConstraintLayout) rootView, centerGuideline, dialogCancelTextView, dialogConfirmTextView);
                }
            }
        }
        // Produces a name such as package:id/entry for the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
