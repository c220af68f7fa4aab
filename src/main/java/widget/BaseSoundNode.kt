package widget

// Node that draws press layers for an interaction source; subclasses decide where the layers are drawn.
abstract class BaseSoundNode(val source: r.j_2, val bounded: Boolean, val radius: Float, val color: G.d0_2, private val alpha: G.e0_2) : modifier.Node()
{
    // The node's size (packed Long); layers are drawn within it.
    var layerSize = 0L

    fun alphaSource(): LayerAlpha = alpha()

    abstract fun onDrawLayer(layer: r.l_2, time: Long, alpha: Float)

    abstract fun onDraw(scope: t0.F_2)

    abstract fun onRelease(layer: r.l_2)

    abstract fun onDetach()
}
