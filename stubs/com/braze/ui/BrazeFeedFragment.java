// Stand-in for the Braze SDK (com.braze:android-sdk-ui), which no registry here serves: the news feed fragment. n is its refresh step: the
// stand-in has no feed to fetch.
package com.braze.ui;

import androidx.fragment.app.Fragment;

public class BrazeFeedFragment extends Fragment {
    public static void n(BrazeFeedFragment fragment) {
    }
}
