/*
 * Keeps a stack of layers that r.* interaction events open and close, and launches FadeInJob or
 * FadeOutJob on the volume animation whenever the topmost layer changes. draw then paints using
 * the current animated value and skips painting at zero. The other methods give the same five
 * untyped fields other meanings: processInput routes input changes through layers and volume,
 * setIndex moves a window stored in current, throwIfAlreadyCompleted uses provider as a lock and
 * current as a failure, and release clears buffers held by layers and volume. Each method's casts
 * hold only for an instance set up for that role, and otherwise the call fails at the cast.
 */
package widget

import J.h0
import com.google.android.gms.tasks.RuntimeExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m.m0_2
import r.a
import kotlin.math.max

// The fields are shared by several roles; each method casts them to what it needs
class PlaybackController()
{
    /**
     * Holds the topmost layer last given to a fade in onLayerChanged; a new top differs by != and
     * so launches a fade.
     */
    var current: Any? = null
    /**
     * In draw this chooses the clipped path; in processInput it blocks re-entry.
     */
    var active : Boolean = false
    var provider : Any? = null
    var volume : Any? = null
    var layers : Any? = null

    /**
     * The volume starts at 0.0f, so draw paints nothing until a fade-in raises it.
     */
    constructor(provider: () -> Any?, active: Boolean) : this()
    {
        this.active = active
        this.provider = provider
        volume = m.e_2.a(0.0f)
        layers = ArrayList<Any?>()
    }

    fun draw(scope: t0.F_2, alpha: Float, time: Long)
    {
        val u = ((volume as m.d_2).d() as Number).toFloat()
        // At exactly 0.0f, for example after a finished fade-out, nothing is drawn.
        if (u > 0.0f)
        {
            val volume = c0.t_2.b(time, u)

            if (active)
            {
                val drawScope = scope.e
                val width = b0.f_2.d(drawScope.b())
                val height = b0.f_2.b(drawScope.b())
                val context = drawScope.f
                val savedSize = context.p()
                context.j().m()
                // The call in finally runs even if painting throws, handing back the savedSize
                // recorded from the context before painting.
                try
                {
                    ((context.b as A.G_2).a as B2.d_2).j().g(0.0f, 0.0f, width, height, 1)
                    e0.d_2.n0(alpha, 124, volume, 0L, scope)
                }
                finally
                {
                    l.k_2.i(context, savedSize)
                }
            }
            else
            {
                e0.d_2.n0(alpha, 124, volume, 0L, scope)
            }
        }
    }

    /**
     * Start events (r.g_2, r.d_2, r.b_2) push the layer, and the matching end events remove the
     * started layer held in .a. Any other event returns early, before the fade logic.
     */
    fun onLayerChanged(layer: r.i_2, scope: CoroutineScope)
    {
        val isGaplessFadeIn = layer is r.g_2
        @Suppress("UNCHECKED_CAST")
        val layers = this.layers as ArrayList<Any?>

        when (layer)
        {
            is r.g_2 -> { layers.add(layer) }
            is r.h_2 -> { layers.remove(layer.a) }
            is r.d_2 -> { layers.add(layer) }
            is r.e_2 -> { layers.remove(layer.a) }
            is r.b_2 -> { layers.add(layer) }
            is r.c_2 -> { layers.remove(layer.a) }
            is r.a_2 -> { layers.remove(layer.a) }
            else -> return
        }

        // Only the most recent layer that is still open decides the fade, so an older layer takes
        // over again when a newer one ends.
        val top = layers.lastOrNull() as r.i_2?

        if (current != top)
        {
            if (top != null)
            {
                val state = (provider as () -> Any?)() as LayerAlpha
                // The target follows the event just received, not the top. For example, an r.h_2
                // that uncovers an older r.d_2 launches a fade to 0.0f on the r.d_2 curve m0_2(45,
                // m.B_2.c, 2).
                val targetVolume =
                    if (isGaplessFadeIn) state.hoverAlpha
                    else if (layer is r.d_2) state.focusAlpha
                    else if (layer is r.b_2) state.dragAlpha
                    else 0.0f
                val fadeCurve =
                    if (top is r.g_2) FadeSpecs.defaultFade
                    else if (top is r.d_2) m0_2(45, m.B_2.c, 2)
                    else if (top is r.b_2) m0_2(45, m.B_2.c, 2)
                    else FadeSpecs.defaultFade
                scope.launch(block = FadeInJob(this, targetVolume, fadeCurve))
            } else
            {
                val previous = current
                // The fade-out curve depends on the layer that was on top before the stack
                // emptied. Only r.b_2 gets m0_2(150, m.B_2.c, 2) instead of FadeSpecs.defaultFade.
                val fadeCurve =
                    if (previous is r.g_2) FadeSpecs.defaultFade
                    else if (previous is r.d_2) FadeSpecs.defaultFade
                    else if (previous is r.b_2) m0_2(150, m.B_2.c, 2)
                    else FadeSpecs.defaultFade
                scope.launch(block = FadeOutJob(this, fadeCurve))
            }
            // This is recorded after the launch, so the next call compares against this top.
            current = top
        }
    }

    /**
     * Returns bit flags: 1 when tracker.d accepts the input and 2 when a qualifying changed
     * pointer is found, so both together give 3. A re-entrant call returns 0 without reading the
     * input.
     */
    fun processInput(event: A.A_2, positionSource: u0.s_2, inBounds: Boolean): Int
    {
        val hits = current as t0.r_2
        if (active) return 0

        try
        {
            // Set before any work and cleared in finally, so a nested call during dispatch sees
            // true and returns 0.
            active = true
            val input = (layers as g.a_2).t(event, positionSource)
            val changes = input.f as j.m_2

            // Every change is handled when none of them was already consumed
            var handleAll = true
            for (index in 0 until changes.c())
            {
                val change = changes.d(index) as n0.r_2
                if (change.d || change.h)
                {
                    handleAll = false
                    break
                }
            }

            for (index in 0 until changes.c())
            {
                val change = changes.d(index) as n0.r_2
                // With handleAll true every change passes; otherwise only the changes accepted by
                // n0.p_2.a are handled.
                if (handleAll || n0.p_2.a(change))
                {
                    val isTouch = n0.p_2.e(change.i, 1)
                    (provider as t0.D).w(change.c, current as t0.r_2, isTouch, true)
                    if (!hits.isEmpty())
                    {
                        (volume as B2.d_2).a(change.a, hits, n0.p_2.a(change))
                        // hits is cleared after each hand-off, so the next change starts with an
                        // empty collection.
                        hits.clear()
                    }
                }
            }

            val tracker = volume as B2.d_2
            (tracker.c as n0.h_2).d()
            val dispatched = if (tracker.d(input, inBounds)) 1 else 0

            var moved = 0
            // The scan stops at the first change that passes both tests, because one such change
            // is enough to set bit 2.
            for (index in 0 until changes.c())
            {
                val change = changes.d(index) as n0.r_2
                if (!b0.c_2.b(n0.p_2.h(change, true), 0L) && change.b())
                {
                    moved = 2
                    break
                }
            }
            return dispatched or moved
        }
        finally
        {
            active = false
        }
    }

    fun setIndex(index: Int, i: Int)
    {
        // A negative index throws IllegalArgumentException before any state changes.
        require(index >= 0) { "Index should be non-negative ($index)" }

        (provider as h0).f(index)

        val current = this.current as u.w_2

        // An unchanged index skips the window update, but volume.f(i) below still runs.
        if (index != current.f)
        {
            current.f = index

            // Integer division snaps the index down to a multiple of 90. For example, 250 gives
            // 180 and the range max(-20, 0)..470 = 0..470, while 400 gives 360 and 160..650.
            val point = index / 90 * 90

            val range = max(point - 200, 0)..point + 290
            current.e.setValue(range)
        }
        (volume as h0).f(i)
    }

    /**
     * Returns silently while active is false. Otherwise it always throws, building its message
     * from completion state read under provider as the lock.
     */
    fun throwIfAlreadyCompleted()
    {
        if (active)
        {
            val lock = provider!!
            val completed = synchronized(lock) { active }
            val error: IllegalStateException
            if (completed)
            {
                // A stored failure gives the outcome failure and becomes the cause of the thrown
                // error.
                val failure = synchronized(lock) { current as Exception? }
                val outcome =
                    if (failure == null)
                    {
                        val succeeded = synchronized(lock) { active && current as Exception? == null }
                        if (succeeded)
                        {
                            // For example, active true, current null and layers true give the
                            // message Complete with: result true; a null layers gives result null.
                            val result = synchronized(lock) {
                                if (!active) throw IllegalStateException("Task is not yet complete")
                                val cause = current as Exception?
                                if (cause != null) throw RuntimeExecutionException(cause)
                                layers as Boolean?
                            }
                            "result " + result
                        }
                        else "unknown issue"
                    }
                    else "failure"
                error = p3.t_2("Complete with: " + outcome, failure)
            }
            else
            {
                // Reached only when active reads false under the lock after reading true outside
                // it.
                error = IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.")
            }
            throw error
        }
    }

    /**
     * Skipped while active is true, so it does not run during processInput's dispatch.
     */
    fun release()
    {
        if (!active)
        {
            val changes = (layers as g.a_2).f as j.m_2
            val size = changes.h
            val items = changes.g
            for (index in 0 until size)
            {
                // Slots are set to null before the size resets to 0, so the backing array keeps no
                // references to old changes.
                items[index] = null
            }
            changes.h = 0
            changes.e = false

            val tracker = volume as B2.d_2
            val handlers = (tracker.c as n0.h_2).a
            val count = handlers.g
            // The count check is needed because do-while runs its body once before testing, which
            // would touch entries[0] when there are no handlers.
            if (count > 0)
            {
                val entries = handlers.e
                var index = 0
                do
                {
                    (entries[index] as n0.g_2).f()
                } while (++index < count)
            }
            (tracker.c as n0.h_2).a.i()
        }
    }

}
