/*
 * Binds the wa_simple_dialog_custom layout: a ConstraintLayout root with a title text view, a
 * ScrollView and an included button row. The button row is exposed as its own
 * WaSimpleDialogIncludeButtonsBinding, built by calling that class's bind on the included view.
 * inflate and bind follow the same lookup chain as the other bindings, and any child that cannot
 * be found ends in a NullPointerException naming its id.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the layout wa_simple_dialog_custom
 */
public final class WaSimpleDialogCustomBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * A binding object rather than a view; its getRoot is the included view found under
     * R.id.buttonInclude.
     */
    @NonNull
    public final WaSimpleDialogIncludeButtonsBinding buttonInclude;
    /**
     * Holds the same view as root, because bind fills both from rootView.
     */
    @NonNull
    public final ConstraintLayout customDialogLayout;
    @NonNull
    public final AppCompatTextView dialogTitleTextView;
    @NonNull
    public final ScrollView layoutScroll;

    @NonNull
    public static WaSimpleDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaSimpleDialogCustomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // Inflated detached. The parent, if any, only supplies layout params.
        View rootView = inflater.inflate(R.layout.wa_simple_dialog_custom, root, false);
        // Needs a non-null root when attachToRoot is true.
        if(attachToRoot) root.addView(rootView);
        return WaSimpleDialogCustomBinding.bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public WaSimpleDialogCustomBinding(
            @NonNull ConstraintLayout root,
            @NonNull WaSimpleDialogIncludeButtonsBinding buttonInclude,
            @NonNull ConstraintLayout customDialogLayout,
            @NonNull AppCompatTextView dialogTitleTextView,
            @NonNull ScrollView layoutScroll) {
        this.root = root;
        this.buttonInclude = buttonInclude;
        this.customDialogLayout = customDialogLayout;
        this.dialogTitleTextView = dialogTitleTextView;
        this.layoutScroll = layoutScroll;
    }

    @NonNull
    public static WaSimpleDialogCustomBinding bind(@NonNull View rootView) {
        // Only the include's top-level view is found here; its own children are resolved by the
        // nested bind below.
        int id = R.id.buttonInclude;
        View buttonInclude = ViewBindings.findChildViewById(rootView, id);
        if(buttonInclude != null) {
            // The nested bind runs before dialogTitleTextView is checked. A missing cancel or
            // confirm view is therefore reported by WaSimpleDialogIncludeButtonsBinding's
            // exception, even if this layout's own children are also absent.
            WaSimpleDialogIncludeButtonsBinding binding_buttonInclude = WaSimpleDialogIncludeButtonsBinding.bind(buttonInclude);
            // There is no id lookup here; the root itself is used, so customDialogLayout always
            // equals root.
            ConstraintLayout customDialogLayout = (ConstraintLayout) rootView;
            id = R.id.dialogTitleTextView;
            AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if(dialogTitleTextView != null) {
                id = R.id.layoutScroll;
                ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
                if(layoutScroll != null) {
                    // Reached only after buttonInclude, dialogTitleTextView and layoutScroll are
                    // all found.
                    return new WaSimpleDialogCustomBinding((ConstraintLayout) rootView, binding_buttonInclude, customDialogLayout, dialogTitleTextView, layoutScroll);
                }
            }
        }
        // id here is buttonInclude, dialogTitleTextView or layoutScroll, whichever lookup failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
