package app.render.text

import c0.M_2
import t0.K_2

class DeferredShader (
    @JvmField val source: Any?,
    @JvmField val key: Long,
    @JvmField val type: Int
): () -> Any?  {

    override fun invoke(): Any? {
        return when (type) {
            // type 0 asks the brush for its shader at the size held in key
            0 -> (source as M_2).b(key)
            else -> {
                (source as K_2).a().J0()!!.c(key)
                // Every type other than 0 discards the result of c and returns Unit.
                Unit
            }
        }
    }
}
