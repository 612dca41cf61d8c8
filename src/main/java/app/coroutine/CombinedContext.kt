/*
 * Builds an immutable linked list of coroutine context elements with the newest at the head. get,
 * containsAll and count loop rather than recurse, while fold and minusKey recurse down left.
 * Because every lookup starts at the newest node, an element added later hides an older one with
 * the same key.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each node holds one element, and everything older is in left; lookups start at this node and
 * walk left.
 */
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // Example: for CombinedContext(c, CombinedContext(b, a)), asking for a's key checks c,
            // then b, then returns a[key] from the plain element.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The left side is folded first, so operation sees elements from oldest to newest; toString
     * therefore prints CombinedContext(b, a) as [a, b].
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R = operation(left.fold(initial, operation), element)

    /**
     * Both the hash sum and the containsAll equality ignore element order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * The sizes are compared before containsAll runs, so contexts of different lengths fail early;
     * each call walks both lists.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is CombinedContext &&
            other.size == size &&
            other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // A left that is not a CombinedContext must itself be an element, or this cast throws.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match at this node returns left without searching it further, so only the newest
        // element with that key is removed.
        element[key]?.let {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left keeps this very node, so removing a key that is absent allocates
            // nothing.
            newLeft === left -> this
            // If removal empties the left side, the node collapses to its bare element.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private val size: Int
        get() = count()

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    private fun count(): Int {
        var cur = this
        // This starts at 2 for this element plus the leftmost non-CombinedContext left. For
        // example, CombinedContext(a, CombinedContext(b, c)) counts 3.
        var size = 2
        while (true) {
            val leftContext = cur.left
            cur = leftContext as? CombinedContext ?: return size
            size++
        }
    }

    override fun toString(): String =
        fold("") { acc, element ->
            if (acc.isEmpty()) {
                element.toString()
            } else {
                "$acc, $element"
            }
        }.let { "[$it]" }
}
