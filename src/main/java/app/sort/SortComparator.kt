/*
 * Provides one Comparator whose kind, fixed at construction, picks both the ordering and the type
 * each argument is cast to, so an element of the wrong type throws ClassCastException. View kinds
 * 0, 4 and 9 go through compareViews, which switches on the same kind. Other kinds order items,
 * list entries, descriptors, country names, scope URIs, ranked items, Comparables, constructors or
 * strings. Kinds 11, 12 and any unlisted value fall to the string ordering.
 */
package app.sort

import android.view.View
import app.dispatch2.ExceptionReporter
import app.ui.list.ListEntry
import app.ui.list.OrderedItem
import co.valmetro.weply.entity.ShippingCountry
import com.google.android.gms.common.api.Scope
import compat.ViewDepth
import java.lang.reflect.Constructor
import ranking.RankedItem
import sorting.ValueComparator
import widget.ChildLayoutParams
import widget.ItemDescriptor

class SortComparator(val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        when (kind) {
            0 -> {
                return compareViews(a as View, b as View)
            }
            1 -> {
                val oa = a as OrderedItem
                // Ascending by order: orders 2 and 5 give -3, so the 2 sorts first.
                return oa.order - b.let { it as OrderedItem }.order
            }
            2 -> {
                val ea = a as ListEntry
                val eb = b as ListEntry
                // Entries with a null recyclerView sort after all others, whatever their other
                // fields hold.
                val aPinned = ea.recyclerView == null
                val bPinned = eb.recyclerView == null
                if (aPinned != bPinned) return if (aPinned) 1 else -1
                if (ea.pinned != eb.pinned) return if (ea.pinned) -1 else 1
                // Ties then go to higher priority first: priorities 3 and 5 give 5 - 3 = 2, so the
                // entry with 3 sorts after. Position breaks any remaining tie, lower first.
                var diff = eb.priority - ea.priority
                if (diff != 0) return diff
                diff = ea.position - eb.position
                return if (diff == 0) 0 else diff
            }
            3 -> {
                val da = a as ItemDescriptor
                return da.rank - (b as ItemDescriptor).rank
            }
            4 -> {
                return compareViews(a as View, b as View)
            }
            5 -> {
                // Kinds 5 and 6 both order by displayName through ValueComparator.
                return ValueComparator.compare(
                    a.let { it as ShippingCountry }.displayName,
                    b.let { it as ShippingCountry }.displayName,
                )
            }
            6 -> {
                return ValueComparator.compare(
                    a.let { it as ShippingCountry }.displayName,
                    b.let { it as ShippingCountry }.displayName,
                )
            }
            7 -> {
                val sa = a as Scope
                val sb = b as Scope
                // Scopes order by the natural String order of their URIs.
                return sa.scopeUri.compareTo(sb.scopeUri)
            }
            8 -> {
                val ca = a as RankedItem
                val cb = b as RankedItem
                ExceptionReporter.checkNotNull(ca)
                ExceptionReporter.checkNotNull(cb)
                // Level decides first, and sub breaks ties.
                val levelDiff = ca.level.compareTo(cb.level)
                if (levelDiff != 0) return levelDiff
                val subDiff = ca.sub.compareTo(cb.sub)
                return if (subDiff == 0) 0 else subDiff
            }
            9 -> {
                return compareViews(a as View, b as View)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                return (a as Comparable<Any>).compareTo(b)
            }
            13 -> {
                // Constructors with more parameters come first
                val ca = b as Constructor<*>
                val cb = a as Constructor<*>
                // The arguments are swapped, so a's parameter count is passed second.
                return ValueComparator.compare(
                    ca.parameterTypes.size,
                    cb.parameterTypes.size,
                )
            }
            else -> {
                // Compares the characters after the first four, then the lengths
                val sa = a as String
                val sb = b as String
                // Indexes 0 to 3 are never compared, so "abcdX" and "wxyzX" compare equal. Strings
                // of length 4 or less skip the loop and are ordered by length alone.
                val len = minOf(sa.length, sb.length)
                val offset = 4
                for (i in offset until len) {
                    val ca = sa[i]
                    val cb = sb[i]
                    if (ca == cb) continue
                    // The first differing character decides by char code, not by locale order.
                    return if (ca >= cb) 1 else -1
                }
                val lenA = sa.length
                val lenB = sb.length
                if (lenA == lenB) return 0
                // Equal up to the shorter length: "abcdef" against "abcdefg" gives -1, so the
                // shorter string sorts first.
                return if (lenA < lenB) -1 else 1
            }
        }
    }

    /**
     * Reached from compare only with kinds 0, 4 and 9; kind 9 takes the else branch.
     */
    fun compareViews(va: View, vb: View): Int {
        when (kind) {
            0 -> {
                // Higher Z first
                val pa = ViewDepth.getZ(va)
                val pb = ViewDepth.getZ(vb)
                return if (pa > pb) -1 else if (pa < pb) 1 else 0
            }
            4 -> {
                val la = va.layoutParams as ChildLayoutParams
                val lb = vb.layoutParams as ChildLayoutParams
                // Anchored children sort after unanchored ones, and within a group a lower index
                // comes first.
                if (la.isAnchored != lb.isAnchored) {
                    return if (la.isAnchored) 1 else -1
                }
                return la.index - lb.index
            }
            else -> {
                // A smaller top comes first: tops 10 and 40 give -30.
                return va.top - vb.top
            }
        }
    }
}
