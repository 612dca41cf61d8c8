/*
 * Keeps up to maxPoolSize spare instances in a fixed array that acts as a stack. Release pushes at
 * index size and acquire pops from index size-1, so the most recently released instance is handed
 * out first. The mode only changes release: the non-zero mode scans the stored slots for the same
 * reference before storing.
 */
package app.pool

open class ObjectPool<T : Any>(maxPoolSize: Int, val mode: Int) {

    val items: Array<Any?>
    var size: Int = 0

    init {
        when (mode) {
            0 -> {
                // A maxPoolSize of zero or less throws IllegalArgumentException, so the pool
                // always has at least one slot.
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
            else -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
        }
    }

    // Mode 0 hands out whatever was stored; other modes require stored instances to be non-null.
    fun acquire(): T? {
        when (mode) {
            0 -> {
                if (size > 0) {
                    // Decrementing first turns size into the index of the top element; with three
                    // stored, size becomes 2 and slot 2 is returned.
                    size--
                    val index = size

                    // The slot is then cleared so the pool keeps no reference to an instance it
                    // has handed out.
                    val result = items[index] as T?

                    items[index] = null

                    return result
                } else {
                    // An empty pool returns null instead of creating an instance.
                    return null
                }
            }
            else -> {

                if (size > 0) {
                    val index = size - 1
                    val result = items[index] as T

                    items[index] = null
                    size--

                    return result
                } else {
                    return null
                }
            }


        }
    }

    // Mode 0 accepts any instance; other modes reject an instance that is already pooled.
    fun release(instance: T): Boolean {
        when (mode) {
            0 -> {
                if (size < items.size) {
                    items[size] = instance
                    size++
                    return true
                } else {
                    return false
                }
            }
            else -> {
                // The check uses identity (===), so a distinct but equal object is still accepted;
                // its cost grows with the number stored.
                for (i in 0 until size) {
                    if (items[i] === instance) {
                        throw IllegalStateException("Already in the pool!")
                    }
                }
                // When every slot is filled, the instance is not stored and false is returned.
                if (size < items.size) {
                    items[size] = instance
                    size++
                    return true
                } else {
                    return false
                }
            }
        }
    }

}
