/*
 * Moshi fills this flat survey-listing DTO, and the surveyEntry getter copies each non-null field
 * into a new SurveyEntry on every read, leaving defaults for keys that were absent.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SurveyEntry
import com.squareup.moshi.Json

class SurveyEntryDto {
	@Json(name = "surveyId")
	var surveyId: Long? = null

	@Json(name = "title")
	var title: String? = null

	@Json(name = "mainImageUrl")
	var mainImageUrl: String? = null

	@Json(name = "description")
	var description: String? = null

	@Json(name = "detailLink")
	var detailLink: String? = null

	@Json(name = "thumbnailImageUrl")
	var thumbnailImageUrl: String? = null

	@Json(name = "languageCodes")
	var languageCodes: MutableList<String?>? = null

	val surveyEntry: SurveyEntry
		get() {
			val surveyAnsweredEntry = SurveyEntry()
			surveyId?.let {
				surveyAnsweredEntry.surveyId = it
			}
			mainImageUrl?.let {
				surveyAnsweredEntry.mainImageUrl = it
			}
			title?.let {
				surveyAnsweredEntry.title = it
			}
			description?.let {
				surveyAnsweredEntry.description = it
			}
			detailLink?.let {
				surveyAnsweredEntry.detailLink = it
			}
			thumbnailImageUrl?.let {
				surveyAnsweredEntry.thumbnailImageUrl = it
			}
			languageCodes?.let {
				// The cast only changes the static element type of the decoded list. Its codes are
				// appended to languageCodeList in JSON order, after anything the list already
				// holds.
				surveyAnsweredEntry.languageCodeList.addAll(it as Collection<String>)
			}
			return surveyAnsweredEntry
		}
}
