package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import co.valmetro.weply.entity.Badge;

public final class BadgeViewModel extends ViewModel {
    public final f0_2 noticeData;
    public final f0_2 eventData;
    public final f0_2 badgeData;
    public final f0_2 tabData;
    public final f0_2 profileData;
    public boolean newNotice;
    public boolean newEvent;
    public boolean newBadge;


    /**
     * Five fresh f0_2 holders are created here and never replaced. The three flags start false.
     */
    public BadgeViewModel() {
        this.noticeData = new f0_2();
        this.eventData = new f0_2();
        this.badgeData = new f0_2();
        this.tabData = new f0_2();
        this.profileData = new f0_2();
        // The Badge is not kept; only its constructor runs.
        new Badge();
    }
}
