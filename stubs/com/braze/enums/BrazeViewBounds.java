// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the size hint given to the image loader.
package com.braze.enums;

public enum BrazeViewBounds {
    NO_BOUNDS
}
