/*
 * Maps a list in one of two ways, chosen by variant. With 0 the list is returned unchanged as an
 * Iterable. Any other value turns a FileInformation list into a list of its filenames, in the same
 * order.
 */
package app.returnorder

import app.support.LambdaBase
import co.valmetro.weply.entity.FileInformation

class FileListMapper(@JvmField val variant: Int) :
    LambdaBase(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val list = p1 as List<*>
                return list as Iterable<*>
            }
            else -> {
                val list = p1 as List<FileInformation>
                // An empty input list gives an empty list of names.
                val names = ArrayList<String>()
                for (information in list) {
                    names.add(information.filename)
                }
                return names
            }
        }
    }

    companion object {
        @JvmField
        val identity: FileListMapper = FileListMapper(0)

        @JvmField
        val fileNames: FileListMapper = FileListMapper(1)
    }
}
