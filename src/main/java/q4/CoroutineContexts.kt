package q4

/** A context made of elements, each found by its key. */
interface i_2 {
    fun <E : g_2> g(key: h_2<E>): E?

    fun <R> f(initial: R, operation: x4.p_2<R, g_2, R>): R

    fun c(context: i_2): i_2 = o5.i_2.j0(this, context)

    fun m(key: h_2<*>): i_2
}

/** One element of a context; it is a context of itself alone. */
interface g_2 : i_2 {
    val key: h_2<*>

    @Suppress("UNCHECKED_CAST")
    override fun <E : g_2> g(key: h_2<E>): E? = if (this.key == key) this as E else null

    override fun <R> f(initial: R, operation: x4.p_2<R, g_2, R>): R = operation.f(initial, this)

    override fun m(key: h_2<*>): i_2 = if (this.key == key) j_2.b else this
}

/** The key of a context element type. */
interface h_2<E : g_2>

/** The context with no elements. */
object j_2 : i_2 {
    @JvmField
    val b: i_2 = this

    override fun <E : g_2> g(key: h_2<E>): E? = null

    override fun <R> f(initial: R, operation: x4.p_2<R, g_2, R>): R = initial

    override fun c(context: i_2): i_2 = context

    override fun m(key: h_2<*>): i_2 = this

    override fun toString(): String = "EmptyContext"
}
