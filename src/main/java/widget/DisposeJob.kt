/*
 * Suspends on owner.await(). In finally, so also on cancellation or failure, it calls
 * node.activeLayers.g(layer) and then t0.f_2.m(node).
 */
package widget

import kotlinx.coroutines.CoroutineScope

class DisposeJob(val owner: ReleaseSignal, val node: LayerNode, val layer: r.l_2) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        try
        {
            owner.await()
        }
        finally
        {
            node.activeLayers.g(layer)

            t0.f_2.m(node)
        }
    }
}
