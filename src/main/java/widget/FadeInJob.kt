package widget

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import m.m0_2

/**
 * Coroutine body launched on each layer change. It animates owner.volume toward targetVolume along
 * fadeCurve.
 */
class FadeInJob(val owner: PlaybackController, val targetVolume: Float, val fadeCurve: m0_2) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Animates the volume through the static entry point that fills in the default arguments
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            m.d_2.c(owner.volume as m.d_2, targetVolume, fadeCurve, null, continuation, 12)
        }
    }
}
