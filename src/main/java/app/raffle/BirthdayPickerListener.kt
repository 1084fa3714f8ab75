/*
 * Handles a birthday picked in a date dialog for one raffle question. It stores the date on the
 * question as text for submission, then formats the same date with a string-resource pattern and
 * shows it in that question's birthday view on the survey screen, if the screen finds one.
 */
package app.raffle

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.raffle.view.BirthdayRaffleView
import app.util.AppHelper
import co.valmetro.weply.R
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import java.util.Calendar

class BirthdayPickerListener(val raffleQuestion: RaffleQuestion, val presenter: RaffleSurveyPresenter) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, so adding 1 gives the calendar month: year 2001, month 0,
        // day 5 becomes "2001-01-05".
        String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth).also {
            raffleQuestion.subjective = it
        }

        val pickedYearInCalendar = Calendar.getInstance()
        pickedYearInCalendar.set(year, monthOfYear, dayOfMonth)
        val surveyView = presenter.activity.getBindingView() as RaffleSurveyView
        val birthAt = AppHelper.formatDateDefault(pickedYearInCalendar.timeInMillis, presenter.getStringRes(R.string.t_yyyy_mm_dd))
        val mainContent = (surveyView as RaffleSurveyViewImpl).findQuestionView(raffleQuestion)
        if (mainContent != null) {
            (mainContent as BirthdayRaffleView).setBirthday(birthAt)
        }
    }
}
