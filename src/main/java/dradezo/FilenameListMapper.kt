/*
 * Passes a string list through unchanged, or maps file information to its filenames.
 */
package dradezo

import co.valmetro.weply.entity.FileInformation

val identity: (List<String>) -> Iterable<String> = { list -> list }

val fileNames: (List<FileInformation>) -> List<String> = { fileInformationList -> fileInformationList.map { it.filename } }
