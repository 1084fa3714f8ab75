// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: a content card; a click is counted here.
package com.braze.models.cards;

public class Card {
    private boolean clicked;

    public boolean isClicked() { return clicked; }

    public boolean logClick() {
        clicked = true;
        return true;
    }
}
