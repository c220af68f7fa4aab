/*
 * ItemMapper mode 1 passes a dispatcher through and returns null for any other context element,
 * while mode 2 ignores its input and returns 400.
 */
package app.mixer2

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test

class ItemMapperTest {
    @Test
    fun mapsDispatcherOrNullAndConstant() {
        assertSame(Dispatchers.Unconfined, ItemMapper(1)(Dispatchers.Unconfined))
        assertNull(ItemMapper(1)(CoroutineName("name")))
        assertEquals(400L, ItemMapper(2)(null))
    }
}
