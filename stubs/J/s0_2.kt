// Stand-in for the key command block of Compose's text field key input; the commands' edits are the library's, so this one leaves the selection as it is.
package J

import kotlin.jvm.internal.Ref

class s0_2(val command: Int, val input: y.c0_2, val consumed: Ref.BooleanRef) : (C.T_2) -> Unit {
    override fun invoke(selection: C.T_2) {
    }
}
