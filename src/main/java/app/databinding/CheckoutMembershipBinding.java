/*
 * Holds typed references to the sixteen views of the checkout membership form, each found by id
 * under the root the binding is built on. inflate() attaches the layout's content to the given
 * parent and then builds the binding on that parent. The parent itself therefore becomes rootView,
 * and every lookup searches the parent's whole subtree. The private constructor calls require()
 * once per field. The first id that finds no view stops construction with an exception, so a
 * caller never gets a binding whose fields hold null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.weply.R;

/**
 * The views of view_shop_checkout_membership, which MembershipView inflates into itself.
 */
public final class CheckoutMembershipBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate(), not the inflated layout's own top view, because
     * inflate() hands parent to the constructor.
     */
    public final View rootView;
    public final BeNXTextView descriptionMembershipTextView;
    public final BeNXTextView fixedEmailTextView;
    public final BeNXTextView acceptableFormsTextView;
    public final BeNXTextView guideFirstNameTextView;
    public final BeNXTextView topNameTextView;
    public final BeNXEditText topNameEditText;
    public final BeNXTextView bottomNameTextView;
    public final BeNXEditText bottomNameEditText;
    public final ConstraintLayout secondNameLayout;
    public final BeNXTextView secondTopNameTextView;
    public final BeNXEditText secondTopNameEditText;
    public final BeNXTextView secondBottomNameTextView;
    public final BeNXEditText secondBottomNameEditText;
    public final BeNXTextView countryTextView;
    public final BeNXTextView selectCountryTextView;
    public final BeNXTextView selectedGenderTextView;

    /**
     * If require() throws at a missing id, the fields after that one are never assigned and no
     * binding is returned.
     */
    private CheckoutMembershipBinding(View rootView) {
        this.rootView = rootView;
        this.descriptionMembershipTextView = require(rootView, R.id.descriptionMembershipTextView);
        this.fixedEmailTextView = require(rootView, R.id.fixedEmailTextView);
        this.acceptableFormsTextView = require(rootView, R.id.acceptableFormsTextView);
        this.guideFirstNameTextView = require(rootView, R.id.guideFirstNameTextView);
        this.topNameTextView = require(rootView, R.id.topNameTextView);
        this.topNameEditText = require(rootView, R.id.topNameEditText);
        this.bottomNameTextView = require(rootView, R.id.bottomNameTextView);
        this.bottomNameEditText = require(rootView, R.id.bottomNameEditText);
        this.secondNameLayout = require(rootView, R.id.secondNameLayout);
        this.secondTopNameTextView = require(rootView, R.id.secondTopNameTextView);
        this.secondTopNameEditText = require(rootView, R.id.secondTopNameEditText);
        this.secondBottomNameTextView = require(rootView, R.id.secondBottomNameTextView);
        this.secondBottomNameEditText = require(rootView, R.id.secondBottomNameEditText);
        this.countryTextView = require(rootView, R.id.countryTextView);
        this.selectCountryTextView = require(rootView, R.id.selectCountryTextView);
        this.selectedGenderTextView = require(rootView, R.id.selectedGenderTextView);
    }

    /** Inflates view_shop_checkout_membership into parent (attached) and finds its views; a missing one fails by name. */
    public static CheckoutMembershipBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, LayoutInflater returns the parent rather than the new view,
        // which is why the next line builds the binding on parent.
        inflater.inflate(R.layout.view_shop_checkout_membership, parent, true);
        return new CheckoutMembershipBinding(parent);
    }

    /**
     * The cast to T is unchecked and erased. A view of the wrong class at an id fails with
     * ClassCastException where the result is assigned to a typed field, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the view instead of showing a raw integer.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
