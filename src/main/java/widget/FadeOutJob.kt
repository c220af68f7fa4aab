package widget

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import m.m0_2

/**
 * Always fades to 0.0f, so draw paints nothing once the fade ends.
 */
class FadeOutJob(val owner: PlaybackController, val fadeCurve: m0_2) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Animates the volume down to silence through the static entry point that fills in the default arguments
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            m.d_2.c(owner.volume as m.d_2, 0.0f, fadeCurve, null, continuation, 12)
        }
    }
}
