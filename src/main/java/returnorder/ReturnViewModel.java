package returnorder;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.f0_2;

import co.valmetro.weply.entity.ReturnInformation;
import co.valmetro.weply.entity.UserShippingAddress;

import java.util.ArrayList;

public final class ReturnViewModel extends d1_2 {
    public long orderId;
    public String returnReason;
    public ReturnInformation returnInformation;
    public ReturnInformation.Category category;
    public UserShippingAddress shippingAddress;
    public final f0_2 liveData = new f0_2();
    /**
     * Both lists and reasonDetail start non-null and empty. returnReason, returnInformation,
     * category and shippingAddress start null, and orderId starts at 0.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();
    public String reasonDetail = "";
}
