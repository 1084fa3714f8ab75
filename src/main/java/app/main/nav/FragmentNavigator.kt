package app.main.nav

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

class FragmentNavigator(
    viewGroup: FragmentContainerView,
    val fragmentManager: FragmentManager,
) {
    val container: ViewGroup = viewGroup

    /**
     * Starts at -1, which is not a valid index, so no tab counts as selected at first.
     */
    var selectedIndex = -1
}
