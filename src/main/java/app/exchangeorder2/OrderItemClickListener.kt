package app.exchangeorder2

import android.view.View
import app.databinding.RecyclerButtonBinding
import app.exchangeorder.ExchangeOrderState1View
import co.valmetro.weply.screen.my.orders.exchange_order.state1.ExchangeOrderState1FragmentPresenter

/**
 * 주문 아이템 클릭 리스너
 * action 0 : 아이템 뷰를 클릭한 경우
 * 1 : 선택 상태를 변경하려는 경우
 */
class OrderItemClickListener(val view: ExchangeOrderItemView, val action: Int) :
    View.OnClickListener {

    /**
     * Action 0 forwards to the select view's click, so row taps and select-view taps both go
     * through the toggle in the else branch.
     */
    override fun onClick(v: View?) {
        // 아이템 터치
        if (action == 0) {
            view.binding.checkImageView.performClick()
        }
        // 아이템 선택 상태 변경
        else {
            // The new state is the inverse of the select view's current flag, read before
            // setChecked writes it.
            val checked: Boolean = !view.binding.checkImageView.isSelected
            // 선택 상태 변경
            view.setChecked(checked)

            // 선택 상태 상위에 반영
            (view.listener as ExchangeOrderItemPresenterListener?)?.let { listener ->
                val selected = view.binding.checkImageView.isSelected
                // Written before the confirm-button check below, which reads checked flags from
                // the sheet's item list.
                listener.holder.item?.checked = selected

                /**
                 * 체크된 아이템이 하나라도 있을 때만 확인 버튼 활성화.
                 */
                listener.adapter.presenterHolder?.let {
                    // Throws ClassCastException if the owner's presenter is of another type.
                    val presenter = it.owner.getPresenter() as ExchangeOrderState1FragmentPresenter
                    // The button is updated only when the presenter is unlocked, and releaseLock
                    // runs only in that branch.
                    if (!presenter.isLocked()) {
                        (presenter.fragment.attachedView() as ExchangeOrderState1View).apply {
                            // 선택한 모든 아이템의 선택 상태 확인
                            (binding as RecyclerButtonBinding).confirmButton.isEnabled =
                                presenter.viewModel.exchangeInformation?.orderItemList?.any { item ->
                                    item.checked
                                } ?: false
                        }
                        presenter.releaseLock()
                    }
                }
            }

        }
    }
}
