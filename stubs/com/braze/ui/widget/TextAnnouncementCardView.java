// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: a content card's view. c is its click handler:
// the click is counted on the card.
package com.braze.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.braze.models.cards.TextAnnouncementCard;

public class TextAnnouncementCardView extends FrameLayout {
    public TextAnnouncementCardView(Context context) { super(context); }

    public static void c(TextAnnouncementCardView view, TextAnnouncementCard card, View clicked) {
        card.logClick();
    }
}
