// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the base of the content card views. a is the click
// handler: the click is counted on the card, and the card's link is opened when it has one.
package com.braze.ui.contentcards.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.braze.models.cards.Card;
import com.braze.ui.actions.UriAction;

public class BaseContentCardView<T extends Card> extends FrameLayout {
    public BaseContentCardView(Context context) { super(context); }

    public static void a(BaseContentCardView<?> view, Card card, UriAction action, View clicked) {
        card.logClick();
        if (action != null && action.getUri() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, action.getUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
    }
}
