/*
 * Immutable project code, name, preview image path and editor page URL, each of which may be null.
 */
package co.valmetro.weply.entity

data class PodProjectInformation(val projectCode: String?,
                                 val projectName: String?,
                                 val previewImagePath: String?,
                                 val editorWebPageUrl: String?
)
