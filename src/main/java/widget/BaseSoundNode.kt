package widget

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.packFloats

// Node that draws press layers for an interaction source; subclasses decide where the layers are drawn.
abstract class BaseSoundNode(val source: r.j_2, val bounded: Boolean, val radius: Float, val color: G.d0_2, private val alpha: G.e0_2) : modifier.Node()
{
    // The node's size (packed Size), as last measured; layers are drawn within it.
    var layerSize = 0L

    // Remeasure callback: the size the node was measured at.
    fun onRemeasured(size: IntSize)
    {
        layerSize = packFloats(size.width.toFloat(), size.height.toFloat())
    }

    fun alphaSource(): LayerAlpha = alpha()

    abstract fun onDrawLayer(layer: r.l_2, time: Long, alpha: Float)

    abstract fun onDraw(scope: t0.F_2)

    abstract fun onRelease(layer: r.l_2)

    abstract fun onDetach()
}
