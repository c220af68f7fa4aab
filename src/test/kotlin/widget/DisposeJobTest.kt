/*
 * Checks that DisposeJob keeps the press's entry in the node's activeLayers while the
 * ReleaseSignal's job is pending, then removes it and completes.
 */
package widget

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class DisposeJobTest
{
    @Test
    fun removesLayerAndRedrawsOnceReleased() = runTest {
        val node = LayerNode()
        val press = PressInteraction.Press(Offset.Zero)
        node.activeLayers.a[press] = 1
        val done = Job()
        val job = launch { DisposeJob(ReleaseSignal(done), node, press)(this) }
        // runCurrent lets the launched job reach its wait without completing done, so the entry
        // must still be present.
        runCurrent()
        assertEquals(1, node.activeLayers.a.size)
        done.complete()
        advanceUntilIdle()
        assertEquals(listOf(0, true), listOf(node.activeLayers.a.size, job.isCompleted))
    }
}
