// Stand-in for Compose's draw context (j = canvas, p = size, b = transform) and hit path tracker (a = addHitPath, c = root, d = dispatchChanges), both of which widget code reads as B2.d_2.
package B2

class d_2(private val canvas: c0.r_2? = null, var size: Long = 0L) {
    val b = A.G_2(this)
    val c = n0.h_2()

    fun j(): c0.r_2 = canvas!!

    fun p(): Long = size

    fun a(pointerId: Long, hits: t0.r_2, prunePointers: Boolean) {
        val paths = c.a
        if (prunePointers) for (i in 0 until paths.g) (paths.e[i] as n0.g_2).b.remove(pointerId)
        for (hit in hits) {
            var path = (0 until paths.g).map { paths.e[it] as n0.g_2 }.firstOrNull { it.a === hit }
            if (path == null) {
                path = n0.g_2(hit)
                paths.c(path)
            }
            path.b.add(pointerId)
        }
    }

    fun d(input: n0.k_2, inBounds: Boolean): Boolean {
        val changes = input.f
        val paths = c.a
        return (0 until changes.c()).any { index ->
            val id = (changes.d(index) as n0.r_2).a
            (0 until paths.g).any { id in (paths.e[it] as n0.g_2).b }
        }
    }
}
