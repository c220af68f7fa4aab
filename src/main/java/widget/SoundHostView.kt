/*
 * Draws at most one press layer. addLayer stores the layer, the clip flag, the radius and the
 * invalidate callback, and setLayerProperties sets the size and the paint color. onDraw reads the
 * layer's press position on every draw and paints a circle there, clipped to the stored size when
 * bounded. removeLayer clears the layer and calls the callback, while dispose clears both without
 * calling it.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// View that draws one node's press layer: a circle around the press position.
class SoundHostView(context: Context) : View(context)
{
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var layer: r.l_2? = null
    private var bounded = false
    private var radius = 0
    private var size = 0L
    private var onInvalidate: (() -> Unit)? = null

    fun addLayer(layer: r.l_2, bounded: Boolean, size: Long, radius: Int, color: Long, alpha: Float, onInvalidate: () -> Unit)
    {
        this.layer = layer
        this.bounded = bounded
        this.radius = radius
        this.onInvalidate = onInvalidate
        setLayerProperties(size, color, alpha)
    }

    fun setLayerProperties(size: Long, color: Long, alpha: Float)
    {
        this.size = size
        paint.color = Color(c0.t_2.b(color, alpha).toULong()).toArgb()
    }

    fun removeLayer()
    {
        layer = null
        onInvalidate?.invoke()
    }

    fun dispose()
    {
        layer = null
        onInvalidate = null
    }

    override fun onDraw(canvas: Canvas)
    {
        // Nothing is drawn while no layer is set.
        val position = (layer ?: return).pressPosition
        // save and restore keep the clip from lasting beyond this draw.
        canvas.save()
        if (bounded) canvas.clipRect(0f, 0f, b0.f_2.d(size), b0.f_2.b(size))
        canvas.drawCircle(position.x, position.y, radius.toFloat(), paint)
        canvas.restore()
    }
}
