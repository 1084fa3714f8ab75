/*
 * Gathers unrelated callbacks into one class: an integer kind and an untyped obj, both set at
 * construction, decide which methods can be used, and most methods cast obj to the type they need.
 * A method meant for another kind therefore fails on the cast. The constructors pick kind and obj
 * together, for example an Ean13Writer for the UPC-A encoder or a Stack for rope balancing. The
 * larger routines work only on obj's state: they build a trace record recursively from a Firebase
 * Trace, correct Reed–Solomon codewords in a Galois field, and push byte strings onto the stack in
 * balanced form.
 */
package app.tasks

import android.util.Log

import barcode.BarcodeFormat
import barcode.BarcodeWriter
import bitmatrix.BitGrid
import checks.Require
import clock.Clocks
import co.valmetro.weply.entity.OrderCheckout
import combine.PairCombiner
import counters.CounterEntry
import ean.Ean13Writer
import factories.QuintFunction
import format.StringBuilders
import functions.ArrayFunction
import functions.PairFunction
import futures.SettableResult
import galois.GaloisField
import galois.GaloisPoly
import http.CancellableFuture
import http.FutureCallback
import http.QueuedCall
import http.RequestCall
import http.ResponseAdapter
import metrics.TraceRecord
import resolvable.FailureValue
import resolvable.ResolvableFuture
import resources.ResourceIndex
import runnables.ActionRunnable
import scanner.ScanCallback
import scanner.ScanController
import scanner.ScanResult
import serial.SerializerConfig
import serial.ValueSerializer
import sessions.SessionInfo
import timesource.ScaledTimeSource

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.metrics.Trace
import com.google.zxing.common.reedsolomon.ReedSolomonException

import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.concurrent.TimeUnit

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString

class MultiModeHandler : Continuation<String?, Any?>, BarcodeWriter, ScanCallback, ArrayFunction, ResponseAdapter {

    /**
     * Selects behaviour where a method branches on it: then acts only for 0, toString for 11, and
     * applyArray treats 13 as a pair and every other value as five arguments. buildTraceRecord
     * creates kind 6 instances for subtraces.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The sole payload. Nothing checks that its runtime type matches kind, so the constructors and
     * the callers of the primary one keep the pairing.
     */
    @JvmField
    var obj: Any? = null

    /**
     * Stores both values as given, for kinds that need a caller-supplied object, such as the
     * subtraces in buildTraceRecord.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.obj = obj
    }

    /**
     * Delegates to the ScaledTimeSource constructor below, so the result is kind 16 with the
     * system clock scaled to timeUnit.
     */
    constructor(timeUnit: TimeUnit) : this(ScaledTimeSource(Clocks.system, timeUnit))

    constructor(delegate: ScaledTimeSource) {
        this.kind = 16
        this.obj = delegate
    }

    /**
     * Kind 15, so obj is a fresh empty Stack ready for balance.
     */
    constructor() : this(15)

    /**
     * Only kinds 9, 15 and 16 get an object here, and kind 5 sets null explicitly. For any other
     * value obj keeps its null default.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            5 -> {
                obj = null
            }
            9 -> {
                obj = Ean13Writer(0)
            }
            15 -> {
                obj = Stack<Any?>()
            }
            // Kind 16 counts in minutes unless a time unit is given
            16 -> {
                obj = ScaledTimeSource(Clocks.system, TimeUnit.MINUTES)
            }
        }
    }

    /**
     * Kind 11: obj is a StringBuffer seeded with value, and toString returns the buffer's current
     * content.
     */
    constructor(value: String) {
        kind = 11
        obj = StringBuffer(value)
    }

    /**
     * Casts the call to QueuedCall and queues it with a FutureCallback that receives both this
     * handler and the future. The future is returned at once, before the queued call completes.
     */
    override fun adapt(call: RequestCall): Any {
        val queuedCall = call as QueuedCall
        val future = CancellableFuture(queuedCall)
        queuedCall.enqueue(FutureCallback(1, this, future))
        return future
    }

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: HashMap<*, *>?): BitGrid {
        // UPC-A is EAN-13 with a leading zero, so the digits get a 0 prefix and go to the
        // Ean13Writer that kind 9 sets up. For example "12345678901" becomes "012345678901",
        // encoded as EAN_13 with the same size and hints.
        if (format == BarcodeFormat.UPC_A) {
            return (obj as Ean13Writer).encode("0$contents", BarcodeFormat.EAN_13, width, height, hints)
        } else {
            // Any other format, null included, is rejected rather than forwarded.
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
    }

    /**
     * Candidate points reported during a scan are ignored.
     */
    override fun onPossiblePoints(points: List<*>?) {
    }

    override fun responseType(): Type {
        // Returns obj itself cast to Type, so instances used as response adapters must carry a
        // Type as obj.
        return obj as Type
    }

    /**
     * Handles one result in a fixed order: it pauses the controller's scan view first, then stops
     * the monitor, then posts an ActionRunnable built with 29, this handler and the result to the
     * controller's handler.
     */
    override fun onScanResult(result: ScanResult?) {
        (obj as ScanController).decoratedView.scanView.pause()
        val monitor = (obj as ScanController).monitor
        // The running check and the stop happen under the monitor's own lock, so stop runs only if
        // the monitor is running at that moment.
        synchronized(monitor) {
            if (monitor.running) {
                monitor.stop()
            }
        }
        (obj as ScanController).handler.post(ActionRunnable(29, this, result))
    }

    /**
     * Only kind 0 has behaviour: obj is the object whose y method produces the value this
     * continuation returns.
     */
    override fun then(task: Task<String?>): Any? {
        when (kind) {
            0 -> {
                val recaptcha = obj as com.bumptech.glide.c_2
                // Both outcomes go through recaptcha.y. A successful task passes its result; a
                // failed one logs the exception and passes the fixed string instead, so a value is
                // returned either way.
                val next: Any?
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Require.notNull(exception)
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception!!.message +
                            "\n\n Failing open with a fake token.")
                    next = recaptcha.y("NO_RECAPTCHA")
                } else {
                    next = recaptcha.y(task.result)
                }
                return next
            }
        }
        // Kinds other than 0 return null without reading the task.
        return null
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 11 shows the buffer's text; every other kind keeps the default object string.
            11 -> (obj as StringBuffer).toString()
            else -> super.toString()
        }
    }

    /**
     * Unpacks an array into a fixed-arity call. Kind 13 combines two elements with a PairCombiner,
     * and every other kind passes five elements to a QuintFunction. A wrong length throws
     * IllegalArgumentException before any cast.
     */
    fun applyArray(values: Array<Any?>): Any? {
        when (kind) {
            13 -> {
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                val function = obj as PairFunction
                val first = values[0]
                val second = values[1]
                // obj must be a PairCombiner for this call to succeed; the arguments keep their
                // array order.
                return (function as PairCombiner).combine(first, second)
            }
            else -> {
                if (values.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
                }
                val holder = obj as app.callbacks.ScreenAction
                val first = values[0]
                val second = values[1]
                val third = values[2]
                val fourth = values[3]
                val fifth = values[4]
                // The five-argument function is not obj itself but the ScreenAction's target, and
                // its result is cast to a nullable OrderCheckout.
                val factory = holder.target as QuintFunction
                return factory.call(first, second, third, fourth, fifth) as OrderCheckout?
            }
        }
    }

    /**
     * Converts the Trace in obj into a TraceRecord. It adds a name, start time and duration from
     * the trace's fields, one counter per entry, a nested record per subtrace, the custom
     * attributes and the non-null sessions, then builds the message.
     */
    fun buildTraceRecord(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((obj as Trace).i)
        builder.setClientStartTime((obj as Trace).p.b)
        val trace = obj as Trace
        builder.setDuration(trace.p.b(trace.q))
        for (counter in (obj as Trace).j.values as Collection<CounterEntry>) {
            val name = counter.name
            // Each counter is stored under its name with the value its count holds at this moment.
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (obj as Trace).m
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Each subtrace is wrapped in a kind 6 handler and converted recursively, so the
                // record nests as deeply as the trace tree.
                builder.addSubtrace(MultiModeHandler(subtrace, 6).buildTraceRecord())
            }
        }
        val attributes = (obj as Trace).attributes
        // The builder's instance is changed directly rather than through a setter, so copyOnWrite
        // must come first, as it does again before the sessions are added.
        builder.copyOnWrite()
        TraceRecord.mutableCustomAttributes(builder.instance as TraceRecord).putAll(attributes)
        val sessionTrace = obj as Trace
        // The list is copied while holding the lock on sessionTrace.l, null entries are dropped,
        // and the copy is made unmodifiable; later changes to the trace's list do not reach it.
        val sessions = synchronized(sessionTrace.l) {
            val nonNullSessions = ArrayList<SessionInfo>()
            for (session in sessionTrace.l as List<SessionInfo?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val records = SessionInfo.buildRecords(sessions)
        // When buildRecords returns null, no sessions are added and the record is built without
        // them.
        if (records != null) {
            val recordList = Arrays.asList(*records)
            builder.copyOnWrite()
            TraceRecord.addAllSessions(builder.instance as TraceRecord, recordList)
        }
        return builder.build() as TraceRecord
    }

    // Corrects the received codewords in place, using twoS error-correction codewords
    @Throws(ReedSolomonException::class)
    fun decodeReedSolomon(received: IntArray, twoS: Int) {
        // coefficients may become a trimmed copy for evaluation. received keeps its full length
        // because the final corrections are indexed from its end.
        var coefficients = received
        val field = obj as GaloisField
        // An empty codeword array is rejected before any field work.
        if (received.size == 0) {
            throw IllegalArgumentException()
        }
        val length = received.size
        var errorIndex = 0
        // Leading entries are the highest-degree terms, so zeros there are dropped: [0, 0, 5, 3]
        // becomes [5, 3], and an all-zero array of any length becomes [0].
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                coefficients = IntArray(trimmedLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength)
            }
        }
        val syndromes = IntArray(twoS)
        // Stays 1 only if every syndrome evaluates to zero.
        var noError = 1
        for (index in 0 until twoS) {
            val currentField = obj as GaloisField
            // Syndrome number index is the codeword polynomial evaluated at the generator power
            // generatorBase + index, read from expTable.
            val point = currentField.expTable[currentField.generatorBase + index]
            var evaluation: Int
            // Two points skip Horner's rule. At 0 only the constant term, the last coefficient,
            // remains. At 1 every power is 1, so the value is the XOR of all coefficients, since
            // field addition is XOR.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                val coefficientCount = coefficients.size
                evaluation = 0
                for (k in 0 until coefficientCount) {
                    evaluation = evaluation xor coefficients[k]
                }
            } else {
                // Horner's rule from the highest-degree coefficient: for [5, 3] at point a it
                // gives multiply(a, 5) xor 3.
                evaluation = coefficients[0]
                val coefficientCount = coefficients.size
                for (k in 1 until coefficientCount) {
                    evaluation = field.multiply(point, evaluation) xor coefficients[k]
                }
            }
            // Stored in reverse so the array reads highest degree first, like the codeword; with
            // twoS = 4, syndrome 0 lands at position 3.
            syndromes[twoS - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = 0
            }
        }
        // No non-zero syndrome means no detectable error, so received is left untouched.
        if (noError != 0) {
            return
        }
        // Sets up the extended Euclidean algorithm on x^twoS and the syndrome polynomial, with the
        // t sequence starting at 0 and 1 to build the error locator.
        var remainderLast = GaloisPoly(obj as GaloisField, syndromes)
        var remainder = (obj as GaloisField).buildMonomial(twoS, 1)
        // After this swap remainderLast holds the polynomial of higher or equal degree. The swap
        // at the top of the loop then turns it into the dividend in remainder, with the other as
        // divisor.
        if (remainder.degree() >= remainderLast.degree()) {
            val swap = remainder
            remainder = remainderLast
            remainderLast = swap
        }
        val euclidField = obj as GaloisField
        var tLast = euclidField.zero
        var t = euclidField.one
        while (true) {
            val swap = remainder
            remainder = remainderLast
            remainderLast = swap
            val tLastLast = tLast
            tLast = t
            // Stops once the latest remainder's degree falls below twoS / 2, for example below 2
            // when twoS = 4. By then the swaps have moved the latest t into tLast and that
            // remainder into remainderLast.
            if (remainderLast.degree() < twoS / 2) {
                break
            }
            if (remainderLast.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            var quotient = (obj as GaloisField).zero
            val leadingTerm = remainderLast.coefficient(remainderLast.degree())
            val inverseLeading = (obj as GaloisField).inverse(leadingTerm)
            // Polynomial long division: each pass cancels remainder's leading term with a scaled,
            // shifted remainderLast and adds the same monomial to quotient. It continues until
            // remainder's degree drops below the divisor's or remainder becomes zero.
            while (remainder.degree() >= remainderLast.degree() && !remainder.isZero()) {
                val degreeDiff = remainder.degree() - remainderLast.degree()
                val scale = (obj as GaloisField).multiply(remainder.coefficient(remainder.degree()), inverseLeading)
                quotient = quotient.addOrSubtract((obj as GaloisField).buildMonomial(degreeDiff, scale))
                remainder = remainder.addOrSubtract(remainderLast.multiplyByMonomial(degreeDiff, scale))
            }
            // The next t is quotient times tLast plus tLastLast; in characteristic 2, addition and
            // subtraction coincide, so one call covers both.
            t = quotient.multiply(tLast).addOrSubtract(tLastLast)
            if (remainder.degree() >= remainderLast.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
        }
        // Both t and the remainder are divided by this constant term, so the locator sigma has
        // constant term 1 and omega is scaled to match.
        val sigmaTildeAtZero = tLast.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = (obj as GaloisField).inverse(sigmaTildeAtZero)
        val sigmaOmega = arrayOf(tLast.multiplyScalar(inverse), remainderLast.multiplyScalar(inverse))
        val sigma = sigmaOmega[0]
        val omega = sigmaOmega[1]
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // With one error, sigma is 1 + X·x, whose root is the inverse of X, so the location X is
        // read straight from coefficient 1 without a search.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.coefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            // Otherwise each non-zero field element is tried as a root, stopping early once
            // numErrors roots are found; the inverse of each root is an error location.
            while (candidate < (obj as GaloisField).size && found < numErrors) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = (obj as GaloisField).inverse(candidate)
                    found++
                }
                candidate++
            }
            // Finding fewer roots than sigma's degree means the errors cannot all be located, so
            // decoding fails.
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val locationCount = errorLocations.size
        val magnitudes = IntArray(locationCount)
        // Forney's formula: each magnitude is omega at the inverse of Xi, divided by the product
        // of (1 + Xj times the inverse of Xi) over every other location j.
        for (i in 0 until locationCount) {
            val xiInverse = (obj as GaloisField).inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until locationCount) {
                if (i != j) {
                    val term = (obj as GaloisField).multiply(errorLocations[j], xiInverse)
                    // Adding 1 in a characteristic-2 field flips the lowest bit: term 6 becomes 7,
                    // and term 7 becomes 6.
                    val termPlusOne = if ((term and 1) == 0) term or 1 else term and 1.inv()
                    denominator = (obj as GaloisField).multiply(denominator, termPlusOne)
                }
            }
            val magnitude = (obj as GaloisField).multiply(omega.evaluateAt(xiInverse), (obj as GaloisField).inverse(denominator))
            magnitudes[i] = magnitude
            val magnitudeField = obj as GaloisField
            // When the generator base is non-zero, the magnitude needs one more factor of the
            // inverse of Xi; with base 0 it stays as computed.
            if (magnitudeField.generatorBase != 0) {
                magnitudes[i] = magnitudeField.multiply(magnitude, xiInverse)
            }
        }
        // Applies each correction: a location X = α^k maps through logTable to k, and the index
        // counts from the end. With 10 codewords and k = 2, position 7 is XORed with its
        // magnitude.
        while (errorIndex < errorLocations.size) {
            val lastIndex = received.size - 1
            val locationField = obj as GaloisField
            val location = errorLocations[errorIndex]
            // Location 0 has no logarithm, so it is rejected.
            if (location == 0) {
                throw IllegalArgumentException()
            }
            val position = lastIndex - locationField.logTable[location]
            // A k larger than the last index would point before the start of received, so decoding
            // fails.
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            received[position] = received[position] xor magnitudes[errorIndex]
            errorIndex++
        }
    }

    // Pushes the string onto the stack, merging smaller trees so the result stays balanced
    fun balance(string: ByteString) {
        // g() selects between two cases. When true, the string is pushed onto the stack, possibly
        // merged with smaller entries; when false, it must be an i_2, and its c and d are handled
        // by recursion.
        if (string.g()) {
            val size = string.size()
            val minLengths = kotlin.reflect.jvm.internal.impl.protobuf.i_2.h
            // Finds the bucket for size in minLengths. An exact hit gives its index; for a size
            // between entries k and k+1, the search returns -k-2, which the next two steps turn
            // into k.
            var depthIndex = Arrays.binarySearch(minLengths, size)
            if (depthIndex < 0) {
                depthIndex++
                depthIndex = -depthIndex - 1
            }
            // Only a stack top smaller than the entry after the string's bucket triggers merging;
            // otherwise the string is pushed unchanged.
            val threshold = minLengths[depthIndex + 1]
            if (!(obj as Stack<*>).isEmpty() && ((obj as Stack<*>).peek() as ByteString).size() < threshold) {
                val depthMinLength = minLengths[depthIndex]
                var left = (obj as Stack<*>).pop() as ByteString
                // Pops further entries while they are below the string's own bucket minimum. Each
                // popped entry comes earlier in the sequence, so it is joined on the left of what
                // has been collected.
                while (!(obj as Stack<*>).isEmpty() && ((obj as Stack<*>).peek() as ByteString).size() < depthMinLength) {
                    val next = (obj as Stack<*>).pop() as ByteString
                    left = kotlin.reflect.jvm.internal.impl.protobuf.i_2(next, left)
                }
                // The collected prefix goes before the new string, keeping the order of stack
                // contents followed by argument.
                var rope = kotlin.reflect.jvm.internal.impl.protobuf.i_2(left, string)
                // Keeps folding the next stack entry in on the left while it is smaller than the
                // table entry after the one found for rope.b. A large enough entry or an empty
                // stack ends the loop.
                while (!(obj as Stack<*>).isEmpty()) {
                    val minLengthTable = kotlin.reflect.jvm.internal.impl.protobuf.i_2.h
                    var ropeIndex = Arrays.binarySearch(minLengthTable, rope.b)
                    if (ropeIndex < 0) {
                        ropeIndex++
                        ropeIndex = -ropeIndex - 1
                    }
                    ropeIndex++
                    val limit = minLengthTable[ropeIndex]
                    if (((obj as Stack<*>).peek() as ByteString).size() >= limit) {
                        break
                    }
                    val next = (obj as Stack<*>).pop() as ByteString
                    rope = kotlin.reflect.jvm.internal.impl.protobuf.i_2(next, rope)
                }
                (obj as Stack<Any?>).push(rope)
                return
            }
            (obj as Stack<Any?>).push(string)
        } else {
            // Only i_2 is accepted here; any other ByteString class throws, with its class name in
            // the message.
            if (string !is kotlin.reflect.jvm.internal.impl.protobuf.i_2) {
                val className = string.javaClass.toString()
                val capacity = className.length + 49
                val message = StringBuilders.build(StringBuilder(capacity), "Has a new type of ByteString been created? Found ", className)
                throw IllegalArgumentException(message)
            }
            val rope = string
            // c is balanced before d, so its pieces reach the stack first.
            balance(rope.c)
            balance(rope.d)
        }
    }

    /**
     * Serialises into a StringWriter and returns its text; the IOException catch only satisfies
     * serializeTo's declared exception.
     */
    fun serialize(value: Any?): String = StringWriter().also {
        try {
            serializeTo(value, it)
        } catch (ignored: IOException) {
            // StringWriters do not throw IOExceptions, ignore
        }
    }.toString()

    @Throws(IOException::class)
    fun serializeTo(value: Any?, writer: Writer) {
        // obj must be a SerializerConfig; every call builds a new ValueSerializer from its
        // settings, adapters, name mapping and flags.
        val config = this.obj as SerializerConfig
        val serializer = ValueSerializer(writer, config.settings, config.adapters, config.nameMapping, config.flags)
        serializer.write(value)
        // finish comes after write, and flush comes last, so whatever finish emits is flushed too.
        serializer.finish()
        serializer.output.flush()
    }

    fun setException(e: Exception) {
        val future = obj as SettableResult
        val failure = FailureValue(e)
        // The failure is stored only if the future holds no value yet, and complete runs only when
        // that compare-and-set succeeds. Otherwise the exception is dropped.
        if (ResolvableFuture.atomicHelper.casValue(future, null, failure)) {
            ResolvableFuture.complete(future)
        }
    }

    fun addResourceName(file: String) {
        if (file.endsWith(".res")) {
            // Only names ending in .res are kept, minus the 4-character suffix: "icons.res" adds
            // "icons", and other files are ignored.
            val name = file.substring(0, file.length - 4)
            (obj as ResourceIndex).names.add(name)
        }
    }

    /**
     * Both branches call applyArray, which makes its own kind check, so values must be an Array of
     * the length that kind expects.
     */
    override fun apply(values: Any?): Any? {
        return when (kind) {
            13 -> applyArray(values as Array<Any?>)
            else -> applyArray(values as Array<Any?>)
        }
    }
}
