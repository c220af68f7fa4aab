package widget

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSupplierTest
{
    @Test
    fun readsTheCurrentValueOnEachCall()
    {
        DefaultValues.value = 1
        assertEquals(1, DefaultSupplier())
        DefaultValues.value = 2
        assertEquals(2, DefaultSupplier())
    }
}
