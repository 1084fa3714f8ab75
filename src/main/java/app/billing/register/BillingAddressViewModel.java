/*
 * Holds the billing address screen's two event streams and the shared ShippingSingles instance,
 * and converts a UserBillingAddress entity into the BillingAddressDto request body. The conversion
 * is static and reads only its argument, so it needs no view model instance.
 */
package app.billing.register;

import co.valmetro.weply.entity.UserBillingAddress;
import co.valmetro.weply.repository.remote.dto.request.AddressDto;
import co.valmetro.weply.repository.remote.dto.request.BillingAddressDto;
import co.valmetro.weply.repository.remote.dto.request.PhoneNumberDto;

import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;
import root.detect.EventLiveData;

public final class BillingAddressViewModel extends ArtistShopSessionBase {

    public final EventLiveData addressResult = new EventLiveData();
    public final EventLiveData errorResult = new EventLiveData();
    public final ShippingSingles analytics = ShippingSingles.INSTANCE;

    /**
     * Copies the names and the default flag directly, then nests the nine address parts and the
     * phone's calling code and number in their own DTOs; a null address, getAddress() or
     * getPhoneNumber() result throws NullPointerException.
     */
    public static BillingAddressDto toBillingAddressDto(UserBillingAddress address) {
        String firstName = address.getFirstName();
        String lastName = address.getLastName();
        boolean isDefaultAddress = address.isDefaultAddress();

        AddressDto addressDto = new AddressDto(
                address.getAddress().getAdministrativeArea(),
                address.getAddress().getCountry(),
                address.getAddress().getCountryCode(),
                address.getAddress().getLocality(),
                address.getAddress().getPostalCode(),
                address.getAddress().getSubAdministrativeArea(),
                address.getAddress().getSubLocality(),
                address.getAddress().getSubThoroughfare(),
                address.getAddress().getThoroughfare());

        PhoneNumberDto phoneNumberDto = new PhoneNumberDto(
                address.getPhoneNumber().getCountryCallingCode(),
                address.getPhoneNumber().getNumber());

        return new BillingAddressDto(firstName, lastName, isDefaultAddress, addressDto, phoneNumberDto);
    }
}
