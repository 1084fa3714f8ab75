/*
 * Inflates one activity card row and binds its description, reward count, cash, image and survey
 * state. The constructor gives quantityTextView a mode 0 (survey) ActivityClickListener and
 * rewardTextView a mode 1 (reward) one. Both read the listener field, so taps do nothing until a
 * listener is set, which ActivityViewHolder does.
 */
package activities

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import currency.CurrencyType
import app.databinding.OrderItemBinding4
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import java.math.BigDecimal

class ActivityView : FrameLayout {

	val binding: OrderItemBinding4
	/**
	 * ActivityClickListener casts this value to ActivityCardPresenter?, so a non-null value of any
	 * other type throws on tap.
	 */
	var listener: BackStateHandler? = null

	constructor(context: Context) : super(context) {
		binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(getContext()), R.layout.view_my_mynx_activity_data, this, true) as OrderItemBinding4
		binding.quantityTextView.setOnClickListener(ActivityClickListener(this, 0))
		val clickListener = ActivityClickListener(this, 1)
		binding.rewardTextView.run {
			setOnClickListener(clickListener)
			// OR-ing the flag adds the underline and keeps the paint flags that are already set.
			paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
		}
	}

	/**
	 * Exactly one of the two survey layouts is visible after this call.
	 */
	fun setSurveyCompleted(isCompleted: Boolean) {
		binding.completeSurveyLayout.visibility = if (isCompleted) VISIBLE else GONE
		binding.surveyLayout.visibility = if (isCompleted) GONE else VISIBLE
	}


	// binds the activity's description, reward and cash to the ui
	fun bindReward(description: String, reward: Int, currencyType: CurrencyType, rewardCash: BigDecimal) {
		// bind description
		binding.descriptionTextView.text = description
		// bind reward
		binding.rewardTextView.run {
			// A reward of zero or less hides the text; a reward of 5 shows "5 " followed by the
			// t_reward string.
			if (reward > 0) {
				visibility = VISIBLE
				text = "$reward " + context.getString(R.string.t_reward)
			} else {
				visibility = GONE
			}
		}
		// bind cash
		binding.cashTextView.run {
			// Kotlin's > on BigDecimal uses compareTo, so 0.00 counts as zero and hides the cash
			// text.
			if (rewardCash > BigDecimal.ZERO) {
				visibility = VISIBLE
				val cashFormatted = currencyType.format(rewardCash, true)
				text = "$cashFormatted " + context.getString(R.string.t_cash)
			} else {
				visibility = GONE
			}
		}
		// visibilities
		binding.run {
			// The line and dot are shown whatever the reward and cash values are.
			leftLineView.visibility = VISIBLE
			dotView.visibility = VISIBLE
		}
	}

	// binds image to ui
	fun setImageUrl(imageUrl: String) {
		(Glide.with(context)
			.load(imageUrl)
			.centerCrop() as RequestBuilder<*>)
			.into(binding.iconImageView)
	}

}
