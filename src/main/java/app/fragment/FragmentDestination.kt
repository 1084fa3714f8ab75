/*
 * Defines a navigation destination that is also a FloatingWindow and takes its class name from the
 * DialogFragmentNavigator XML attributes. Equality and hash code extend the base destination's
 * values with className, so two destinations that differ only in class are not equal.
 */
package app.fragment

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import androidx.navigation.FloatingWindow
import androidx.navigation.Navigator

class FragmentDestination(
    fragmentNavigator: Navigator<FragmentDestination>
) : NavDestination(fragmentNavigator), FloatingWindow {

    var className: String? = null

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FragmentDestination) return false
        return (
                super.equals(other) &&
                        className == other.className
                )
    }

    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        // Uses the usual 31-multiplier combination of the base hash and className. A null
        // className contributes 0.
        result = 31 * result
        val name = className
        return result + (name?.hashCode() ?: 0)
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // The first attribute of the styleable is read as the class name. A missing value leaves
        // any earlier className in place, and the TypedArray is recycled once it has been read.
        val a = context.getResources().obtainAttributes(attrs, androidx.navigation.fragment.R.styleable.DialogFragmentNavigator)
        val className = a.getString(0)
        if (className != null) {
            this.className = className
        }
        a.recycle()
    }
}
