/*
 * Checks SoundNode under Robolectric end to end. After it is measured at 60x30 and a press at (10,
 * 20) is drawn, a SoundNodeContainer sits beside the LocalView in its parent and holds the node's
 * host. Drawing paints a circle clipped to the measured size. On detach, the host goes back to the
 * container's spare views and both host maps are emptied.
 */
package widget

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoundNodeTest
{
    @Test
    fun drawsLayerClippedToMeasuredSizeThroughSharedHostAndDetaches()
    {
        val group = FrameLayout(RuntimeEnvironment.getApplication())
        val view = View(group.context)
        group.addView(view)
        // Only the fourth LayerAlpha value is non-zero, and it yields the drawn alpha 0x80 (0.5 of
        // 255) on opaque red.
        val node = SoundNode(MutableInteractionSource(), true, 0f, { Color.Red.value.toLong() }, { LayerAlpha(0f, 0f, 0f, 0.5f) })
        node.locals[LocalView] = view
        node.onRemeasured(IntSize(60, 30))
        // The radius 7.6 passed here is drawn as 8.
        node.onDrawLayer(PressInteraction.Press(Offset(10f, 20f)), node.layerSize, 7.6f)
        // The container is added after the LocalView, so it is the parent's second child.
        val container = group.getChildAt(1) as SoundNodeContainer
        assertSame(node.drawState, container.hostFor(node))
        var clip = listOf<Float>()
        val canvas = object : android.graphics.Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))
        {
            // Records the last clip rectangle so the test can compare it with the measured size.
            override fun clipRect(left: Float, top: Float, right: Float, bottom: Float) = super.clipRect(left, top, right, bottom).also { clip = listOf(left, top, right, bottom) }
        }
        node.onDraw(t0.F_2(e0.a_2(B2.d_2(c0.r_2(Canvas(canvas))))))
        val circle = shadowOf(canvas).getDrawnCircle(0)
        assertEquals(listOf(10f, 20f, 8f), listOf(circle.centerX, circle.centerY, circle.radius))
        assertEquals(0x80, android.graphics.Color.alpha(circle.paint.color))
        assertEquals(listOf(0f, 0f, 60f, 30f), clip)
        val host = node.drawState
        node.onDetach()
        assertNull(node.drawState)
        // hosts.f and hosts.g are the stub's node-to-host and host-to-node maps, and both must be
        // empty after detach.
        assertEquals(listOf(host), container.spareViews)
        assertTrue(container.hosts.f.isEmpty() && container.hosts.g.isEmpty())
    }
}
