package sequences

/**
 * A sequence that starts from the value of [b] (an x4.a_2) and gets each next value from [c],
 * ending at null.
 */
class i_2(
    val b: Any?,
    val c: x4.l_2,
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}
