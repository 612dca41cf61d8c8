/*
 * Each iterator() call builds a new GeneratorIterator over this sequence, which holds the two
 * functions it needs.
 */
package sequences

/**
 * A sequence that starts from the value of [getInitialValue] and gets each next value from
 * [getNextValue], ending at null.
 */
class GeneratorSequence(
    val getInitialValue: () -> Any?,
    val getNextValue: (Any) -> Any?,
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}
