package sequences

class GeneratorIterator(val generator: GeneratorSequence) : Iterator<Any> {
    var nextValue: Any? = null
    var state: Int = -2

    // State -2: nothing produced yet, -1: value handed out, 0: exhausted, 1: value ready
    fun computeNext() {
        val currentState = state
        // The first call takes the seed from generator.getInitialValue; later calls pass the last
        // value to generator.getNextValue. A null result sets state 0, after which computeNext
        // never runs again.
        val o = if (currentState == -2) {
            generator.getInitialValue()
        } else {
            val nextFunction = generator.getNextValue
            val current = nextValue!!
            nextFunction(current)
        }
        nextValue = o
        state = if (o == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as Any
        state = -1
        return result
    }
}
