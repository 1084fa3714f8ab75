/*
 * Implements a one-argument callback whose behaviour is fixed by the arity given at construction,
 * with x as the object the chosen branch works on. invoke switches on arity, casts x and p1 to the
 * types that branch expects and calls into them, so a mismatched pair throws ClassCastException.
 * Some arities share helpers that branch on arity again: 4 to 7 go through showResponse, 9 and 13
 * through checkDescriptor, and 10 and 25 through createArrayType. Branches run only for their side
 * effects return Unit, others return the computed value, and any arity not listed falls to the
 * intersection-type refinement.
 */
package app.callbacks

import android.net.Uri
import android.os.Looper
import app.core.PaymentActivity
import app.core.ResponseData
import app.download.LocationProvider
import app.language2.ShopLanguage
import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.entity.AgreementMultiLanguages
import co.valmetro.weply.entity.Shop
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.more.help.HelpCenterPresenter
import co.valmetro.weply.screen.shop.order.EximbayActivity
import co.valmetro.weply.screen.shop.order.KakaoPayActivity
import co.valmetro.weply.screen.shop.order.OrderActivity
import co.valmetro.weply.screen.shop.order.TossActivity
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.child
import kotlin.reflect.jvm.internal.impl.load.java.lazy.copyWithNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.isObjectMethodInInterface
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmSignature
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.findValueForMostSpecificFqname
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import ok.c_2
import app.support.k_2
import zk.a_2

/**
 * Single-argument function whose behaviour is selected by [arity]; [x] is the captured receiver.
 */
class LambdaDispatcher(x: Any?, arity: Int) : k_2(1), Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke and in each helper; as a val it never changes, so one instance
     * always runs the same branch.
     */
    val arity: Int = arity
    /**
     * Receiver that branches cast to their own expected type; a null or differently typed x fails
     * at that cast rather than here.
     */
    val x: Any? = x

    fun checkDescriptor(descriptor: CallableMemberDescriptor): Boolean {
        // For arity 9 only declarations whose containing class the captured customizer reports as
        // mutable pass, and a non-class container throws at the cast; any other arity (13 from
        // invoke) ignores descriptor and reports whether the captured function's JVM signature is
        // a key of SIGNATURE_TO_JVM_REPRESENTATION_NAME.
        return when (arity) {
            9 -> descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION &&
                (x as JvmBuiltInsCustomizer).b.isMutable(descriptor.containingDeclaration as ClassDescriptor)
            else -> SpecialGenericSignatures.SIGNATURE_TO_JVM_REPRESENTATION_NAME
                .containsKey((x as SimpleFunctionDescriptor).computeJvmSignature())
        }
    }

    fun createArrayType(module: ModuleDescriptor): KotlinType {
        // Arity 10 builds an invariant array of the captured built-ins' string type; any other
        // arity (25 from invoke) builds the primitive array type for the captured PrimitiveType,
        // taken from the module's built-ins.
        return when (arity) {
            10 -> module.builtIns.getArrayType(Variance.INVARIANT, (x as KotlinBuiltIns).stringType)
            else -> module.builtIns.getPrimitiveArrayKotlinType(x as PrimitiveType)
        }
    }

    /** Shows the returned HTML in the payment page, or closes the page when there is none. */
    fun showResponse(response: ResponseData) {
        val html = response.html
        // Arities 4, 5 and 6 cast x to the Eximbay, KakaoPay and Order activities and anything
        // else to TossActivity; in every case null or blank HTML finishes the activity instead of
        // loading an empty page.
        when (arity) {
            4 -> {
                val activity = x as EximbayActivity
                if (!html.isNullOrBlank()) {
                    // The order URL serves as the base URL, so relative links in the returned HTML
                    // resolve against it.
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
            5 -> {
                val activity = x as KakaoPayActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
            6 -> {
                val activity = x as OrderActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
            else -> {
                val activity = x as TossActivity
                if (!html.isNullOrBlank()) {
                    activity.binding.webView.loadDataWithBaseURL(activity.orderUrl, html, "text/html", "utf-8", null)
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        // let only binds x as it and runs even when x is null; a null x then fails in the branch's
        // non-null cast.
        return x.let {
            when (arity) {
                0 -> {
                    val uri = p1 as Uri
                    val presenter = it as HelpCenterPresenter
                    // The intent carries the given URI and is built from the presenter's view
                    // context, which requireContext demands be attached.
                    val intent = MainActivity.createIntent(presenter.view.requireContext(), uri)
                    // single top, clear top and reorder to front
                    intent.flags = intent.flags or 0x24020000
                    presenter.startActivity(intent)
                    Unit
                }
                // Returns the captured shop as is; p1 is ignored.
                1 -> it as Shop
                2 -> {
                    val list = p1 as List<AgreementMultiLanguages>
                    val language = it as ShopLanguage
                    // Each multi-language agreement becomes one Agreement in the same order, its
                    // title resolved for the captured language and left empty when getText yields
                    // null, while link, required flag and colour pass through unchanged.
                    list.map { languages ->
                        Agreement(
                            languages.title.getText(language) ?: "",
                            languages.link,
                            languages.required,
                            languages.textColorRes
                        )
                    }
                }
                3 -> {
                    (it as PaymentActivity).finish()
                    Unit
                }
                4 -> {
                    // Arities 4 to 7 share showResponse, which picks the activity type from the
                    // same arity, so each branch only differs in what x must be.
                    showResponse(p1 as ResponseData)
                    Unit
                }
                5 -> {
                    showResponse(p1 as ResponseData)
                    Unit
                }
                6 -> {
                    showResponse(p1 as ResponseData)
                    Unit
                }
                7 -> {
                    showResponse(p1 as ResponseData)
                    Unit
                }
                8 -> {
                    val provider = it as LocationProvider
                    val client = provider.locationClient
                    val mainLooper = Looper.getMainLooper()
                    // Passing the main looper makes the provider's callback run on the main
                    // thread.
                    client.requestLocationUpdates(provider.locationRequest, provider.locationCallback, mainLooper)
                    Unit
                }
                // Arities 9 and 13 share this helper, which gives them different checks.
                9 -> checkDescriptor(p1 as CallableMemberDescriptor)
                10 -> createArrayType(p1 as ModuleDescriptor)
                11 -> {
                    val name = p1 as FqName
                    val module = it as ModuleDescriptorImpl
                    module.g.compute(module, name, module.d)
                }
                12 -> {
                    val method = p1 as Method
                    var accepted = false
                    // Synthetic methods are rejected outright; for an enum class, values and
                    // valueOf are also rejected, while on a non-enum class every non-synthetic
                    // method is accepted.
                    if (!method.isSynthetic) {
                        val javaClass = it as ReflectJavaClass
                        accepted = if (javaClass.isEnum) !javaClass.isEnumValuesOrValueOf(method) else true
                    }
                    accepted
                }
                13 -> checkDescriptor(p1 as CallableMemberDescriptor)
                // Looks up, among the captured states, the entry chosen for the most specific name
                // matching p1.
                14 -> (p1 as FqName).findValueForMostSpecificFqname((it as NullabilityAnnotationStatesImpl).states)
                15 -> {
                    val annotation = p1 as JavaAnnotation
                    val annotations = it as LazyJavaAnnotations
                    JavaAnnotationMapper.mapOrResolveJavaAnnotation(annotation, annotations.b, annotations.d)
                }
                16 -> {
                    val parameter = p1 as JavaTypeParameter
                    val resolver = it as LazyJavaTypeParameterResolver
                    // A parameter missing from the resolver's map yields null instead of a
                    // descriptor.
                    val index = resolver.d[parameter] as Int?
                    if (index != null) {
                        // The new descriptor's index is resolver.c plus the looked-up index, e.g.
                        // c = 2 and index 1 give 3.
                        LazyJavaTypeParameterDescriptor(
                            resolver.a.child(resolver).copyWithNewDefaultTypeQualifiers(resolver.b.annotations),
                            parameter,
                            resolver.c + index,
                            resolver.b
                        )
                    } else {
                        null
                    }
                }
                17 -> {
                    // The method is kept only when b.invoke accepts it and it is not an Object
                    // method declared in an interface.
                    val method = p1 as JavaMethod
                    (it as ClassDeclaredMemberIndex).b.invoke(method) && !method.isObjectMethodInInterface()
                }
                18 -> {
                    val descriptor = it as LazyJavaClassDescriptor
                    // Builds a new member scope on every call; the fourth argument is true exactly
                    // when k is non-null.
                    LazyJavaClassMemberScope(
                        descriptor.l,
                        descriptor,
                        descriptor.jClass,
                        descriptor.k != null,
                        descriptor.s
                    )
                }
                19 -> {
                    // The input's three fields go to the eraser in the order a, b, c.
                    val input = p1 as c_2
                    (it as TypeParameterUpperBoundEraser).getErasedUpperBoundInternal(input.a, input.b, input.c)
                }
                20 -> (it as AbstractSignatureParts<Any?>).getForceWarning(p1)
                21 -> {
                    val builder = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                    // Declares the built function as returning java.util.Spliterator, passing b
                    // for both remaining arguments.
                    builder.returns((it as SignatureBuildingComponents).javaUtil("Spliterator"), b, b)
                    Unit
                }
                22 -> {
                    val descriptor = p1 as CallableMemberDescriptor
                    // The captured parameter's index picks the matching parameter of p1; a
                    // descriptor with fewer value parameters throws IndexOutOfBoundsException.
                    descriptor.valueParameters[(it as ValueParameterDescriptor).index].type
                }
                23 -> (it as AbstractBinaryClassAnnotationAndConstantLoader<*, *>)
                    .loadAnnotationsAndInitializers(p1 as KotlinJvmBinaryClass)
                24 -> {
                    (it as SmartSet<Any?>).add(p1)
                    Unit
                }
                // Reaches the primitive-array case of createArrayType, since 25 is not 10.
                25 -> createArrayType(p1 as ModuleDescriptor)
                26 -> {
                    val name = p1 as FqName
                    val provider = it as AbstractDeserializedPackageFragmentProvider
                    // A null fragment from a is returned as null; a non-null one is initialized
                    // with d before it is returned.
                    val fragment = provider.a(name)
                    if (fragment != null) {
                        fragment.initialize(provider.d)
                    }
                    fragment
                }
                27 -> (it as ClassDeserializer).createClass(p1 as a_2)
                // Falls back to NO_SOURCE when j is null, so this branch never returns null.
                28 -> (it as DeserializedPackageFragmentImpl).j ?: SourceElement.NO_SOURCE
                else -> (it as IntersectionTypeConstructor).refine(p1 as KotlinTypeRefiner).createType()
            }
        }
    }
}
