/*
 * Draws a node's layers through a SoundHostView taken from a SoundNodeContainer found via the
 * node's host View. onDrawLayer looks up the container, hands the layer to this node's host view
 * and keeps that view in drawState. onDraw repaints through it only while drawState is set.
 * onDetach clears drawState, disposes the host view, removes its entries from both maps in hosts
 * and adds the view to spareViews.
 */
package widget

import G.d0_2
import G.e0_2
import android.view.View
import kotlin.math.roundToInt
import u0.Q_2

class SoundNode(source: r.j_2, bounded: Boolean, radius: Float, color: d0_2, alpha: e0_2) : BaseSoundNode(source, bounded, radius, color, alpha), DrawStateHolder
{
    var sharedState: SoundNodeContainer? = null
    var drawState: SoundHostView? = null

    override fun onDrawLayer(layer: r.l_2, time: Long, alpha: Float)
    {
        // The container is looked up once and cached in sharedState, so later layers reuse it
        // without another search.
        val container = sharedState ?: SoundContainers.obtainContainer(SoundContainers.findHostGroup(t0.f_2.i(this, Q_2.f) as View)).also { sharedState = it }
        val hostView = container.hostFor(this)

        hostView.addLayer(layer, bounded, time, alpha.roundToInt(), color.a(), alphaSource().pressAlpha, A.z_2(6, this))
        drawState = hostView
        t0.f_2.m(this)
    }

    override fun onDraw(scope: t0.F_2)
    {
        val canvas = scope.e.f.j()
        val hostView = drawState
        if (hostView != null)
        {
            hostView.setLayerProperties(layerSize, color.a(), alphaSource().pressAlpha)
            hostView.draw(c0.d_2.a(canvas))
        }
    }

    override fun onRelease(layer: r.l_2)
    {
        drawState?.removeLayer()
    }

    override fun detachDrawState()
    {
        drawState = null
        t0.f_2.m(this)
    }

    override fun onDetach()
    {
        val state = sharedState
        if (state != null)
        {
            detachDrawState()
            val hosts = state.hosts

            // hosts.f is keyed by node and hosts.g by view, so both entries are removed to keep
            // the two maps in step.
            val hostView = (hosts.f as LinkedHashMap<*, *>)[this] as SoundHostView?
            if (hostView != null)
            {
                hostView.dispose()
                @Suppress("UNCHECKED_CAST")
                val views = hosts.f as LinkedHashMap<Any?, Any?>
                val assigned = views[this] as SoundHostView?
                @Suppress("UNCHECKED_CAST")
                if (assigned != null) (hosts.g as LinkedHashMap<Any?, Any?>).remove(assigned)
                views.remove(this)

                state.spareViews.add(hostView)
            }
        }
    }

}
