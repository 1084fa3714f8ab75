/*
 * Holds the views of an address registration form as final fields, set once by the constructor.
 * These include four country-specific address views (Japan, Korea, US, other), a name view, text
 * and edit fields, a scroll view, a submit button and a toolbar. The getters below return the same
 * objects under a second set of names, and a getter's name often differs from the field it
 * returns. For example, getPhoneNumberEditText() returns addressEditText, and getTermsTextView()
 * and getSelectableView() both return detailTextView. Changing what a field holds therefore also
 * changes what every getter that returns it gives back.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.screen.common.view.NameView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressOtherView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class RegisterAddressBinding3 extends ViewDataBinding {
    public final RegisterAddressJapanView japanAddressView;
    public final RegisterAddressKoreaView koreaAddressView;
    public final RegisterAddressOtherView otherAddressView;
    public final RegisterAddressUSView usAddressView;
    public final SolidButton submitButton;
    public final BeNXTextView titleTextView;
    public final BeNXTextView subtitleTextView;
    public final BeNXTextView captionTextView;
    public final NameView nameView;
    public final BeNXTextView phoneTextView;
    public final BeNXEditText addressEditText;
    public final BeNXTextView postalCodeTextView;
    public final BeNXTextView cityTextView;
    public final BeNXTextView stateTextView;
    public final NestedScrollView scrollView;
    public final BeNXTextView countryTextView;
    public final BeNXTextView detailTextView;
    public final BeNXEditText detailEditText;
    public final BeNXTextView errorTextView;
    public final BeNXTextView helperTextView;
    public final BeNXToolbarView toolbarView;

    /**
     * Twenty-one views are passed by position: eleven BeNXTextViews, two BeNXEditTexts and one
     * each of eight other types. Only the order decides which text view becomes titleTextView,
     * subtitleTextView and so on, and a swap of two text views still compiles.
     */
    public RegisterAddressBinding3(Object obj, View view, RegisterAddressJapanView registerAddressJapanView, RegisterAddressKoreaView registerAddressKoreaView, RegisterAddressOtherView registerAddressOtherView, RegisterAddressUSView registerAddressUSView, SolidButton solidButton, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, NameView nameView, BeNXTextView beNXTextView4, BeNXEditText beNXEditText, BeNXTextView beNXTextView5, BeNXTextView beNXTextView6, BeNXTextView beNXTextView7, NestedScrollView nestedScrollView, BeNXTextView beNXTextView8, BeNXTextView beNXTextView9, BeNXEditText beNXEditText2, BeNXTextView beNXTextView10, BeNXTextView beNXTextView11, BeNXToolbarView beNXToolbarView) {
        // As in the other abstract bindings here, 0 is passed first, then the root view and the
        // object.
        super(0, view, obj);
        this.japanAddressView = registerAddressJapanView;
        this.koreaAddressView = registerAddressKoreaView;
        this.otherAddressView = registerAddressOtherView;
        this.usAddressView = registerAddressUSView;
        this.submitButton = solidButton;
        this.titleTextView = beNXTextView;
        this.subtitleTextView = beNXTextView2;
        this.captionTextView = beNXTextView3;
        this.nameView = nameView;
        this.phoneTextView = beNXTextView4;
        this.addressEditText = beNXEditText;
        this.postalCodeTextView = beNXTextView5;
        this.cityTextView = beNXTextView6;
        this.stateTextView = beNXTextView7;
        this.scrollView = nestedScrollView;
        this.countryTextView = beNXTextView8;
        this.detailTextView = beNXTextView9;
        this.detailEditText = beNXEditText2;
        this.errorTextView = beNXTextView10;
        this.helperTextView = beNXTextView11;
        this.toolbarView = beNXToolbarView;
    }

    // The views under their ids (activity_register_shipping_data, in the order ShippingRegisterBinding
    // fills the fields) and the other names the register screen reads them by.
    public RegisterAddressKoreaView getAddressKoreaView() { return koreaAddressView; }
    /**
     * Each country getter returns the field of the same country, so these four stay in step with
     * the address view fields.
     */
    public RegisterAddressJapanView getAddressJapanView() { return japanAddressView; }
    public RegisterAddressUSView getAddressUSView() { return usAddressView; }
    public RegisterAddressOtherView getAddressOtherView() { return otherAddressView; }
    /**
     * The three getTin getters return detailEditText, helperTextView and errorTextView
     * respectively.
     */
    public BeNXEditText getTinEditText() { return detailEditText; }
    public BeNXTextView getTinTextView() { return helperTextView; }
    public BeNXTextView getTinErrorTextView() { return errorTextView; }
    /**
     * The four phone-number getters return addressEditText, postalCodeTextView, phoneTextView and
     * cityTextView, in that order. Code reading these through the phone-number names sees whatever
     * those fields hold.
     */
    public BeNXEditText getPhoneNumberEditText() { return addressEditText; }
    public BeNXTextView getPhoneNumberErrorTextView() { return postalCodeTextView; }
    public BeNXTextView getPhoneNumberDescriptionTextView() { return phoneTextView; }
    public BeNXTextView getPhoneNumberTextView() { return cityTextView; }
    /**
     * getCountryCallingCodeTextView() shares its view with titleTextView, so text set through
     * either name shows in the same place.
     */
    public BeNXTextView getCountryCallingCodeTextView() { return titleTextView; }
    /**
     * getDefaultTextView() and getDefaultAddressView() both return subtitleTextView, so they give
     * the same object.
     */
    public BeNXTextView getDefaultTextView() { return subtitleTextView; }
    public BeNXTextView getDefaultAddressView() { return subtitleTextView; }
    public BeNXTextView getDeleteTextView() { return captionTextView; }
    public BeNXTextView getSelectShippingCountryTextView() { return countryTextView; }
    /**
     * getTermsTextView() and getSelectableView() both return detailTextView.
     */
    public BeNXTextView getTermsTextView() { return detailTextView; }
    public BeNXTextView getSelectableView() { return detailTextView; }
    public BeNXTextView getReadDetailTextView() { return stateTextView; }
    /**
     * Returns the SolidButton stored as submitButton.
     */
    public SolidButton getConfirmTextView() { return submitButton; }
    public BeNXToolbarView getTitleBarView() { return toolbarView; }
}
