/*
 * An image button acts as a checkable toggle whose checked state is stored as the view's selected
 * state. Construction from XML reads android:checked, and each click flips the state and notifies
 * an optional listener.
 */
package co.evlera.account.ui.widget.simpledialog.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import co.evlera.account.R

internal class ToggleImageButton : AppCompatImageButton, Checkable {

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setChecked(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setChecked(attrs)
    }

    /**
     * The context-only constructor skips this, so that path starts unchecked. A missing attribute
     * reads as false.
     */
    private fun setChecked(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.WaToggleImageButton).apply {
            val checked = getBoolean(
                R.styleable.WaToggleImageButton_android_checked, false
            )
            setChecked(checked)
            recycle()
        }
    }

    /**
     * The listener is called on every call, even when the value does not change. During
     * construction it is still null.
     */
    override fun setChecked(checked: Boolean) {
        isSelected = checked
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun isChecked(): Boolean {
        return isSelected
    }

    override fun toggle() {
        setChecked(!isChecked)
    }

    /**
     * Toggling before super means click listeners already see the new state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: ToggleImageButton, isChecked: Boolean)
    }
}
