// Stand-in for Compose's LazyLayoutNearestRangeState: f = last first visible item, e = the range state.
package u

class w_2 {
    var f = -1
    val e = J.k1_2(IntRange.EMPTY)
}
