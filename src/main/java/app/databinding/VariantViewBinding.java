/*
 * Holds views for several layouts in ten generic slots plus a variant number. Each constructor
 * decides which layout's view lands in which slot: one takes the variant as a parameter, and the
 * others fix it at 0, 1 or 4. getRoot() picks the root according to the variant. The two static
 * methods inflate a layout, attach it to the parent and wrap its views. The named getters read
 * slots back under one layout's role names and several of them cast, so they give the expected
 * view only for bindings filled the matching way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.TouchEnabledSwitchView;
import co.valmetro.weply.R;

public final class VariantViewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Holds the layout root for variants 0, 2, 3 and 4. In variant 1 it holds a BeNXTextView, and
     * getRoot() returns layoutRoot instead.
     */
    public final View rootView;
    // Layout variant; decides which view getRoot() returns
    public final int variant;
    /**
     * The slots are typed View or BeNXTextView so one class can carry views of different kinds;
     * what a slot holds depends on the constructor that filled it, not on its name.
     */
    public final View layoutRoot;
    public final BeNXTextView titleView;
    public final BeNXTextView descriptionView;
    public final View actionView;
    public final View contentLayout;
    public final View switchView;
    public final View editView;
    public final View startGuideline;
    public final View endGuideline;

    /**
     * This is the only constructor that takes the variant, so it alone can produce variants 2 and
     * 3. It requires BeNXTextView for actionView, contentLayout, switchView and both guideline
     * slots.
     */
    public VariantViewBinding(View rootView, View layoutRoot, BeNXTextView titleView, BeNXTextView descriptionView, BeNXTextView actionView, BeNXTextView contentLayout, BeNXTextView switchView, View editView, BeNXTextView startGuideline, BeNXTextView endGuideline, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.switchView = switchView;
        this.editView = editView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    /**
     * Fixes the variant at 0. The two switch views go into switchView and editView, the guidelines
     * go into their own slots, and getRoot() returns rootView.
     */
    public VariantViewBinding(View rootView, ConstraintLayout layoutRoot, TouchEnabledSwitchView switchView, BeNXTextView titleView, BeNXTextView descriptionView, ConstraintLayout contentLayout, TouchEnabledSwitchView editView, BeNXTextView actionView, Guideline startGuideline, Guideline endGuideline) {
        this.variant = 0;
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.switchView = switchView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.editView = editView;
        this.actionView = actionView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    @Override
    public final View getRoot() {
        // Trace: variant 1 returns layoutRoot, and variant 3 returns rootView cast to
        // LinearLayout. Variants 0, 2 and 4, and any other number, return rootView unchanged.
        switch (this.variant) {
            case 3:
                // The return type is View, so this cast only checks the class: a variant-3 root
                // that is not a LinearLayout throws ClassCastException.
                return (LinearLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.layoutRoot;
            default:
                return this.rootView;
        }
    }

    /**
     * Fixes the variant at 1. The ConstraintLayout goes into layoutRoot, which getRoot() returns,
     * while rootView receives a BeNXTextView.
     */
    public VariantViewBinding(ConstraintLayout layoutRoot, BeNXTextView titleView, BeNXTextView descriptionView, BeNXTextView actionView, Guideline startGuideline, BeNXTextView rootView, BeNXTextView switchView, ConstraintLayout contentLayout, Guideline endGuideline, BeNXTextView editView) {
        this.variant = 1;
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.startGuideline = startGuideline;
        this.rootView = rootView;
        this.switchView = switchView;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.editView = editView;
    }

    /**
     * Fixes the variant at 4, so getRoot() returns rootView. The AppCompatImageView cast in the
     * second argument selects this overload.
     */
    public VariantViewBinding(View rootView, AppCompatImageView layoutRoot, Guideline startGuideline, AppCompatImageView contentLayout, AppCompatImageView switchView, BeNXTextView titleView, BeNXEditText editView, LinearLayoutCompat actionView, Guideline endGuideline, BeNXTextView descriptionView) {
        this.variant = 4;
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.switchView = switchView;
        this.titleView = titleView;
        this.editView = editView;
        this.actionView = actionView;
        this.endGuideline = endGuideline;
        this.descriptionView = descriptionView;
    }

    /**
     * The profile row of the My tab (view_my_profile), added to parent. Variant 2: the name in
     * titleView, the e-mail in descriptionView, the logout link in actionView, the cash in
     * contentLayout and its row in layoutRoot, the rewards in switchView and their row in
     * editView, the two labels in the guideline fields.
     */
    public static VariantViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives root layout params from parent.
        // The addView on the next line then attaches it, so the caller gets a view already in the
        // hierarchy.
        View root = inflater.inflate(R.layout.view_my_profile, parent, false);
        parent.addView(root);
        // An id missing from the layout leaves null in its slot, while a view of another class
        // throws ClassCastException. With variant 2, getRoot() returns root itself.
        return new VariantViewBinding(root, root.findViewById(R.id.cashLinearLayout),
                (BeNXTextView) root.findViewById(R.id.nameTextView), (BeNXTextView) root.findViewById(R.id.emailTextView),
                (BeNXTextView) root.findViewById(R.id.logoutTextView), (BeNXTextView) root.findViewById(R.id.cashTextView),
                (BeNXTextView) root.findViewById(R.id.rewardTextView), root.findViewById(R.id.rewardLinearLayout),
                (BeNXTextView) root.findViewById(R.id.cashLabelTextView), (BeNXTextView) root.findViewById(R.id.rewardLabelTextView), 2);
    }

    /**
     * The counter row of an option in the product detail's option picker
     * (view_shop_detail_option_count), added to parent. Variant 4: the delete icon in layoutRoot,
     * minus in contentLayout, plus in switchView, the price in titleView, the option's name in
     * descriptionView, the count field in editView and their row in actionView.
     */
    public static VariantViewBinding inflateOptionCount(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_shop_detail_option_count, parent, false);
        parent.addView(root);
        // Both guideline slots get null here, so getZipCodeText() returns null on a binding made
        // by this method.
        return new VariantViewBinding(root, (AppCompatImageView) root.findViewById(R.id.deleteImageView), null,
                (AppCompatImageView) root.findViewById(R.id.minusImageView), (AppCompatImageView) root.findViewById(R.id.plusImageView),
                (BeNXTextView) root.findViewById(R.id.priceTextView), (BeNXEditText) root.findViewById(R.id.countEditText),
                (LinearLayoutCompat) root.findViewById(R.id.countLayout), null, (BeNXTextView) root.findViewById(R.id.titleTextView));
    }

    /** The option counter's delete icon (variant 4). */
    public View getDeleteImageView() { return layoutRoot; }

    // The names the profile row reads its views by (variant 2).
    public BeNXTextView getNameTextView() { return titleView; }
    public BeNXTextView getEmailTextView() { return descriptionView; }
    /**
     * The cast succeeds only if actionView holds a BeNXTextView, as the inflate() path puts there.
     * Another view class in that slot throws ClassCastException.
     */
    public BeNXTextView getLogoutTextView() { return (BeNXTextView) actionView; }
    public View getCashLinearLayout() { return layoutRoot; }
    /**
     * contentLayout holds a ConstraintLayout in variants 0 and 1, so this cast needs a binding
     * whose contentLayout is a BeNXTextView, such as one made by inflate().
     */
    public BeNXTextView getCashTextView() { return (BeNXTextView) contentLayout; }
    public View getRewardLinearLayout() { return editView; }
    /**
     * This also casts, so it works only when switchView holds a BeNXTextView, as in bindings made
     * by inflate().
     */
    public BeNXTextView getRewardTextView() { return (BeNXTextView) switchView; }
    /** Variant 3 (the Japan address form): its zip code text, held in endGuideline. */
    public View getZipCodeText() { return endGuideline; }
}
