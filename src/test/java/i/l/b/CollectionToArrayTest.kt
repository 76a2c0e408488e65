/*
 * Pins down both toArray functions, using Sized to make the reported size disagree with what the
 * iterator yields. The checks cover the shared EMPTY and trimming and growth to the iterated
 * count. They also cover filling the caller's array in place with a null after the last element,
 * and a new array of the argument's component type when it is too small.
 */
package i.l.b

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionToArrayTest {
    /** A collection whose size says [size] while its iterator yields [elements]. */
    private class Sized(override val size: Int, val elements: List<Any?>) : AbstractCollection<Any?>() {
        override fun iterator() = elements.iterator()
    }

    @Test
    fun toArrayHoldsWhatTheIteratorYieldsWhateverTheSizeSays() {
        assertSame(EMPTY, toArray(emptyList<Any>()))
        assertArrayEquals(arrayOf(1, 2), toArray(listOf(1, 2)))
        assertArrayEquals(arrayOf(1), toArray(Sized(3, listOf(1))))
        assertArrayEquals(arrayOf(1, 2, 3, 4), toArray(Sized(2, listOf(1, 2, 3, 4))))
    }

    @Test
    fun toTypedArrayFillsTheGivenArrayInPlaceOrANewOneOfItsType() {
        val array = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(array, toArray(listOf(1, 2), array))
        assertArrayEquals(arrayOf<Any?>(1, 2, null, "x"), array)
        toArray(emptyList<Any>(), array)
        // An empty collection nulls only slot 0, leaving the earlier fill behind.
        assertArrayEquals(arrayOf<Any?>(null, 2, null, "x"), array)
        @Suppress("UNCHECKED_CAST")
        val grown = toArray(Sized(1, listOf(1, 2, 3)), arrayOfNulls<Number>(1) as Array<Any?>)
        assertArrayEquals(arrayOf(1, 2, 3), grown)
        assertEquals(Number::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf(1), toArray(Sized(3, listOf(1)), arrayOfNulls(2)))
    }
}
