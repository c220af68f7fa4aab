// Stand-in for the end of Compose's clipRect block: restore the canvas and hand back the saved size.
package l

object k_2 {
    fun i(context: B2.d_2, size: Long) {
        context.j().a.restore()
        context.size = size
    }
}
