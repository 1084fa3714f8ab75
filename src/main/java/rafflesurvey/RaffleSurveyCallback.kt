package rafflesurvey

import android.net.Uri
import api.ApiGateway
import api.WeplyApi
import app.async.LambdaDispatcher
import app.support.LambdaBase
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.entity.RaffleResult
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The raffle survey's submit steps (ClickDispatcher kind 5). Kind 2 uploads one picked photo and
 * makes the uploaded file's name the question's answer; kinds 3 and 5 take the server's result of
 * the submit and open its page; kinds 4 and 6 report a failed upload or submit.
 */
class RaffleSurveyCallback(val presenter: RaffleSurveyPresenter, val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val question = p1 as RaffleQuestion
            val uri = Uri.parse(question.subjective)
            val resolver = presenter.activity.hostContext.contentResolver
            val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            val part = MultipartBody.Part.createFormData(
                "file", uri.lastPathSegment ?: "photo", bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
            )
            @Suppress("UNCHECKED_CAST")
            val upload = ApiGateway.call { api: Any? -> (api as WeplyApi).uploadFile(part).map { it.getFileInformation() } } as Single<Any?>
            upload.doOnSuccess { LambdaDispatcher(question, 28).invoke(it) }.toFlowable()
        }
        3, 5 -> {
            presenter.setLocked(false)
            RaffleSurveyPresenter.openWebPage(presenter, (p1 as RaffleResult).url)
        }
        else -> BaseExceptionPresenter.handleError(presenter, p1 as Throwable)
    }
}

/** Flattens the list of photo questions the upload stream starts from into its questions. */
class PhotoQuestionFlattener private constructor() : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1 as Iterable<*>

    companion object {
        @JvmField
        val INSTANCE = PhotoQuestionFlattener()
    }
}

typealias LambdaConsumer = app.cart.actions.FunctionAdapter
typealias RaffleSurveyModel = app.raffle.RaffleSurveyDomainInterface
