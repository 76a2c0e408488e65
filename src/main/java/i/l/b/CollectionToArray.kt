/*
 * Copies a collection into an array, trusting its iterator over its reported size. Both functions
 * presize from collection.size and write element by element. When the iterator outruns the array,
 * the array grows by about half. When the iterator stops early, the result is cut to the count, or
 * the caller's array gets a null after its last element. Only the two-argument form can return the
 * caller's own array.
 */
@file:JvmName("CollectionToArray")

package i.l.b

import java.util.Arrays

/**
 * Returned as is for every empty result, so callers of the one-argument toArray may receive the
 * same instance again and again.
 */
@JvmField
val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * The reported size is only a hint. An empty collection returns the shared empty array EMPTY, and
 * extra elements grow the copy.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    var result = EMPTY
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            result = arrayOfNulls(size)
            var index = 0
            while (true) {
                // next is the count once this element is written and also the slot for the
                // following one; e.g. writing index 0 makes next 1.
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by about half when the collection yields more than its reported size
                    var newSize = (next * 3 + 1) ushr 1
                    // The 1.5x growth goes negative or stalls near Int overflow; it then caps at
                    // 2147483645, e.g. next 10 grows to 15.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Trims the array when the iterator yields fewer elements than the reported
                    // size.
                    result = Arrays.copyOf(result, next)
                    return result
                }
                index = next
            }
        }
    }
    // Reached when the size is 0 or the iterator is empty from the start; both give EMPTY, not a
    // fresh array.
    return result
}

/**
 * Fills the given array when it is large enough, otherwise a new one of the same component type.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null array fails here even for an empty collection.
    if (array == null) throw NullPointerException()
    val size = collection.size
    var index = 0
    if (size == 0) {
        // An empty collection still marks slot 0 as the end.
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // The reported size alone decides reuse: a two-element list fits a length-4 array and
            // fills it in place.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the caller's component type, e.g. a Number array argument
                // yields a Number array.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by about half when the collection yields more than its reported size
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Mark the end when the caller's array was filled in place
                    if (result === array) {
                        // Only the slot after the last element is nulled; later slots keep their
                        // old values, e.g. 1, 2 written into x, x, x, x leaves 1, 2, null, x.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
        // The size was nonzero but the iterator was empty, so this is treated like an empty
        // collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
