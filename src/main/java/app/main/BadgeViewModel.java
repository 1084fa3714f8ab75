package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.download.DeepLinkParser;
import co.valmetro.weply.entity.Badge;
import kotlin.Pair;

public final class BadgeViewModel extends ViewModel {
    public final MutableLiveData<DeepLinkParser> noticeData;
    public final MutableLiveData<Pair<Integer, Boolean>> eventData;
    public final MutableLiveData<Badge> badgeData;
    public final MutableLiveData<Pair<Integer, Boolean>> tabSelection;
    public final MutableLiveData<Object> profileData;
    public boolean newNotice;
    public boolean newEvent;
    public boolean newBadge;
    /** Set when the shop home is to skip its next load of the stored notification settings. */
    public boolean allShops;
    /** Whether a notice (newEvent) or an event (newBadge) is new, as the My tab's rows follow them. */
    public final MutableLiveData<Boolean> newEventData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> newBadgeData = new MutableLiveData<>();


    /**
     * Five fresh MutableLiveData holders are created here and never replaced. The three flags start false.
     */
    public BadgeViewModel() {
        this.noticeData = new MutableLiveData<>();
        this.eventData = new MutableLiveData<>();
        this.badgeData = new MutableLiveData<>();
        this.tabSelection = new MutableLiveData<>();
        this.profileData = new MutableLiveData<>();
        // The Badge is not kept; only its constructor runs.
        new Badge();
    }

    /** The names the My tab's welcome view reads the notice and event flags by. */
    public boolean isVerified() {
        return newEvent;
    }

    public boolean getShowVerifiedImage() {
        return newBadge;
    }
}
