/*
 * Holds the state of a return request across screens. It keeps the return's id, country, reason
 * and written detail, its category and information, the pick-up address, and the photos and
 * attachments chosen so far.
 */
package returnorder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.valmetro.weply.entity.ReturnInformation;
import co.valmetro.weply.entity.UserShippingAddress;

import java.util.ArrayList;

public final class ReturnViewModel extends ViewModel {
    public long returnId;
    public String shippingCountry;
    public String returnReason;
    public ReturnInformation returnInformation;
    public ReturnInformation.Category category;
    public UserShippingAddress shippingAddress;
    /**
     * Raw MutableLiveData with no type argument, so observers receive values typed as Object.
     */
    public final MutableLiveData liveData = new MutableLiveData();
    public final ArrayList<android.net.Uri> photos = new ArrayList<>();
    public final ArrayList<com.zhihu.matisse.internal.entity.Item> attachments = new ArrayList<>();
    /**
     * Starts empty rather than null, so reading it before any input yields "".
     */
    public String reasonDetail = "";

    /** The shipping group of the order's return information, whose addresses the pick-up address is chosen from. */
    public long getShippingGroupId() {
        // returnInformation must be set before this is called; while it is null, this throws
        // NullPointerException.
        return returnInformation.getShippingGroupId();
    }
}
