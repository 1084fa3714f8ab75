/*
 * Holds two filename strings, filename and originFilename, both defaulting to empty.
 */
package co.valmetro.weply.entity

class FileInformation {
    var filename: String = ""
    var originFilename: String = ""
}
