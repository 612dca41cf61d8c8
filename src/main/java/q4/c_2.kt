package q4

import java.io.Serializable
import x4.p_2

/**
 * Each node holds one element, and everything older is in left; lookups start at this node and
 * walk left.
 */
class c_2(
    val element: g_2,
    val left: i_2,
) : i_2, Serializable {
    override fun <E : g_2> g(key: h_2<E>): E? {
        var cur = this
        while (true) {
            cur.element.g(key)?.let { return it }
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                return next.g(key)
            }
        }
    }

    override fun <R> f(
        initial: R,
        operation: p_2<R, g_2, R>,
    ): R = operation.f(left.f(initial, operation), element)

    /**
     * Both the hash sum and the containsAll equality ignore element order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is c_2 &&
            other.size == size &&
            other.containsAll(this)

    private fun containsAll(context: c_2): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                // A left that is not a c_2 must itself be a g_2, or this cast throws.
                return contains(next as g_2)
            }
        }
    }

    override fun c(context: i_2): i_2 = o5.i_2.j0(this, context)

    override fun m(key: h_2<*>): i_2 {
        element.g(key)?.let {
            return left
        }
        val newLeft = left.m(key)
        return when {
            newLeft === left -> this
            // If removal empties the left side, the node collapses to its bare element.
            newLeft === j_2.b -> element
            else -> c_2(element, newLeft)
        }
    }

    private val size: Int
        get() = count()

    private fun contains(element: g_2): Boolean = g(element.key) == element

    private fun count(): Int {
        var cur = this
        // This starts at 2 for this element plus the leftmost non-c_2 left. For example, c_2(a,
        // c_2(b, c)) counts 3.
        var size = 2
        while (true) {
            val leftContext = cur.left
            cur = leftContext as? c_2 ?: return size
            size++
        }
    }

    override fun toString(): String =
        f("") { acc, element ->
            if (acc.isEmpty()) {
                element.toString()
            } else {
                "$acc, $element"
            }
        }.let { "[$it]" }
}
