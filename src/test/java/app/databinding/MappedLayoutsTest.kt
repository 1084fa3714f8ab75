package app.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.valmetro.weply.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Walks the layouts that the app's DataBinderMapperImpl maps to a binding class: each inflates, and
 * its binding finds every view it holds, of the class it casts to. While the mapper itself is not
 * compiled (it names every binding class), the bindings that are compiled are built directly.
 */
@RunWith(RobolectricTestRunner::class)
class MappedLayoutsTest {
    private val mapperSource = File("../../src/main/java/co/valmetro/weply/DataBinderMapperImpl.java").readText()
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val appMapper = runCatching { Class.forName("co.valmetro.weply.DataBinderMapperImpl") }.isSuccess

    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        val mapped = Regex(""""layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new (?:app\.databinding\.)?(\w+)\(view\);""")
            .findAll(mapperSource).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertTrue(mapped.size > 150)
        val bound = mutableListOf<ViewDataBinding>()
        for ((layout, name) in mapped) {
            // The main screen's layouts come with the main screen.
            if (layout == "activity_main_data" || layout == "view_menubar_data") continue
            val bindingClass = runCatching { Class.forName("app.databinding.$name") }.getOrNull() ?: continue
            val layoutId = R.layout::class.java.getField(layout).getInt(null)
            val binding: ViewDataBinding = if (appMapper) {
                DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            } else {
                val root = LayoutInflater.from(context).inflate(layoutId, null, false)
                // An included layout's binding comes from the app's mapper.
                if (hasInclude(root)) continue
                bindingClass.getConstructor(View::class.java).newInstance(root) as ViewDataBinding
            }
            assertEquals(layout, bindingClass, binding.javaClass)
            assertSame(layout, binding, binding.root.getTag(R.id.dataBinding))
            var type: Class<*> = bindingClass
            while (type != ViewDataBinding::class.java && type != androidx.databinding.e_2::class.java) {
                type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                    .forEach { assertNotNull("$layout ${it.name}", it.get(binding)) }
                type = type.superclass
            }
            assertTrue(layout, binding.hasPendingBindings())
            bound += binding
        }
        assertTrue("only ${bound.size} bindings checked", bound.size >= 90)
        // The rebinds that the bindings requested run on the main thread and bring them up to date.
        shadowOf(Looper.getMainLooper()).idle()
        bound.forEach { assertFalse(it.javaClass.simpleName, it.hasPendingBindings()) }
    }

    private fun hasInclude(view: View): Boolean = view is ViewGroup &&
        (0 until view.childCount).map { view.getChildAt(it) }
            .any { (it.tag as? String)?.startsWith("layout/") == true || hasInclude(it) }
}
