package o5

import q4.c_2
import q4.i_2 as Context

/** Context joining. */
object i_2 {
    /** [first] with every element of [second] added; an element replaces one with the same key. */
    @JvmStatic
    fun j0(first: Context, second: Context): Context =
        if (second === q4.j_2.b) {
            first
        } else {
            second.f(first) { acc, element ->
                val removed = acc.m(element.key)
                if (removed === q4.j_2.b) element else c_2(element, removed)
            }
        }
}
