// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: a kind of content card.
package com.braze.models.cards;

public class BannerImageCard extends Card {
}
