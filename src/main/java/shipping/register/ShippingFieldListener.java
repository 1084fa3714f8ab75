package shipping.register;

import app.base.ActivityPresenter;

/**
 * Declares no members of its own and only extends ActivityPresenter.
 */
public interface ShippingFieldListener extends ActivityPresenter {
    /**
     * The form's submit button: the name, the phone number and the TIN, the selected country, and
     * each country form's fields (Korea, Japan, US, the others), of which the country's are used.
     */
    void onSubmitClick(Object consent, String firstName, String lastName, String phoneNumber,
                       String koreaZipCode, String koreaDetailAddress,
                       String japanZipCode, String japanProvince, String japanCity, String japanAddress, String japanAddress2,
                       String tin, String countryCode,
                       String usZipCode, String usState, String usCity, String usAddress, String usAddress2, boolean usFlag,
                       String otherZipCode, String otherState, String otherCity, String otherAddress, String otherAddress2,
                       boolean otherPostalCodeShown, boolean otherFlag);
}
