// The raffle survey's names for the Matisse image picker's pieces (stand-in in stubs/com/zhihu/matisse).
package selection

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

/** The picker's shared settings (SelectionSpec) under the names the raffle survey sets them by. */
class MatisseConfig(val spec: SelectionSpec) {
    /**
     * Each property below delegates to a bound property reference on spec, so every get and set
     * reads or writes that spec object's field directly and this wrapper stores nothing itself.
     */
    var singleMediaTypeOnly: Boolean by spec::showSingleMediaType
    var themeId: Int by spec::themeId
    var countable: Boolean by spec::countable
    /**
     * Typed Any?, so any value can be assigned to captureStrategy through this name.
     */
    var captureOption: Any? by spec::captureStrategy
    var maxImageCount: Int by spec::maxImageSelectable
    var maxSelectable: Int by spec::maxSelectable
    var filters: MutableList<Filter>? by spec::filters
    var capture: Boolean by spec::capture
    var spanCount: Int by spec::spanCount
    var gridExpectedSize: Int by spec::gridExpectedSize
    var thumbnailScale: Float by spec::thumbnailScale
    var engine: ImageEngine? by spec::imageEngine
    var initialized: Boolean by spec::hasInited
    var maxOriginalSize: Int by spec::originalMaxSize
    var mimeTypes: Set<MimeType>? by spec::mimeTypeSet
    var mimeTypesExclusive: Boolean by spec::mediaTypeExclusive
    var orientation: Int by spec::orientation
    var selectedListener: OnSelectedListener? by spec::onSelectedListener
    var checkedListener: OnCheckedListener? by spec::onCheckedListener

    /**
     * Every read of instance builds a new wrapper over SelectionSpec.getInstance(), so wrappers
     * over the same spec all see the same values.
     */
    companion object {
        /**
         * Lets Java code call this as MatisseConfig.getInstance().
         */
        @JvmStatic
        val instance: MatisseConfig get() = MatisseConfig(SelectionSpec.getInstance())
    }
}
