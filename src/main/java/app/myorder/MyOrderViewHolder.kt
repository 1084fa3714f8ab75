/*
 * Keeps the sheet bound to a row and reports a tap on the whole row through ClickDispatcher with
 * TYPE_CLICK_LAYOUT and the adapter.
 */
package app.myorder

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.ReturnExchangeOrderSheet
import app.ui.click.ClickDispatcher

class MyOrderViewHolder(val adapter: MyOrderAdapter, val view: MyOrderView) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * No branch in onCreateViewHolder matches this value; 0 reaches the default branch, which
         * builds this holder.
         */
        const val VIEW_TYPE = 0
    }

    var sheet: ReturnExchangeOrderSheet? = null

    init {
        // 아이템 선택 이벤트 설정
        view.setOnClickListener(ClickDispatcher(MyOrderAdapter.TYPE_CLICK_LAYOUT, this, adapter))
    }

}
