/*
 * Defines a navigation destination that takes its class name from the FragmentNavigator XML
 * attributes. Unlike FragmentDestination, it is not a FloatingWindow. Equality, hash code and text
 * form all add className to the base destination's values.
 */
package app.fragment

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

class FragmentDestinationInfo(navigator: Navigator<out FragmentDestinationInfo>) : NavDestination(navigator) {

    var className: String? = null

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FragmentDestinationInfo)
            return false
        return super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        // Uses the same combination as FragmentDestination: 31 times the base hash, plus the
        // className hash or 0 when className is null.
        result = 31 * result
        val name = className
        return result + (name?.hashCode() ?: 0)
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        // The first attribute of the FragmentNavigator styleable supplies the class name. If it is
        // absent, the current className is kept, and the TypedArray is recycled either way.
        val a = context.getResources().obtainAttributes(attrs, androidx.navigation.fragment.R.styleable.FragmentNavigator)
        val className = a.getString(0)
        if (className != null) {
            this.className = className
        }
        a.recycle()
    }

    /**
     * Appends " class=" and then the name, or the literal text "null" when no class name is set,
     * to the base description.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        sb.append(" class=")
        val name = className
        if (name == null) {
            sb.append("null")
        } else {
            sb.append(name)
        }
        return sb.toString()
    }
}
