/*
 * Uses one callback class in which state picks the behaviour. States 0 and 2 set result code -1
 * and finish the activity. State 4 takes a pair of times from a back press and either exits or
 * shows a toast. State 5 moves minimumStep to the step at the given index and releases the lock.
 * States 1 and 3, and any value above 5, treat the argument as a Throwable and pass it to
 * BaseExceptionPresenter.handleException.
 */
package app.servicesetting

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.screen.servicesetting.ServiceSettingPresenter
import co.valmetro.weply.screen.common.ExitActivity as AppsFlyerListener

class ServiceSettingCallback(private val presenter: ServiceSettingPresenter, private val state: Int) : (Any?) -> Unit {
    override fun invoke(dummy: Any?) {
        when (state) {
            0 -> {
                presenter.setResultCode(-1)
                presenter.finishActivity()
            }

            1 -> {
                val throwable = dummy as Throwable
                // Kotlin picks the more specific invoke(Throwable) below, so this doesn't recurse
                // into invoke(Any?).
                this.invoke(throwable)
            }

            2 -> {
                presenter.setResultCode(-1)
                presenter.finishActivity()
            }

            3 -> {
                val throwable = dummy as Throwable
                this.invoke(throwable)
            }

            else -> {
                when (state) {
                    4 -> {
                        val list = dummy as List<*>
                        // The list holds two times, earlier first. For example, 1000 and 1300 give
                        // 300: with delayMillis 2000 that exits, and a gap above delayMillis shows
                        // the tap-again toast instead.
                        val interval = (list[1] as Number).toLong() - (list[0] as Number).toLong()

                        if (interval <= presenter.delayMillis) {
                            AppsFlyerListener.start(presenter.activity.hostContext, true)
                        } else {
                            (presenter.activity.getBindingView() as ServiceSettingActivity).showToast(0, presenter.getStringRes(R.string.t_tap_back_button_again_to_exit_app))
                        }
                    }

                    5 -> {
                        val index = dummy as Int
                        // An index with no matching step keeps the current minimumStep, which is
                        // then shown again.
                        presenter.getStep(index)?.let {
                            presenter.minimumStep = it
                        }
                        presenter.showStep(presenter.minimumStep, false)
                        presenter.releaseLock()
                    }

                    else -> {
                        val throwable = dummy as Throwable
                        this.invoke(throwable)
                    }
                }
            }
        }
    }

    fun invoke(e: Throwable) {
        BaseExceptionPresenter.handleException(presenter, e, false, 6)
    }
}
