package app.address4;

/**
 * The edit button of an address row (AddressInfoView) was tapped.
 */
public interface AddressFormCallback {
    void onRegisterClicked();
}
