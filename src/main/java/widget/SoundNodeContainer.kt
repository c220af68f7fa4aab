package widget

import android.content.Context
import android.view.ViewGroup

// Holds the host views of the sound nodes in one view group.
class SoundNodeContainer(context: Context) : ViewGroup(context)
{
    val hosts = H.a_2()
    val spareViews = ArrayList<SoundHostView>()

    fun hostFor(node: DrawStateHolder): SoundHostView
    {
        val assigned = hosts.f[node] as SoundHostView?
        if (assigned != null) return assigned
        // A spare host is reused before a new one is added.
        val host = spareViews.removeFirstOrNull() ?: SoundHostView(context).also { addView(it) }
        hosts.f[node] = host
        hosts.g[host] = node
        return host
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)
    {
    }
}
