/*
 * Acts as a zero-argument function whose invoke switches on the integer tag fixed at construction
 * and casts payload to the type that tag expects, so a payload of the wrong type throws
 * ClassCastException. Tags that share a return type are handed to helpers (mapAnnotationArguments,
 * memberScope, inflateBinding, listValue), and each helper switches on tag again. A helper's else
 * branch catches every tag outside its named cases. The work ranges from Android view setup and
 * data-binding inflation for order screens to building Kotlin reflection descriptors, scopes and
 * types. Some branches change state outside the returned value, so how often invoke is called
 * matters.
 */
package shop.list

import android.content.Context
import android.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.checkout.PopupItemClickListener
import app.databinding.ActivityOrderDataBinding
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.KomojuActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.order.TossActivity
import fj.d0_2
import fj.n0_2
import fj.o0_2
import fj.t_2
import fj.u_2
import fj.v_2
import gj.c_2
import image.DrawableProvider
import recycler.RecyclerSupport
import app.support.k_2
import ui.spinner.DropdownConfig
import ak.e0_2
import ak.h0_2
import ak.i0_2
import ak.j0_2
import ak.k0_2
import ak.l0_2
import ak.m0_2
import ak.o1_2
import ak.q1_2
import ak.t1_2
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.replace
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes
import java.lang.ref.WeakReference

// Computes a value from the payload; the tag selects which computation is run.
class TaggedSupplier(@JvmField val payload: Any?, @JvmField val tag: Int) : k_2(0), Function0<Any?> {

    /**
     * Reached from invoke for tags 20 and 21. Tag 20 reads a retention annotation descriptor and
     * every other tag reads a target annotation descriptor. When the mapper yields nothing, the
     * result falls back to o0_2.d() instead of a map built from the single pair.
     */
    fun mapAnnotationArguments(): Map<*, *> {
        var map: Map<*, *>? = null
        when (tag) {
            20 -> {
                val mapJavaRetentionArgument = JavaAnnotationTargetMapper.mapJavaRetentionArgument((payload as JavaRetentionAnnotationDescriptor).d)
                if (mapJavaRetentionArgument != null) {
                    map = n0_2.b(Pair(JavaAnnotationMapper.RETENTION_ANNOTATION_VALUE,
                            mapJavaRetentionArgument))
                }
                if (map == null) {
                    return o0_2.d()
                }
                return map
            }
            else -> {
                val javaAnnotationArgument: JavaAnnotationArgument? = (payload as JavaTargetAnnotationDescriptor).d
                val mapJavaTargetArguments: ConstantValue<*>?
                if (javaAnnotationArgument is JavaArrayAnnotationArgument) {
                    mapJavaTargetArguments = JavaAnnotationTargetMapper.mapJavaTargetArguments(javaAnnotationArgument.elements)
                } else {
                    if (javaAnnotationArgument is JavaEnumValueAnnotationArgument) {
                        mapJavaTargetArguments = JavaAnnotationTargetMapper.mapJavaTargetArguments(t_2.b(javaAnnotationArgument))
                    } else {
                        mapJavaTargetArguments = null
                    }
                }
                if (mapJavaTargetArguments != null) {
                    map = n0_2.b(Pair(JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS,
                            mapJavaTargetArguments))
                }
                if (map == null) {
                    return o0_2.d()
                }
                return map
            }
        }
    }

    /**
     * Tag 14 returns the member scope of the kotlin.reflect package as seen from the payload
     * module. Any other tag, which is 16 from invoke, calls the holder's function b on its value
     * c. That result must be a MemberScope or the cast throws.
     */
    fun memberScope(): MemberScope {
        when (tag) {
            14 -> {
                val moduleDescriptor = payload as ModuleDescriptor
                val packageView = moduleDescriptor.getPackage(StandardNames.KOTLIN_REFLECT_FQ_NAME)
                return packageView.memberScope
            }
            else -> {
                val scopesHolder = payload as ScopesHolderForClass
                return scopesHolder.b.invoke(scopesHolder.c) as MemberScope
            }
        }
    }

    /**
     * DataBindingUtil.setContentView replaces the activity's content with activity_order_data and
     * returns its binding, so each call re-inflates the whole screen. Tags 1 to 4 name their
     * activity types. Tag 5, or any other tag, expects a TossActivity.
     */
    fun inflateBinding(): ActivityOrderDataBinding {
        when (tag) {
            1 -> {
                return DataBindingUtil.setContentView<ActivityOrderDataBinding>(payload as EximbayActivity, R.layout.activity_order_data)
            }
            2 -> {
                return DataBindingUtil.setContentView<ActivityOrderDataBinding>(payload as KakaoPayActivity, R.layout.activity_order_data)
            }
            3 -> {
                return DataBindingUtil.setContentView<ActivityOrderDataBinding>(payload as KomojuActivity, R.layout.activity_order_data)
            }
            4 -> {
                return DataBindingUtil.setContentView<ActivityOrderDataBinding>(payload as OrderActivity, R.layout.activity_order_data)
            }
            else -> {
                return DataBindingUtil.setContentView<ActivityOrderDataBinding>(payload as TossActivity, R.layout.activity_order_data)
            }
        }
    }

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                // The support object is built from the list's context, not from the RecyclerView
                // itself.
                val context: Context = (payload as RecyclerView).context
                return RecyclerSupport(context, 2)
            }
            1 -> {
                return inflateBinding()
            }
            2 -> {
                return inflateBinding()
            }
            3 -> {
                return inflateBinding()
            }
            4 -> {
                return inflateBinding()
            }
            5 -> {
                return inflateBinding()
            }
            6 -> {
                val imageView = payload as DrawableProvider
                // Only a weak reference to the drawable is returned, so the result alone does not
                // keep the drawable alive.
                return WeakReference(imageView.getDrawable())
            }
            7 -> {
                val weakPopupConfig = payload as DropdownConfig
                // The popup takes its context, content width, adapter and click handling from the
                // payload config. No anchor view is set here.
                val listPopupWindow = ListPopupWindow(weakPopupConfig.context)
                listPopupWindow.setContentWidth(weakPopupConfig.contentWidth)
                listPopupWindow.setOnItemClickListener(PopupItemClickListener(weakPopupConfig, 1))
                listPopupWindow.setAdapter(weakPopupConfig.adapter)
                return listPopupWindow
            }
            8 -> {
                // Tags 8 to 11 only pass the payload, cast to the paired type, into t1_2.a or a
                // new wrapper object. They have no further logic here.
                return t1_2.a((payload as e0_2).e())
            }
            9 -> {
                return h0_2(payload as i0_2)
            }
            10 -> {
                return j0_2(payload as k0_2)
            }
            11 -> {
                return l0_2(payload as m0_2)
            }
            12 -> {
                return listValue()
            }
            13 -> {
                // The sum is over entries, and addition ignores order, so two maps with the same
                // entries but different iteration order hash the same. Arrays hash by content, so
                // equal-content arrays match. An empty map gives 0, and Int overflow wraps
                // silently.
                val map = payload as Map<String, Any>
                var result = 0
                for (entry in map) {
                    val key = entry.key
                    val value = entry.value
                    val valueHash = when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }
                    // Example: for the single entry "a" to true, key hash 97 times 127 is 12319,
                    // true hashes to 1231, and 1231 xor 12319 is 13520.
                    result += valueHash xor (key.hashCode() * 127)
                }
                return result
            }
            14 -> {
                return memberScope()
            }
            15 -> {
                val settings = payload as JvmBuiltIns
                val computation = settings.f
                // The pending computation in f is cleared after its first successful run. A second
                // invoke on the same JvmBuiltIns therefore finds null and throws this
                // AssertionError.
                if (computation == null) {
                    throw AssertionError("JvmBuiltins instance has not been initialized properly")
                }
                val settings2 = computation.invoke() as JvmBuiltIns.Settings
                settings.f = null
                return settings2
            }
            16 -> {
                return memberScope()
            }
            17 -> {
                val descriptor = payload as BuiltInAnnotationDescriptor
                val builtIns = descriptor.a
                return builtIns.getBuiltInClassByFqName(descriptor.fqName).defaultType
            }
            18 -> {
                val moduleDescriptorImpl = payload as ModuleDescriptorImpl
                val moduleDependencies = moduleDescriptorImpl.h
                // Module dependencies must be set before this runs, or it throws with the module
                // id in the message.
                if (moduleDependencies == null) {
                    throw AssertionError("Dependencies of module " + moduleDescriptorImpl.id + " were not set before querying module content")
                }
                val allDependencies = moduleDependencies.allDependencies
                moduleDescriptorImpl.assertValid()
                allDependencies.contains(moduleDescriptorImpl)
                for (dependency in allDependencies) {
                    dependency.isInitialized
                }
                // Providers are collected in the iteration order of allDependencies. The !! throws
                // NullPointerException if any dependency's provider i is still null.
                val arrayList = ArrayList<PackageFragmentProvider>(v_2.i(allDependencies))
                val moduleDescriptorImplForProvider = allDependencies.iterator()
                while (moduleDescriptorImplForProvider.hasNext()) {
                    val moduleDescriptorImpl1 = moduleDescriptorImplForProvider.next()
                    val packageFragmentProvider = moduleDescriptorImpl1.i
                    arrayList.add(packageFragmentProvider!!)
                }
                val debugName = "CompositeProvider@ModuleDescriptor for " + moduleDescriptorImpl.name
                return CompositePackageFragmentProvider(arrayList, debugName)
            }
            19 -> {
                val settings3 = payload as Jsr305Settings
                val gjList = c_2<String>()
                // The global level always comes first, then the migration level only when one is
                // set, then one "@annotation:level" string per user-defined entry. An entry keyed
                // x.A yields "@x.A:" followed by that level's description. The list is then passed
                // through t_2.a before becoming an array.
                gjList.add(settings3.globalLevel.description)
                val migrationLevel = settings3.migrationLevel
                if (migrationLevel != null) {
                    gjList.add("under-migration:" + migrationLevel.description)
                }
                val iterator = settings3.userDefinedLevelForSpecificAnnotation.entries.iterator()
                while (iterator.hasNext()) {
                    val mutableEntry = iterator.next()
                    gjList.add("@" + mutableEntry.key + ":" + mutableEntry.value.description)
                }
                val array = t_2.a(gjList).toTypedArray()
                return array
            }
            20 -> {
                return mapAnnotationArguments()
            }
            21 -> {
                return mapAnnotationArguments()
            }
            22 -> {
                var jvmPackageScope = payload as JvmPackageScope
                // One package-part scope is created for each binary class of the package fragment
                // b. Parts for which the resolver returns null are skipped before the survivors go
                // through listOfNonEmptyScopes.
                var arrayList2 = jvmPackageScope.b.binaryClasses.values
                var arrayList3 = ArrayList<MemberScope>()
                var iterator2 = arrayList2.iterator()
                while (iterator2.hasNext()) {
                    var kjbc = iterator2.next()
                    var memberScopeByPartName = jvmPackageScope.a.components.deserializedDescriptorResolver.createKotlinPackagePartScope(jvmPackageScope.b, kjbc)
                    if (memberScopeByPartName != null) {
                        arrayList3.add(memberScopeByPartName)
                    }
                }
                return listOfNonEmptyScopes(arrayList3).toTypedArray()
            }
            23 -> {
                // Builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND, using the eraser's
                // string form as the detail argument.
                return ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (payload as TypeParameterUpperBoundEraser).toString())
            }
            24 -> {
                return (payload as DescriptorRendererImpl).withOptions(uk.m_2.h) as DescriptorRendererImpl
            }
            25 -> {
                val typeProjection = payload as TypeProjection
                val type = typeProjection.type
                return type
            }
            26 -> {
                return listValue()
            }
            27 -> {
                return listValue()
            }
            28 -> {
                return listValue()
            }
            else -> {
                // Every tag without its own case, including negative values and anything above 28,
                // ends here and must carry a SubstitutingScope payload. The contributed
                // descriptors of its field a are passed to its method a.
                val substitutingScope = payload as SubstitutingScope
                val descriptors = substitutingScope.a.getContributedDescriptors()
                return substitutingScope.a(descriptors)
            }
        }
    }

    /**
     * Reached from invoke for tags 12, 26, 27 and 28. Tag 28, like any tag not listed, takes the
     * else branch and needs a StaticScopeForKotlinEnum payload.
     */
    fun listValue(): List<*> {
        when (tag) {
            12 -> {
                val upperBounds = (payload as q1_2).b.upperBounds
                var arrayList = ArrayList<o1_2>(v_2.i(upperBounds))
                // Each upper bound is wrapped as o1_2 with a null second argument, keeping the
                // bounds in their original order.
                for (type in upperBounds) {
                    var kType = o1_2(type, null)
                    arrayList.add(kType)
                }
                return arrayList
            }
            26 -> {
                val simpleTypeArr = arrayOfNulls<SimpleType>(1)
                val constructor = payload as IntegerLiteralTypeConstructor
                // The first element is the builtins' Comparable type with its argument replaced by
                // an in-variance projection of constructor.d. numberType is appended only when the
                // constructor does not consist solely of unsigned types. An unsigned-only
                // constructor therefore yields one element, and any other yields two.
                simpleTypeArr[0] = constructor.builtIns.comparable.defaultType.replace(t_2.b(TypeProjectionImpl(Variance.IN_VARIANCE, constructor.d)))
                val arrayList = u_2.f(*simpleTypeArr)
                if (!constructor.isContainsOnlyUnsignedTypes) {
                    arrayList.add(constructor.builtIns.numberType)
                }
                return arrayList
            }
            27 -> {
                var givenFunctionsMemberScope = payload as GivenFunctionsMemberScope
                // declaredFunctions is fetched once, so the fake overrides and the declared list
                // handed to d0_2.L come from the same call.
                var declaredFunctions = givenFunctionsMemberScope.a()
                return d0_2.L(givenFunctionsMemberScope.createFakeOverrides(declaredFunctions), declaredFunctions)
            }
            else -> {
                val simpleFunctionDescriptorArr = arrayOfNulls<SimpleFunctionDescriptor>(2)
                val container = (payload as StaticScopeForKotlinEnum).a
                // The enum container gets its valueOf descriptor at index 0 and its values
                // descriptor at index 1, and that order is kept in the returned list.
                simpleFunctionDescriptorArr[0] = DescriptorFactory.createEnumValueOfMethod(container)
                simpleFunctionDescriptorArr[1] = DescriptorFactory.createEnumValuesMethod(container)
                return u_2.d(*simpleFunctionDescriptorArr)
            }
        }
    }
}
