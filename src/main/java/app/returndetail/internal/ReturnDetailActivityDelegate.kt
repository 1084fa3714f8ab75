package app.returndetail.internal

import android.content.Context
import co.valmetro.weply.R
import app.databinding.ReturnDetailBinding
import delegate.BaseViewDelegate
import mvp.ViewHost

class ReturnDetailActivityDelegate(
    host: ViewHost
) : BaseViewDelegate(host), ReturnDetailView {

    /**
     * The layout must be set before requireBinding is called. The back button maps to case 0 and
     * cancel to case 1 of ReturnDetailClickListener.
     */
    override fun onCreateView(context: Context) {
        setContentView(R.layout.activity_return_detail_data)
        val binding = requireBinding() as ReturnDetailBinding
        binding.toolbarView.setOnBackClickListener(ReturnDetailClickListener(this, 0))
        binding.returnDetailItemsView.setListener(ReturnDetailCallback(this))
        binding.cancelTextView.setOnClickListener(ReturnDetailClickListener(this, 1))
    }
}
