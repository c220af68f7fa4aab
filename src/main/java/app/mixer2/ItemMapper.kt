package app.mixer2

import kotlinx.coroutines.CoroutineDispatcher
import sound.Sound

/**
 * Small mappers: a sound's grid key, a context element as a dispatcher, or the constant 400L.
 */
class ItemMapper(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val sound = arg1 as Sound
                sound.id
            }
            // A context element that is not a dispatcher maps to null instead of throwing.
            1 -> arg1 as? CoroutineDispatcher
            else -> 400L
        }
    }
}
