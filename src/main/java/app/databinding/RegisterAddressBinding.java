/*
 * Holds the views of an address entry form as public final fields set once by the constructor:
 * four country-specific address views, a name view, an edit text, ten numbered text views, a
 * scroll view, a toolbar and a button. The getters add further names over the same fields, so
 * several of them return the same object. Code that reads one view under two names is working with
 * a single shared view.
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

public abstract class RegisterAddressBinding extends ViewDataBinding {

    public final RegisterAddressJapanView japanAddressView;

    public final RegisterAddressKoreaView koreaAddressView;

    public final RegisterAddressOtherView otherAddressView;

    public final RegisterAddressUSView usAddressView;

    public final SolidButton button;

    public final BeNXTextView firstTextView;

    public final BeNXTextView secondTextView;

    public final BeNXTextView thirdTextView;

    public final NameView nameView;

    public final BeNXTextView fourthTextView;

    public final BeNXEditText editText;

    public final BeNXTextView fifthTextView;

    public final BeNXTextView sixthTextView;

    public final BeNXTextView seventhTextView;

    public final NestedScrollView scrollView;

    public final BeNXTextView eighthTextView;

    public final BeNXTextView ninthTextView;

    public final BeNXTextView tenthTextView;

    public final BeNXToolbarView toolbarView;

    /**
     * Arguments are stored in their declared order, one to one with the fields. The ten
     * BeNXTextViews are told apart only by position, so firstTextView receives the first of them
     * and tenthTextView the tenth.
     */
    public RegisterAddressBinding(Object obj, View view, RegisterAddressJapanView registerAddressJapanView, RegisterAddressKoreaView registerAddressKoreaView, RegisterAddressOtherView registerAddressOtherView, RegisterAddressUSView registerAddressUSView, SolidButton solidButton, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, NameView nameView, BeNXTextView beNXTextView4, BeNXEditText beNXEditText, BeNXTextView beNXTextView5, BeNXTextView beNXTextView6, BeNXTextView beNXTextView7, NestedScrollView nestedScrollView, BeNXTextView beNXTextView8, BeNXTextView beNXTextView9, BeNXTextView beNXTextView10, BeNXToolbarView beNXToolbarView) {
        super(0, view, obj);
        this.japanAddressView = registerAddressJapanView;
        this.koreaAddressView = registerAddressKoreaView;
        this.otherAddressView = registerAddressOtherView;
        this.usAddressView = registerAddressUSView;
        this.button = solidButton;
        this.firstTextView = beNXTextView;
        this.secondTextView = beNXTextView2;
        this.thirdTextView = beNXTextView3;
        this.nameView = nameView;
        this.fourthTextView = beNXTextView4;
        this.editText = beNXEditText;
        this.fifthTextView = beNXTextView5;
        this.sixthTextView = beNXTextView6;
        this.seventhTextView = beNXTextView7;
        this.scrollView = nestedScrollView;
        this.eighthTextView = beNXTextView8;
        this.ninthTextView = beNXTextView9;
        this.tenthTextView = beNXTextView10;
        this.toolbarView = beNXToolbarView;
    }

    // The views under the names the billing form reads them by (activity_register_billing_address_data,
    // in the order RegisterAddressBinding2 fills the fields: calling code, default, delete, phone
    // description, phone number, phone error, phone label, read detail, country, copy from a shipping
    // address, terms).
    public SolidButton getSubmitButton() { return button; }
    /**
     * Same object as getSubmitButton(): both read button, so a change made through either name
     * shows through the other.
     */
    public SolidButton getConfirmTextView() { return button; }
    public BeNXTextView getTitleTextView() { return firstTextView; }
    /**
     * Also firstTextView, like getTitleTextView(); the two names never refer to different views.
     */
    public BeNXTextView getCountryCallingCodeTextView() { return firstTextView; }
    public BeNXTextView getSubtitleTextView() { return secondTextView; }
    /**
     * getSubtitleTextView() and this getter both return secondTextView.
     */
    public BeNXTextView getDefaultTextView() { return secondTextView; }
    public BeNXTextView getMessageTextView() { return thirdTextView; }
    /**
     * Shares thirdTextView with getMessageTextView().
     */
    public BeNXTextView getDeleteTextView() { return thirdTextView; }
    /**
     * fourthTextView is reached through this name and no other getter.
     */
    public BeNXTextView getPhoneTextView() { return fourthTextView; }
    public BeNXEditText getInputEditText() { return editText; }
    /**
     * From here down, each numbered text view has a single getter: fifth to error, sixth to label,
     * seventh to link, eighth to country, ninth to detail and tenth to agreement.
     */
    public BeNXTextView getErrorTextView() { return fifthTextView; }
    public BeNXTextView getLabelTextView() { return sixthTextView; }
    public BeNXTextView getLinkTextView() { return seventhTextView; }
    public BeNXTextView getCountryTextView() { return eighthTextView; }
    public BeNXTextView getDetailTextView() { return ninthTextView; }
    /**
     * Last of the accessors; the address views, nameView, scrollView and toolbarView are reached
     * only through their public fields.
     */
    public BeNXTextView getAgreementView() { return tenthTextView; }
}
