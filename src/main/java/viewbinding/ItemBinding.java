/*
 * One binding class shared by several layouts: six generally named fields hold each layout's
 * views, and the constructor picked by argument types sets layoutKind to tell the layouts apart.
 * Each constructor stores its arguments in a different mix of fields, so a field's meaning depends
 * on the kind. getRoot chooses the root by kind, and the typed getters cast fields for the one
 * kind they serve, throwing ClassCastException for the others.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;
import co.valmetro.evlera.widget.SmallStrokeButton;

import com.google.android.flexbox.FlexboxLayout;

import binding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    /**
     * Set by each constructor to a value from 0 to 7; getRoot and asLinearLayout switch on it.
     */
    public final int layoutKind;

    /**
     * For kinds 0, 3, 4 and 6 this holds the root, and getRoot returns it instead of rootView.
     */
    public final View imageView;

    public final View labelView;

    public final View subView;

    /**
     * The only field with a fixed view type; every constructor passes a BeNXTextView for it.
     */
    public final BeNXTextView textView;

    public final View stateView;

    /**
     * getRoot returns this only for kinds 1, 2, 5 and 7; for kinds 0, 3, 4 and 6 it holds an inner
     * view.
     */
    public final View rootView;

    /**
     * Kind 5: an image view and four text views, with the root passed in separately.
     */
    public ItemBinding(View rootView, AppCompatImageView imageView, BeNXTextView textView,
                       BeNXTextView labelView, BeNXTextView subView, BeNXTextView stateView) {
        this.layoutKind = 5;
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.labelView = labelView;
        this.subView = subView;
        this.stateView = stateView;
    }

    /**
     * Kind 7: Guidelines fill imageView and subView, and the three text fields hold the text
     * views.
     */
    public ItemBinding(View rootView, BeNXTextView textView,
                       Guideline imageView, BeNXTextView labelView, Guideline subView,
                       BeNXTextView stateView) {
        this.layoutKind = 7;
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.subView = subView;
        this.stateView = stateView;
    }

    @Override
    public final View getRoot() {
        // layoutKind tells which view is the root for the wrapped layout
        switch (this.layoutKind) {
            case 0:
                return (ConstraintLayout) this.imageView;
            // Kinds 3 and 4 both go through asLinearLayout, which casts imageView the same way for
            // either.
            case 3:
                return asLinearLayout();
            case 4:
                return asLinearLayout();
            case 6:
                return (ConstraintLayout) this.imageView;
            // Kinds 1, 2, 5 and 7 keep their root in rootView; an unknown kind also falls through
            // to here.
            default:
                return this.rootView;
        }
    }

    /**
     * Kind 1: imageView holds a FlexboxLayout, labelView the image view, and subView and stateView
     * Guidelines.
     */
    public ItemBinding(View rootView, FlexboxLayout imageView,
                       AppCompatImageView labelView, Guideline subView, BeNXTextView textView,
                       Guideline stateView) {
        this.layoutKind = 1;
        this.rootView = rootView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.subView = subView;
        this.textView = textView;
        this.stateView = stateView;
    }

    /**
     * Only kinds 3 and 4 store a LinearLayoutCompat in imageView; for any other kind the cast
     * throws ClassCastException.
     */
    public final LinearLayoutCompat asLinearLayout() {
        switch (this.layoutKind) {
            case 3:
                return (LinearLayoutCompat) this.imageView;
            default:
                return (LinearLayoutCompat) this.imageView;
        }
    }

    /**
     * Kind 2: labelView holds a FrameLayout, and subView and stateView the two image views that
     * getLockTextView and getPlayImageView read.
     */
    public ItemBinding(View rootView, AppCompatImageView imageView,
                       FrameLayout labelView, AppCompatImageView subView, AppCompatImageView stateView,
                       BeNXTextView textView) {
        this.layoutKind = 2;
        this.rootView = rootView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.subView = subView;
        this.stateView = stateView;
        this.textView = textView;
    }

    /**
     * Kind 4: the root LinearLayoutCompat goes in imageView, and the rootView field takes a text
     * view like the four others.
     */
    public ItemBinding(LinearLayoutCompat imageView,
                       BeNXTextView textView, BeNXTextView labelView,
                       BeNXTextView rootView, BeNXTextView subView, BeNXTextView stateView) {
        this.layoutKind = 4;
        this.imageView = imageView;
        this.textView = textView;
        this.labelView = labelView;
        this.rootView = rootView;
        this.subView = subView;
        this.stateView = stateView;
    }

    /**
     * Kind 3: the root goes in imageView, while rootView here holds an image view rather than the
     * root.
     */
    public ItemBinding(LinearLayoutCompat imageView,
                       LinearLayoutCompat labelView, AppCompatImageView rootView,
                       BeNXTextView textView, LinearLayoutCompat subView,
                       AppCompatImageView stateView) {
        this.layoutKind = 3;
        this.imageView = imageView;
        this.labelView = labelView;
        this.rootView = rootView;
        this.textView = textView;
        this.subView = subView;
        this.stateView = stateView;
    }

    /**
     * Kind 0: the root ConstraintLayout goes in imageView; the stroke and solid buttons go in
     * subView and stateView, where getNegativeTextView and getPositiveTextView read them.
     */
    public ItemBinding(ConstraintLayout imageView,
                       BeNXTextView textView, View rootView,
                       SmallStrokeButton subView, SmallSolidButton stateView, BeNXTextView labelView) {
        this.layoutKind = 0;
        this.imageView = imageView;
        this.textView = textView;
        this.rootView = rootView;
        this.subView = subView;
        this.stateView = stateView;
        this.labelView = labelView;
    }

    /** The views of kind 2 (view_my_mynx_subreward) under their roles. */
    public AppCompatImageView getLockTextView() {
        return (AppCompatImageView) subView;
    }

    public AppCompatImageView getPlayImageView() {
        return (AppCompatImageView) stateView;
    }

    /** The views of kind 0 (evlera_vertical_button_dialog) under their roles. */
    public BeNXTextView getTitleTextView() {
        return (BeNXTextView) labelView;
    }

    /**
     * Returns textView without a cast, so it works for any kind and gives whatever text view that
     * kind stored.
     */
    public BeNXTextView getDescriptionTextView() {
        return textView;
    }

    public SmallSolidButton getPositiveTextView() {
        return (SmallSolidButton) stateView;
    }

    public SmallStrokeButton getNegativeTextView() {
        return (SmallStrokeButton) subView;
    }

    /**
     * Kind 6: the root ConstraintLayout goes in imageView, an edit text in rootView, and a second
     * ConstraintLayout in subView.
     */
    public ItemBinding(ConstraintLayout imageView,
                       BeNXTextView textView, BeNXEditText rootView, ConstraintLayout subView,
                       BeNXTextView labelView, BeNXTextView stateView) {
        this.layoutKind = 6;
        this.imageView = imageView;
        this.textView = textView;
        this.rootView = rootView;
        this.subView = subView;
        this.labelView = labelView;
        this.stateView = stateView;
    }
}
