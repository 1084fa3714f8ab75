/*
 * Acts as the survey presenter's callbacks, chosen by kind. Kind 3 turns a loaded Survey into list
 * items, kind 0 shows such a list, kind 1 returns a reward result and closes the screen, and kind
 * 2 or any other kind passes a Throwable to BaseExceptionPresenter. Each kind casts value to the
 * type it expects, so a mismatched value throws ClassCastException.
 */
package survey

import android.content.Intent
import app.support.LambdaBase
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.RewardResult
import co.valmetro.weply.entity.Survey
import co.valmetro.weply.entity.parcel.RewardResultParcel
import co.valmetro.weply.screen.my.mynx.survey.SurveyPresenter
import io.reactivex.Single

class SurveyResultHandler(
    val presenter: SurveyPresenter,
    val kind: Int
) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = value as List<AnyItem>
                val binding = presenter.activity.getBindingView() as SurveyFragment
                binding.adapter.setItems(item)
                binding.adapter.notifyDataSetChanged()
                // The lock is released only after the adapter holds the new items.
                presenter.releaseLock()
                Unit
            }
            1 -> {
                val item = value as RewardResult
                presenter.setResultIntent(Intent().putExtra("rewardResult", RewardResultParcel(item)))
                presenter.finishActivity()
                Unit
            }
            2 -> {
                val item = value as Throwable
                // Here kind is 2, so handleException always runs.
                when (kind) {
                    2 -> BaseExceptionPresenter.handleException(presenter, item)
                    else -> BaseExceptionPresenter.handleError(presenter, item)
                }
                Unit
            }
            3 -> {
                val item = value as Survey
                presenter.survey = item
                val items = mutableListOf<AnyItem>()
                var type = 1
                val element = item.title
                items.add(AnyItem(type, element))
                for (question in item.questionList) {
                    // Subjective is checked first, so a question flagged both subjective and
                    // multiple selection gets type 11.
                    type = when {
                        question.isSubjective -> 11
                        question.isMultipleSelection -> 10
                        else -> 9
                    }
                    if (question.openableQuestionId > 0) question.enabled = false
                    items.add(AnyItem(type, question))
                }
                // For example, a survey with two questions yields four items: the title at 0, the
                // questions at 1 and 2, and this type 3 item at 3.
                items.add(AnyItem(3, true))

                // Unlike the other kinds, this returns the list as a Single on the computation
                // scheduler instead of Unit.
                Single.just(items)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            }
            else -> {
                val item = value as Throwable
                // Kind is never 2 here, so handleError always runs.
                when (kind) {
                    2 -> BaseExceptionPresenter.handleException(presenter, item)
                    else -> BaseExceptionPresenter.handleError(presenter, item)
                }
                Unit
            }
        }
    }
}
