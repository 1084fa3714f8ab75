/*
 * Immutable value holding notice and event flags plus a time, with value-based equals, hashCode
 * and toString.
 */
package app.main;

import app.dialog.StringFormatter;

import text.StringUtils;

public final class NewBadge {
    public final boolean isNewNotice;
    public final boolean isNewEvent;
    public final long maxTime;
    public final boolean hasNew;


    public NewBadge(boolean isNewNotice, boolean isNewEvent, long maxTime) {
        this.isNewNotice = isNewNotice;
        this.isNewEvent = isNewEvent;
        this.maxTime = maxTime;
        // hasNew is derived once: NewBadge(false, true, 10) gives true, and only both flags false
        // gives false.
        this.hasNew = isNewNotice | isNewEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewBadge)) {
            return false;
        }
        // hasNew is not compared because it follows from the two flags checked here.
        NewBadge badge = (NewBadge) obj;
        if (this.isNewNotice != badge.isNewNotice) {
            return false;
        }
        if (this.isNewEvent != badge.isNewEvent) {
            return false;
        }
        return this.maxTime == badge.maxTime;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isNewNotice);
        // Starts from Boolean.hashCode (1231 for true, 1237 for false), folds in isNewEvent
        // through StringUtils.mixHash, then adds Long.hashCode of maxTime.
        result = StringUtils.mixHash(this.isNewEvent, result * 31, 31);
        return result + Long.hashCode(this.maxTime);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewBadge(isNewNotice=");
        sb.append(this.isNewNotice);
        sb.append(", isNewEvent=");
        sb.append(this.isNewEvent);
        sb.append(", maxTime=");
        return StringFormatter.appendEnd(sb, this.maxTime, ")");
    }
}
