// Stand-in for Compose's CanvasDrawScope: b = size, f = draw context.
package e0

class a_2(val f: B2.d_2) {
    fun b(): Long = f.p()
}
