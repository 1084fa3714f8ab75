package app.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.valmetro.weply.R

abstract class ActivityViewBase(val activity: BaseActivity2) {
    lateinit var binding: ViewDataBinding

    abstract fun bindContext(context: Context)

    fun getPresenter(): app.base.ActivityPresenter {
        // Throws if the activity's presenter is not an ActivityPresenter.
        return activity.getPresenter2() as app.base.ActivityPresenter
    }

    fun getQuantityText(quantity: Int): String {
        // Zero selects the quantity-1 plural form but still formats 0, e.g. getQuantityText(0)
        // uses form 1 with argument 0.
        return if (quantity == 0) {
            // Reads hostContext, which is set in BaseActivity2.onCreate.
            activity.hostContext.getResources()
                .getQuantityString(R.plurals.result_counts, 1, quantity)
        } else {
            activity.hostContext.getResources()
                .getQuantityString(R.plurals.result_counts, quantity, quantity)
        }
    }

    fun getText2(@StringRes resId: Int): String {
        return activity.hostContext.resources.getString(resId)
    }

    fun getFormattedText2(@StringRes resId: Int, vararg formatArgs: Any): String {
        return activity.hostContext.resources.getString(resId, *formatArgs)
    }

    fun inflateContent(@LayoutRes layoutId: Int) {
        // Replaces the activity's content view and keeps the binding.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layoutId)
    }
}
