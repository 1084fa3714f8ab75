/*
 * Shows shipping details on the shop detail page: a title, a policy heading and policy text, a
 * free-shipping price, a description and a caution block. The constructor inflates the layout and
 * builds the binding by looking up each required child by id, throwing at once if any is absent.
 * After that, setters change text and visibility. setShippingPolicy and setNoShippingPolicy switch
 * the same title and heading between a fee layout and a country layout.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

import databinding.ViewShopDetailShippingInformationBinding
import views.ViewFinder

class ShopDetailShippingInformationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ViewShopDetailShippingInformationBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_detail_shipping_information, this)
        // Every required child is looked up; the id of the first missing one is reported.
        binding = run {
            // missingId is moved forward before each lookup, so when a check fails it names the
            // view that was just not found. For example, if descriptionTextView is absent, the
            // chain falls through with missingId set to descriptionTextView.
            var missingId = R.id.cautionLayout
            val cautionLayout = ViewFinder.findChildViewById(this, R.id.cautionLayout) as LinearLayout?
            if (cautionLayout != null) {
                missingId = R.id.cautionTextView
                // cautionTextView, both guidelines and settingTextView are checked only for
                // presence; they are not passed to the binding.
                if (ViewFinder.findChildViewById(this, R.id.cautionTextView) as BeNXTextView? != null) {
                    missingId = R.id.descriptionTextView
                    val descriptionTextView = ViewFinder.findChildViewById(this, R.id.descriptionTextView) as BeNXTextView?
                    if (descriptionTextView != null) {
                        missingId = R.id.endGuideLine
                        if (ViewFinder.findChildViewById(this, R.id.endGuideLine) as Guideline? != null) {
                            missingId = R.id.freeShippingPriceTextView
                            val freeShippingPriceTextView = ViewFinder.findChildViewById(this, R.id.freeShippingPriceTextView) as BeNXTextView?
                            if (freeShippingPriceTextView != null) {
                                missingId = R.id.settingTextView
                                if (ViewFinder.findChildViewById(this, R.id.settingTextView) as BeNXTextView? != null) {
                                    missingId = R.id.shippingPolicyTextView
                                    val shippingPolicyTextView = ViewFinder.findChildViewById(this, R.id.shippingPolicyTextView) as BeNXTextView?
                                    if (shippingPolicyTextView != null) {
                                        missingId = R.id.shippingPolicyTitleTextView
                                        val shippingPolicyTitleTextView = ViewFinder.findChildViewById(this, R.id.shippingPolicyTitleTextView) as BeNXTextView?
                                        if (shippingPolicyTitleTextView != null) {
                                            missingId = R.id.startGuideLine
                                            if (ViewFinder.findChildViewById(this, R.id.startGuideLine) as Guideline? != null) {
                                                missingId = R.id.titleTextView
                                                val titleTextView = ViewFinder.findChildViewById(this, R.id.titleTextView) as BeNXTextView?
                                                if (titleTextView != null) {
                                                    // This is reached only when every lookup succeeded,
                                                    // and return@run skips the throw below.
                                                    return@run ViewShopDetailShippingInformationBinding(this, cautionLayout, descriptionTextView, freeShippingPriceTextView, shippingPolicyTextView, shippingPolicyTitleTextView, titleTextView)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the id's full package:type/entry name, which makes the message
            // readable.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun setCautionVisible(isTrue: Boolean) {
        // GONE rather than INVISIBLE, so a hidden part takes no space in the layout.
        binding.cautionLayout.visibility = if (isTrue) { View.VISIBLE } else { View.GONE }
    }

    fun setDescription(description: String) {
        binding.descriptionTextView.text = description
    }

    fun setDescriptionVisible(isTrue: Boolean) {
        binding.descriptionTextView.visibility = if (isTrue) { View.VISIBLE } else { View.GONE }
    }

    fun setFreeShippingCost(text: String) {
        binding.freeShippingPriceTextView.text = text
    }

    fun setFreeShippingCostVisible(isTrue: Boolean) {
        binding.freeShippingPriceTextView.visibility = if (isTrue) { View.VISIBLE } else { View.GONE }
    }

    /**
     * Country layout: the heading shows the country name in regular weight, and the policy text is
     * hidden.
     */
    fun setNoShippingPolicy(country: String) {
        binding.run {
            titleTextView.text = resources.getString(R.string.t_shipping_country_region)

            shippingPolicyTitleTextView.run {
                typeface = Typeface.DEFAULT
                this.text = country
            }

            shippingPolicyTextView.visibility = View.GONE
        }
    }

    /**
     * Fee layout: a bold fixed heading, with the policy text filled in and made visible again.
     * Both policy setters overwrite the title, heading and policy visibility, so whichever runs
     * last decides the state.
     */
    fun setShippingPolicy(shippingPolicy: String) {
        binding.run {
            titleTextView.text = resources.getString(R.string.t_shop_detail_shipping_fee)

            shippingPolicyTitleTextView.run {
                typeface = Typeface.DEFAULT_BOLD
                this.text = shippingPolicyTitleTextView.resources.getString(R.string.t_shipping_country_fee)
            }

            shippingPolicyTextView.run {
                this.text = shippingPolicy
                visibility = View.VISIBLE
            }
        }
    }

    fun setShippingPolicyVisible(isTrue: Boolean) {
        // Changes only the policy text's visibility. The title and heading keep whatever the last
        // policy setter wrote.
        binding.shippingPolicyTextView.visibility = if (isTrue) { View.VISIBLE } else { View.GONE }
    }
}
