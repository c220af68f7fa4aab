package widget

import android.view.View
import android.view.ViewGroup

object SoundContainers
{
    // The view itself when it is a group, otherwise its nearest group ancestor.
    fun findHostGroup(view: View): ViewGroup
    {
        var current = view
        while (current !is ViewGroup)
        {
            current = current.parent as? View ?: throw IllegalStateException("No view group holds $view")
        }
        return current
    }

    // One container per group: an existing child container is reused.
    fun obtainContainer(group: ViewGroup): SoundNodeContainer
    {
        for (index in 0 until group.childCount)
        {
            val child = group.getChildAt(index)
            if (child is SoundNodeContainer) return child
        }
        return SoundNodeContainer(group.context).also { group.addView(it) }
    }
}
