/*
 * Shows the ended-sale panel, made of a description, an icon and a setting text. Taps on the
 * setting text are forwarded through a ViewClickListener built from this view. All child lookup
 * and wiring happens once in init. The listener starts null and can be assigned directly, because
 * it is a public field, or through setOnListener.
 */
package co.valmetro.weply.screen.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import shop.views.ViewClickListener
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import app.databinding.ShopSaleGridBinding
import format.ViewUtils
import shop.ShopEndedListener
import views.ViewFinder

class ShopEndedArtistView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    @JvmField
    var listener: ShopEndedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_ended, this)

        val view: View = this

        // Each required child is looked up by ID. A missing one throws NullPointerException with
        // the resource name, which stops construction.
        val descriptionTextView = ViewFinder.findChildView(view, R.id.descriptionTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.descriptionTextView)}")

        val iconImageView = ViewFinder.findChildView(view, R.id.iconImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.iconImageView)}")

        val settingTextView = ViewFinder.findChildView(view, R.id.settingTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.settingTextView)}")

        ShopSaleGridBinding(view, descriptionTextView, iconImageView, settingTextView, 6)

        ViewUtils.initView(view)
        // The click handler is attached after initView has run on the root. Only the setting text
        // is made clickable here.
        settingTextView.setOnClickListener(ViewClickListener(this, 9))
    }

    /**
     * Has the same effect as assigning the public field. Passing null clears the listener.
     */
    fun setOnListener(listener: ShopEndedListener?) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
