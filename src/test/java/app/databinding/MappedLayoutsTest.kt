package app.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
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
 * Walks the layouts that the app's DataBinderMapperImpl maps to a binding class: each inflates
 * through DataBindingUtil and the mapper, and its binding finds every view it holds, of the class it
 * casts to, includes too. Layouts whose binding class is still excluded are skipped, by name.
 */
@RunWith(RobolectricTestRunner::class)
class MappedLayoutsTest {
    private val mapperSource = File("../../src/main/java/co/valmetro/weply/DataBinderMapperImpl.java").readText()
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        val mapped = Regex(""""layout/(\w+)_0"\.equals\(tag\)\) \{[^}]*?\bnew (?:app\.databinding\.)?(\w+)\(""")
            .findAll(mapperSource).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertTrue(mapped.size > 150)
        val bound = mutableListOf<ViewDataBinding>()
        val skipped = mutableListOf<String>()
        for ((layout, name) in mapped) {
            val bindingClass = runCatching { Class.forName("app.databinding.$name") }.getOrNull()
            if (bindingClass == null) {
                skipped += "$layout ($name)"
                continue
            }
            val layoutId = R.layout::class.java.getField(layout).getInt(null)
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            assertEquals(layout, bindingClass, binding.javaClass)
            assertSame(layout, binding, binding.root.getTag(R.id.dataBinding))
            var type: Class<*> = bindingClass
            while (type != ViewDataBinding::class.java) {
                type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                    .forEach { assertNotNull("$layout ${it.name}", it.get(binding)) }
                type = type.superclass
            }
            assertTrue(layout, binding.hasPendingBindings())
            bound += binding
        }
        println("Skipped, binding still excluded: " + skipped.joinToString())
        assertTrue("only ${bound.size} bindings checked", bound.size >= 146)
        // The rebinds that the bindings requested run on the main thread and bring them up to date.
        shadowOf(Looper.getMainLooper()).idle()
        bound.forEach { assertFalse(it.javaClass.simpleName, it.hasPendingBindings()) }
    }
}
