/*
 * When a child fragment attaches, its tag is removed from the owner's childTags. Only if the tag
 * was present is the owner's lifecycleObserver passed to the fragment's lifecycle, so each pending
 * tag acts at most once.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentAttachListener(val owner: ChildFragmentHost) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        val tag = childFragment.tag
        if (owner.childTags.remove(tag)) {
            childFragment.lifecycle.a(owner.lifecycleObserver)
        }
    }

}
