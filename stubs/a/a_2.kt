// Stand-in for compiled helpers: F = KeyEventType equals, Y = the range start..end.
package a

object a_2 {
    fun F(type: Int, other: Int): Boolean = type == other

    fun Y(start: Int, end: Int): IntRange = start..end
}
