/*
 * Exercises PlaybackController under Robolectric: the hover fade driven by a fake frame clock,
 * circle drawing at the volume's alpha, pointer input over one node and clearing on release,
 * index-to-range selection, and the exception thrown once completed. Each test first sets the
 * controller's loosely typed fields (current, provider, volume, layers, active) to whatever
 * objects the method under test reads. As a result, the same field holds different kinds of value
 * in different tests.
 */
package widget

import android.graphics.Bitmap
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest
{
    // Each frame waits 16 ms of virtual time and advances now by 16,000,000 ns, so under runTest
    // an animation steps in 16 ms frames and advanceUntilIdle plays it to the end.
    private val clock = object : MonotonicFrameClock
    {
        var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R
        {
            delay(16)
            now += 16_000_000
            return onFrame(now)
        }
    }

    @Test
    fun hoverEnterFadesInToHoverAlphaAndExitFadesOut() = runTest {
        // The third of the four LayerAlpha values, 0.3, is the level a hover enter fades to; the
        // exit fades back to 0.
        val controller = PlaybackController({ LayerAlpha(0.1f, 0.2f, 0.3f, 0.4f) }, false)
        val enter = HoverInteraction.Enter()
        // Adding the clock to the test scope's context gives the animation a MonotonicFrameClock
        // to run frames on.
        controller.onLayerChanged(enter, this + clock)
        advanceUntilIdle()
        assertEquals(0.3f, (controller.volume as m.d_2).d())
        controller.onLayerChanged(HoverInteraction.Exit(enter), this + clock)
        advanceUntilIdle()
        assertEquals(0f, (controller.volume as m.d_2).d())
    }

    @Test
    fun drawPaintsCircleAtVolumeAlphaOnlyAboveZero()
    {
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))
        // Width 100 goes in the high 32 bits and height 50 in the low 32 bits, each as raw float
        // bits, so the circle's centre is expected at (50, 25).
        val size = (100f.toRawBits().toLong() shl 32) or 50f.toRawBits().toLong()
        val scope = t0.F_2(e0.a_2(B2.d_2(c0.r_2(Canvas(canvas)), size)))
        val controller = PlaybackController({ null }, true)
        // Before volume is given a value above zero, draw must not paint anything.
        controller.draw(scope, 10f, Color.Red.value.toLong())
        assertFalse(shadowOf(canvas).hasDrawnCircle())
        // Volume 0.5 scales the opaque red to alpha 0.5 × 255 = 127.5, asserted below as 0x80; the
        // radius comes from the 10f argument.
        controller.volume = m.e_2.a(0.5f)
        controller.draw(scope, 10f, Color.Red.value.toLong())
        val circle = shadowOf(canvas).getDrawnCircle(0)
        assertEquals(listOf(50f, 25f, 10f), listOf(circle.centerX, circle.centerY, circle.radius))
        assertEquals(0x80, android.graphics.Color.alpha(circle.paint.color))
    }

    // Pointer input over one 10x10 node.
    private fun inputController() = PlaybackController().apply {
        current = t0.r_2()
        // The single node covers 0..10 on both axes, so pointers are hit-tested against that
        // square.
        provider = t0.D(mapOf(modifier.Node() to Rect(0f, 0f, 10f, 10f)))
        volume = B2.d_2()
        layers = g.a_2()
    }

    @Test
    fun processInputReportsDispatchAndConsumedMoveThenReleaseClears()
    {
        val controller = inputController()
        val view = u0.s_2(RuntimeEnvironment.getApplication())
        // The second event, whose change is flagged consumed = true, raises the returned value
        // from 1 to 3.
        assertEquals(1, controller.processInput(A.A_2(listOf(n0.r_2(1, 0L, true, false))), view, true))
        assertEquals(3, controller.processInput(A.A_2(listOf(n0.r_2(1, 5L, true, true, 0L, consumed = true))), view, true))
        controller.release()
        // c.a.g is the count of hit paths the B2.d_2 stub loops over; release leaves none.
        assertEquals(0, (controller.volume as B2.d_2).c.a.g)
        assertEquals(0, (controller.layers as g.a_2).f.c())
        controller.active = true
        // Even with active set, an event with no changes returns 0.
        assertEquals(0, controller.processInput(A.A_2(listOf()), view, true))
    }

    @Test
    fun pointerOutsideNodeBoundsMissesIt()
    {
        // x = 20 sits in the high 32 bits and y = 0 in the low bits, outside the 10×10 node, so
        // nothing is hit.
        val outside = A.A_2(listOf(n0.r_2(1, 20f.toRawBits().toLong() shl 32, true, false)))
        assertEquals(0, inputController().processInput(outside, u0.s_2(RuntimeEnvironment.getApplication()), true))
    }

    @Test
    fun setIndexSetsNearestRangeAndRejectsNegativeIndex()
    {
        val controller = PlaybackController()
        controller.provider = J.h0(0)
        controller.volume = J.h0(0)
        val range = u.w_2()
        controller.current = range
        // Index 275 yields the range 70..560 and index 50 yields 0..290. Both arguments are also
        // written into the two J.h0 states.
        controller.setIndex(275, 12)
        assertEquals(70..560, range.e.state.value)
        assertEquals(listOf(275, 12), listOf((controller.provider as J.h0).state.intValue, (controller.volume as J.h0).state.intValue))
        controller.setIndex(50, 0)
        assertEquals(0..290, range.e.state.value)
        // A negative index throws, and range.f keeps the 50 from the previous call.
        assertThrows(IllegalArgumentException::class.java) { controller.setIndex(-1, 0) }
        assertEquals(50, range.f)
    }

    @Test
    fun throwIfAlreadyCompletedReportsTheOutcome()
    {
        val controller = PlaybackController()
        // With no fields set, the call returns without throwing.
        controller.throwIfAlreadyCompleted()
        controller.active = true
        controller.provider = Any()
        controller.layers = true
        // Once active, with provider set and layers true, the exception message reports that
        // result.
        assertEquals("Complete with: result true", assertThrows(p3.t_2::class.java) { controller.throwIfAlreadyCompleted() }.message)
        val failure = Exception()
        // A Throwable held in current becomes the cause of the thrown exception.
        controller.current = failure
        assertSame(failure, assertThrows(p3.t_2::class.java) { controller.throwIfAlreadyCompleted() }.cause)
    }
}
