/*
 * Combines several unrelated callbacks into one Function1 whose kind field picks the body. The
 * bodies cover navigation options, Rx requests for activities, raffle submission and user
 * settings, checkout and shop-detail presenter handlers, and Kotlin reflection lookups for Java
 * members, enum entries and type qualifiers. The constructor captures a target and an argument,
 * and invoke(Any?) casts p1, target and argument to whatever types that kind expects. Kinds 6, 18
 * and 19, and every kind without its own branch, cast p1 to Throwable and forward to
 * invoke(Throwable?), which switches on kind a second time. Handler kinds return Unit; request and
 * lookup kinds return their result, and lookups return null when nothing is found.
 */
package app.shop.callbacks

import android.content.Intent
import android.net.Uri

import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.APIError
import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.MembershipInformation
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.PickupInformation
import co.valmetro.weply.entity.PodInformation
import co.valmetro.weply.entity.PodSaleItemList
import co.valmetro.weply.entity.RaffleDetail
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.UserMe
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.repository.remote.dto.response.NXActivitiesDto
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import co.valmetro.weply.screen.more.MoreFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

import actions.PostAction
import api.WeplyApi as ApiService
import app.shop.checkout.CheckoutDialogAction
import app.shop.checkout.CheckoutDismissListener
import app.shop.checkout.ShopCheckoutView
import app.config.AppConfig
import currency.CurrencyType
import shop.detail.callbacks.ShopDetailCallback
import app.common.AppHelpers
import helpers.StringFormatter
import logging.Logger2
import app.data.mapping.ResultMapper
import app.data.mapping.ShopSaleMapper
import more.MoreDomainInterface
import network.MoreDomainSession
import app.cart.actions.PickupLocationCallback
import app.lanvetro.LanveTroIntents
import app.raffle.RaffleSubmitter
import app.raffle.RaffleSurveyDomainInterface

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.HttpException

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.Named
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.findKotlinClass
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RawTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

import kotlin.NoWhenBranchMatchedException

/**
 * Single-argument function holding several callbacks; [kind] selects which body runs.
 */
class ShopCallbackFunction(val kind: Int, val target: Any?, val argument: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts p1, target and argument to the types its kind needs, so a kind paired with
     * other types fails with ClassCastException at the first cast that does not match. Kinds 1 and
     * 2 have no branch and reach else, which treats p1 as a Throwable.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val navOptions = p1 as NavOptionsBuilder
                // The AnimBuilder fields a and b are set to -1 before animOptions runs, so if the
                // builder leaves them untouched, -1 is the value copied into the nav options.
                val animBuilder = AnimBuilderFunctions.animOptions
                val anim = AnimBuilder()
                anim.a = -1
                anim.b = -1
                animBuilder.invoke(anim)
                val a1 = anim.a
                // Fields b and c of navOptions.a take the two builder values, while d and e are
                // forced to -1 whatever animOptions did.
                val args = navOptions.a
                args.b = a1
                args.c = anim.b
                args.d = -1
                args.e = -1
                // Only a NavGraph target gets the popUpTo step below; a plain destination or a
                // null target returns right after the animation fields are set.
                val destination = this.target as NavDestination?
                if (destination is NavGraph) {
                    val sequence = jl.s_2.e(
                        destination, AnimBuilderFunctions.hierarchyStep
                    )
                    // When the target is a NavGraph, the argument must be the NavController whose
                    // back stack is compared against the sequence.
                    val navController = this.argument as NavController
                    val iterator = sequence.iterator()
                    var current: NavDestination?
                    var c2: NavDestination?
                    // popUpTo is only set when no element of the sequence is the parent of the current destination
                    do {
                        if (!iterator.hasNext()) {
                            // Running out of elements without a match leads here. The controller's
                            // field c must be non-null, otherwise the same IllegalStateException
                            // text that getGraph() uses is thrown.
                            val c3 = navController.c
                            if (c3 == null) {
                                val s = "You must call setGraph() before calling getGraph()"
                                throw IllegalStateException(s)
                            }
                            // The i field of the destination that jl.w_2.o returns from the
                            // start-destination sequence of c3 becomes navOptions.c.
                            val i1 = (
                                    jl.w_2.o(
                                        jl.s_2.e(
                                            c3.k(c3.m, true), AnimBuilderFunctions.startDestinationStep
                                        )
                                    ) as NavDestination
                                    ).i
                            // A fresh PopUpToBuilder is configured by popUpToOptions, and only its
                            // flag a is copied into navOptions.d.
                            val popUpToBuilder = AnimBuilderFunctions.popUpToOptions
                            navOptions.c = i1
                            val popUp = PopUpToBuilder()
                            popUpToBuilder.invoke(popUp)
                            navOptions.d = popUp.a
                            break
                        }
                        // The back stack entry from g.n() is read again on every step. A null
                        // entry or a null destination makes the comparison run against null, so a
                        // null element of the sequence would end the loop.
                        current = iterator.next() as NavDestination?
                        val o = navController.g.n() as NavBackStackEntry?
                        c2 = if (o != null) o.c else null
                    } while (current != (if (c2 != null) c2.c else null))
                }
                return Unit
            }

            3 -> {
                val service = p1 as ApiService
                // The target and the argument are the two Long? ids, passed to getNxActivities in
                // that order. The ApiService itself comes in as p1.
                val p: io.reactivex.Single<NXActivitiesDto> = service.getNxActivities(this.target as Long?, this.argument as Long?)
                val mapper = ShopSaleMapper.ACTIVITIES
                // The Single is not subscribed here. It is wrapped with a ResultMapper (mode 0,
                // ACTIVITIES mapper) and handed to mapSingle together with 1 and the "map(...)"
                // label, and the caller receives the mapped Single.
                val resultMapper = ResultMapper(0, mapper)
                return StringFormatter.mapSingle(
                    p,
                    resultMapper,
                    1,
                    "map(...)"
                )
            }

            4 -> {
                // p1 is ignored here. The raffle id and language code come from the presenter, and
                // the question list comes from the RaffleDetail argument.
                val presenter = this.target as RaffleSurveyPresenter
                val c1 = presenter.domainInterface as RaffleSurveyDomainInterface
                val l2 = presenter.raffleId
                val m = presenter.languageCode
                val questionList: List<RaffleQuestion> = (this.argument as RaffleDetail).questionList
                // The domain interface is cast to RaffleSubmitter, so the object behind it must
                // implement both interfaces, otherwise this cast throws.
                return (c1 as RaffleSubmitter).submitRaffle(l2, m, questionList)
            }

            5 -> {
                // p1 must be a non-null Boolean, because a plain cast of null to Boolean throws.
                val b1 = p1 as Boolean
                val presenter = this.target as MoreFragmentPresenter
                val p: io.reactivex.Single<*>
                // For signed-out users no settings request is made, and b1 is passed to Single.just
                // instead.
                if (!presenter.isLoggedIn()) {
                    p = io.reactivex.Single.just(b1)
                } else {
                    val c1 = presenter.domainInterface as MoreDomainInterface
                    val a1 = AppConfig.language
                    // Language, artist and shop are read from AppConfig at call time, together
                    // with the captured currency.
                    p = c1.updateUserConfiguration(
                        this.argument as CurrencyType,
                        a1,
                        AppConfig.artist,
                        AppConfig.artistShop
                    )
                }
                // Declared as Single<*> because the signed-out branch emits the Boolean while the
                // signed-in branch emits whatever updateUserConfiguration produces.
                return p
            }

            6 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }

            7 -> {
                // p1 must be a non-null CheckoutResult, but the PaymentMethod argument may be
                // null. hideProgress runs only after onCheckoutCompleted has returned.
                val result = p1 as CheckoutResult
                val presenter = this.target as ShopCheckoutPresenter
                presenter.onCheckoutCompleted(result, this.argument as PaymentMethod?)
                presenter.hideProgress()
                return Unit
            }

            8 -> {
                val presenter = this.target as ShopCheckoutPresenter
                // The phone number is marked valid before showMembershipInfo so the membership view
                // reads the updated user.
                presenter.membershipUser.validPhoneNumber = true
                // bindingView is fetched and cast to ShopCheckoutView again before each of the
                // three view calls, rather than being kept in one variable.
                val k = presenter.activity.bindingView as ShopCheckoutView
                val s = presenter.getString(R.string.t_verification_success)
                k.showPhoneVerifyMessage(s, true)
                val k1 = presenter.activity.bindingView as ShopCheckoutView
                val information = this.argument as MembershipInformation?
                val user = presenter.membershipUser
                val a1 = AppConfig.language
                // The MembershipInformation argument is dereferenced with !!, so a null argument
                // throws here, before the toast is shown and before hideProgress runs.
                k1.showMembershipInfo(information!!, user, a1)
                val k3 = presenter.activity.bindingView as ShopCheckoutView
                val s1 = presenter.getString(R.string.t_verification_success)
                // The same verification-success string is shown a second time, this time as a
                // toast with a first argument of 0.
                k3.showToast(0, s1)
                presenter.hideProgress()
                return Unit
            }

            9 -> {
                val b1 = p1 as Boolean?
                val presenter = this.target as ShopDetailPresenter
                presenter.hideProgress()
                // Progress is hidden before the null check, so a null p1 throws only after the
                // spinner is already gone.
                val booleanValue = b1!!
                val information = this.argument as PickupInformation?
                val z = ShopDetailCallback(presenter, 2)
                // Codes 10011 and 10013 are passed through to handleSignInResult. The
                // PickupLocationCallback wraps the pickup information, a kind-2 ShopDetailCallback
                // and 10013 again.
                presenter.handleSignInResult(
                    booleanValue,
                    10011,
                    10013,
                    PickupLocationCallback(presenter, information, z, 10013, 1),
                    true
                )
                return Unit
            }

            10 -> {
                val me = p1 as UserMe
                val presenter = this.target as ShopDetailPresenter
                // The editorWebPageUrl of the PodInformation argument is the base that the three
                // query parameters are appended to.
                val editorWebPageUrl = (this.argument as PodInformation).editorWebPageUrl
                val iterable = presenter.detailState().selectedOptionCounts
                val s: String
                // When there are no option counts the parameter is an empty string, and the item
                // list below is empty.
                if (iterable == null) {
                    s = ""
                } else {
                    // Only options with a positive quantity are kept. For example, counts [X qty
                    // 2, Y qty 0] produce [{"prodOptionSellCode":X's
                    // podOptionSellCode,"projectCount":2}], and Y is left out.
                    val array = JSONArray()
                    val iterator = (iterable as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val count = iterator.next() as OptionCount
                        if (count.quantity > 0) {
                            array.put(
                                JSONObject()
                                    .put("prodOptionSellCode", count.option.podOptionSellCode)
                                    .put("projectCount", count.quantity)
                            )
                        }
                    }
                    s = array.toString()
                }
                val accountId = me.accountId
                val builder = Uri.parse(editorWebPageUrl)
                    .buildUpon()
                // Uri.Builder encodes each parameter value, so the JSON text arrives
                // percent-encoded. custNo is the accountId of the UserMe received as p1.
                builder.appendQueryParameter("prodOptionSellCodeList", s)
                builder.appendQueryParameter("langCode", AppConfig.language.code)
                builder.appendQueryParameter("custNo", accountId.toString())
                val s1 = builder.build().toString()
                val iterable1 = presenter.detailState().selectedOptionCounts
                var list: List<Any?>
                if (iterable1 == null) {
                    list = emptyList()
                } else {
                    // Each positive-quantity option adds one PodSaleItem per sale stock id, and
                    // every one of them carries the option's full quantity. For example, quantity
                    // 2 with stock ids [5, 6] gives items (2, 5) and (2, 6).
                    val arrayList = ArrayList<Any?>()
                    val iterator = (iterable1 as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val count = iterator.next() as OptionCount
                        if (count.quantity > 0) {
                            val iterator2 = (count.option.saleStockIds as Iterable<*>).iterator()
                            while (iterator2.hasNext()) {
                                val longValue = (iterator2.next() as Number).toLong()
                                val quantity = count.quantity
                                arrayList.add(
                                    PodSaleItemList.PodSaleItem(
                                        quantity,
                                        longValue
                                    )
                                )
                            }
                        }
                    }
                    list = arrayList
                }
                // The intent is built with the activity's hostContext, the composed URL and the
                // item list, and it is launched with request code 10015.
                presenter.startActivityForResult(LanveTroIntents.createIntent(presenter.activity.hostContext, s1, list), 10015)
                return Unit
            }

            11 -> {
                val s = p1 as String?
                val presenter = this.target as ShopDetailPresenter
                // p1 is the base address and the sale id is appended after a fixed path. For
                // example, base "B" with saleId 42 gives "Bstatic/shares/sale/42".
                val s1 = s + "static/shares/sale/" + presenter.saleId
                val name = (this.argument as SaleDetail).name
                // A text/plain SEND intent carries the sale name as the title extra and the
                // composed address as the text extra.
                val intent = Intent("android.intent.action.SEND")
                    .putExtra("android.intent.extra.TITLE", name)
                    .putExtra("android.intent.extra.TEXT", s1)
                    .setType("text/plain")
                // The share intent is launched for result with request code 10007. The lock is
                // released only after the launch call returns.
                presenter.startActivityForResult(intent, 10007)
                presenter.unlock()
                return Unit
            }

            12 -> {
                val name = p1 as Name
                // If the captured function already has the requested name, the result comes from
                // fj.t_2.b applied to that function alone.
                val function: Named = this.target as SimpleFunctionDescriptor
                val collection: Collection<*>
                if (function.name == name) {
                    collection = fj.t_2.b(function) as Collection<*>
                } else {
                    val scope = this.argument as LazyJavaClassMemberScope
                    // Otherwise the class's own methods with that name and the matching supertype
                    // methods are both looked up without builtin handling, then merged through
                    // fj.d0_2.L.
                    val collection1 = LazyJavaClassMemberScope.`access$searchMethodsByNameWithoutBuiltinMagic`(scope, name)
                    collection = fj.d0_2.L(
                        LazyJavaClassMemberScope.`access$searchMethodsInSupertypesWithoutBuiltinMagic`(scope, name) as Iterable<*>,
                        collection1
                    )
                }
                return collection
            }

            13 -> {
                val name = p1 as Name
                val scope = this.target as LazyJavaClassMemberScope
                var result: Any? = null
                // A name that is not in the lazy set q is treated as a possible enum entry and
                // looked up in the lazy field map r. A name that is in q goes to the nested-class
                // search in the else branch.
                if (!(scope.q.invoke() as Set<*>).contains(name)) {
                    val javaField = (scope.r.invoke() as Map<*, *>).get(name) as JavaField?
                    if (javaField != null) {
                        val context = this.argument as LazyJavaResolverContext
                        val value: NotNullLazyValue<*> =
                            context.storageManager.createLazyValue(nk.g_2(scope, 2))
                        result = EnumEntrySyntheticClassDescriptor.create(
                            context.storageManager,
                            scope.m,
                            name,
                            value,
                            context.resolveAnnotations(javaField),
                            context.components.sourceElementFactory.source(javaField)
                        )
                    }
                } else {
                    val context = this.argument as LazyJavaResolverContext
                    val finder = context.components.finder
                    // The owner's classId must be non-null. The nested id is formed by appending
                    // the name, and the finder is given the Java class n as the outer class.
                    val classId = scope.m.classId!!
                    val id = classId.createNestedClassId(name)
                    val jc = scope.n
                    val jc1 = finder.findClass(JavaClassFinder.Request(id, null, jc, 2, null))
                    if (jc1 != null) {
                        val lazyJavaClassDescriptor =
                            LazyJavaClassDescriptor(context, scope.m, jc1, null, 8, null)
                        result = lazyJavaClassDescriptor
                        // Each descriptor created here is reported to javaClassesTracker. If the
                        // finder returns nothing, the result stays null.
                        context.components.javaClassesTracker.reportClass(lazyJavaClassDescriptor)
                    }
                }
                return result
            }

            14 -> {
                val request = p1 as nk.i_2
                val scope = this.target as LazyJavaPackageScope
                val fqName: FqName = scope.n.fqName
                // The class id combines this package's fqName with the short name from request
                // field a.
                val classId = ClassId(fqName, request.a)
                var javaClass: JavaClass? = request.b
                val context = this.argument as LazyJavaResolverContext
                // When the request already carries a JavaClass, the Kotlin class finder searches
                // by that class; otherwise it searches by the ClassId.
                val result: KotlinClassFinder.Result? =
                    if (javaClass != null) context.components.kotlinClassFinder.findKotlinClassOrContent(
                        javaClass
                    )
                    else context.components.kotlinClassFinder.findKotlinClassOrContent(
                        classId
                    )
                val kjbc: KotlinJvmBinaryClass? = result?.toKotlinJvmBinaryClass()
                val classId2 = kjbc?.classId
                var found: Any? = null
                // A nested or local binary class is never resolved from here and yields null. A
                // missing binary class (classId2 == null) still goes on to resolution.
                if (classId2 == null || (!classId2.isNestedClass && !classId2.isLocal)) {
                    val lookupResult = LazyJavaPackageScope.`access$resolveKotlinBinaryClass`(scope, kjbc)
                    // Found returns its descriptor and SyntheticClass returns null. Only NotFound
                    // falls back to Java lookup, and any other result subtype throws
                    // NoWhenBranchMatchedException.
                    if (lookupResult is LazyJavaPackageScope.KotlinClassLookupResult.Found) {
                        found = lookupResult.descriptor
                    } else if (lookupResult !is LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass) {
                        if (lookupResult !is LazyJavaPackageScope.KotlinClassLookupResult.NotFound) {
                            throw NoWhenBranchMatchedException()
                        }

                        if (javaClass == null) {
                            val finder = context.components.finder
                            // When no JavaClass was given, the finder is called with the raw bytes
                            // if the Kotlin lookup produced ClassFileContent, and with null bytes
                            // otherwise.
                            val content = result as? KotlinClassFinder.Result.ClassFileContent
                            var content1: ByteArray? = null
                            if (result != null && content != null) {
                                content1 = content.content
                            }
                            javaClass = finder.findClass(
                                JavaClassFinder.Request(
                                    classId,
                                    content1,
                                    null,
                                    4,
                                    null
                                )
                            )
                        }

                        // A light class whose origin is BINARY should have had a Kotlin binary
                        // class. Instead of returning null, the code throws with both
                        // findKotlinClass results included so the mismatch can be diagnosed.
                        if ((if (javaClass != null) javaClass.lightClassOriginKind else null) == LightClassOriginKind.BINARY) {
                            val s = javaClass.toString()
                            val s1 = classId.toString()
                            val s2 = "Couldn't find kotlin binary class for light class created by kotlin binary file\n" +
                                    "JavaClass: " + s + "\n" +
                                    "ClassId: " + s1 + "\n" +
                                    "findKotlinClass(JavaClass) = " + context.components.kotlinClassFinder.findKotlinClass(
                                javaClass!!
                            ) + "\n" +
                                    "findKotlinClass(ClassId) = " + context.components.kotlinClassFinder.findKotlinClass(
                                classId
                            ) + "\n"
                            throw IllegalStateException(s2)
                        }
                        val fqName1: FqName? = if (javaClass != null) javaClass.fqName else null
                        // A class is accepted only when its fqName is not the root and its direct
                        // parent is this package. For example, p.q.C is accepted in package p.q,
                        // but p.q.r.C is not.
                        if (fqName1 != null && !fqName1.isRoot && fqName1.parent() == scope.n.fqName) {
                            val lazyJavaClassDescriptor = LazyJavaClassDescriptor(
                                context,
                                scope.n,
                                javaClass!!, null, 8, null
                            )
                            found = lazyJavaClassDescriptor
                            context.components.javaClassesTracker.reportClass(
                                lazyJavaClassDescriptor
                            )
                        }
                    }
                }

                return found
            }

            15 -> {
                val intValue = (p1 as Number).toInt()
                // The per-index map of the enhancement info has priority over the default array.
                val info = this.target as TypeEnhancementInfo?
                if (info != null) {
                    val map = info.map
                    if (map != null) {
                        val qualifiers = map.get(intValue)
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val qualifierArray = this.argument as Array<JavaTypeQualifiers>
                // Bounds are checked on both ends. With an array of size 3, index 1 (with no map
                // entry) returns element 1, while indices -1 and 3 return NONE.
                if (intValue >= 0) {
                    if (intValue <= qualifierArray.size - 1) {
                        return qualifierArray[intValue]
                    }
                }
                return JavaTypeQualifiers.Companion.NONE
            }

            16 -> {
                val typeAndQualifiers = p1 as pk.a_2
                val parts = this.target as AbstractSignatureParts<*>
                // With skipRawTypeArguments set, a type that is a raw flexible type yields null,
                // meaning no argument list at all rather than an empty one.
                if (parts.skipRawTypeArguments) {
                    val a1: KotlinTypeMarker? = typeAndQualifiers.a
                    var marker: RawTypeMarker? = null
                    if (a1 != null) {
                        val context = this.argument as TypeSystemContext
                        val marker1: FlexibleTypeMarker? = with(context) { a1.asFlexibleType() }
                        if (marker1 != null) {
                            marker = with(context) { marker1.asRawType() }
                        }
                    }

                    if (marker != null) {
                        return null
                    }
                }

                var result: Any? = null
                val a1: KotlinTypeMarker? = typeAndQualifiers.a
                if (a1 != null) {
                    val context = this.argument as TypeSystemContext
                    val marker2 = with(context) { a1.typeConstructor() }
                    if (marker2 != null) {
                        val parameters: List<TypeParameterMarker>? = with(context) { marker2.getParameters() }
                        if (parameters != null) {
                            val iterable: Iterable<TypeParameterMarker> = parameters
                            val arguments: Iterable<TypeArgumentMarker> = with(context) { typeAndQualifiers.a!!.getArguments() }
                            val iterator = iterable.iterator()
                            val iterator2 = arguments.iterator()
                            // The list capacity is the smaller of the two counts from fj.v_2.i,
                            // and the loop stops when either iterator runs out. For example, 2
                            // parameters and 3 arguments give 2 elements.
                            val min = Math.min(
                                fj.v_2.i(iterable),
                                fj.v_2.i(arguments)
                            )
                            val list = ArrayList<Any?>(min)
                            while (iterator.hasNext() && iterator2.hasNext()) {
                                val o2 = iterator.next()
                                val marker1 = iterator2.next()
                                val parameter: TypeParameterMarker = o2
                                val starProjection = with(context) { marker1.isStarProjection() }
                                val b1: JavaTypeQualifiersByElementType? = typeAndQualifiers.b
                                val element: pk.a_2
                                // A star projection keeps the outer qualifiers with a null type.
                                // Any other argument gets its type's default qualifiers extracted
                                // and merged with the outer ones, and each element keeps its type
                                // parameter.
                                if (starProjection) {
                                    element = pk.a_2(null, b1, parameter)
                                } else {
                                    val type = with(context) { marker1.getType() }
                                    val type1 =
                                        AbstractSignatureParts.`access$extractAndMergeDefaultQualifiers`(parts, type, b1)
                                    element = pk.a_2(type, type1, parameter)
                                }
                                list.add(element)
                            }
                            result = list
                        }
                    }
                }

                return result
            }

            17 -> {
                val name = p1 as Name
                val enumEntries = this.target as al.e_2
                // Map a holds the proto entries by name, so an unknown name returns null.
                val entry = enumEntries.a.get(name) as ProtoBuf.EnumEntry?
                var result: Any? = null
                if (entry != null) {
                    val parent = this.argument as DeserializedClassDescriptor
                    // Annotations are built through DeserializedAnnotations with PostAction(26,
                    // parent, entry) as their source. The lazy value c of the enum-entries holder
                    // is shared by every entry, and no source element is attached.
                    result = EnumEntrySyntheticClassDescriptor.create(
                        parent.c.storageManager,
                        parent,
                        name,
                        enumEntries.c,
                        DeserializedAnnotations(
                            parent.c.storageManager,
                            PostAction(26, parent, entry)
                        ),
                        SourceElement.NO_SOURCE
                    )
                }

                return result
            }

            18 -> {
                // Casts p1 to Throwable and forwards it to the second dispatcher, where kind 18
                // removes a posted Runnable.
                this.invoke(p1 as Throwable?)
                return Unit
            }

            19 -> {
                // Casts p1 to Throwable and forwards it to the second dispatcher, where kind 19
                // calls b on the target with the argument's e field.
                this.invoke(p1 as Throwable?)
                return Unit
            }

            else -> {
                // Casts p1 to Throwable and forwards it to the second dispatcher, which in its
                // else branch calls b on the target with the argument. The Throwable itself is not
                // used there.
                this.invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Switches on kind a second time, using the same captured target and argument. Only kind 6
     * reads t; the other kinds ignore it.
     */
    operator fun `invoke`(t: Throwable?) {
        val h = this.kind
        val j = this.argument
        val i = this.target
        when (h) {
            6 -> {
                val presenter = i as ShopCheckoutPresenter
                presenter.hideProgress()
                // Progress is hidden and the log call is made before any classification, so both
                // happen for every error that reaches kind 6.
                Logger2.log()
                if (t is HttpException) {
                    val e: APIError? = MoreDomainSession.parseApiError(t)
                    if (e != null) {
                        val address = j as UserShippingAddress?
                        val integer = t.b
                        val code = e.code
                        val b1 = presenter.viewProvider
                        // The error code is compared in nested order: -60002, then -60000, then
                        // -80005. Any other code, including a null one, goes to handleApiError
                        // with the HTTP field b and both flags false.
                        if (code == null || code.toInt() != -60002) {
                            if (code == null || code.toInt() != -60000) {
                                if (code == null || code.toInt() != -80005) {
                                    presenter.handleApiError(integer, e, false, false)
                                    return
                                }

                                // -80005 shows the invalid-address string instead of the server
                                // message, and its confirm action receives the UserShippingAddress
                                // argument.
                                AppHelpers.showDialog(
                                    b1.view(),
                                    null,
                                    presenter.getString(R.string.t_checkout_invalid_address),
                                    presenter.getString(R.string.t_ok),
                                    CheckoutDialogAction(address, presenter),
                                    null,
                                    49
                                )
                                return
                            }

                            // -60000 shows the server message, and the dialog is tied to a kind-4
                            // dismiss listener.
                            AppHelpers.showDialog(
                                b1.view(),
                                null,
                                e.message,
                                presenter.getString(R.string.t_ok),
                                null,
                                CheckoutDismissListener(presenter, 4),
                                41
                            )
                            return
                        }

                        // -60002 shows the server message, with a kind-3 dismiss listener.
                        AppHelpers.showDialog(
                            b1.view(),
                            null,
                            e.message,
                            presenter.getString(R.string.t_ok),
                            null,
                            CheckoutDismissListener(presenter, 3),
                            41
                        )
                        return
                    }
                }

                // Errors that are not HttpException, or whose body yields no APIError, reach this
                // call. t must be non-null here because of the !!.
                BaseExceptionPresenter.showException(presenter, t!!, false, 6)
            }

            18 -> {
                val handlerHolder = i as ml.d_2
                val a1 = j
                // The argument is cast to Runnable and passed to removeCallbacks on field c of the
                // target.
                handlerHolder.c.removeCallbacks(a1 as Runnable?)
            }

            19 -> {
                val h2 = i as kotlinx.coroutines.sync.h_2
                val b1 = j as kotlinx.coroutines.sync.d_2
                // The target's b is given the argument's e field.
                h2.b(b1.e)
            }

            else -> {
                (i as kotlinx.coroutines.sync.h_2).b(j)
            }
        }
    }
}
