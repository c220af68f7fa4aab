/*
 * Extends TextPaint so styling values can be applied to it, caching the last applied blend mode,
 * brush, shader size, draw style, shadow and decoration so that repeated equal values leave the
 * paint alone. Some settings go through a lazily created O_2 holder wrapped around this paint,
 * whose b field is cast to Paint and written directly. For a brush of type M_2, the shader is
 * created through a DeferredShader of type 0 wrapped in a state and read back on each call. Null
 * arguments to the draw style, shadow and decoration setters are ignored.
 */
package app.render.text

import androidx.compose.runtime.State
import N0.j_2
import N1.O_2
import android.graphics.Paint
import android.graphics.Shader
import android.support.v4.media.session.b_2
import android.text.TextPaint
import b0.c_2
import b0.f_2
import c0.J_2
import c0.M_2
import c0.N_2
import c0.Q_2
import c0.o_2
import e0.e_2
import e0.g_2
import e0.h_2

class StyledTextPaint(
    flags: Int
) : TextPaint(flags) {


    @JvmField
    var paintHolder: O_2? = null
    /**
     * Creates the holder on first access and reuses it after that.
     */
    val MPaintHolderAccessor: O_2
        get() = paintHolder ?: O_2(this@StyledTextPaint).also { paintHolder = it }

    @JvmField
    var textDecoration: j_2? = null

    @JvmField
    var blendMode: Int = 0




    fun setBlendMode(blendMode: Int) {
        if (J_2.o(blendMode, this.blendMode)) return
        MPaintHolderAccessor.d(blendMode)
        // The stored value is updated after the holder call, so a repeat of the same mode returns
        // early.
        this.blendMode = blendMode
    }

    @JvmField
    var shadow: N_2? = null
    @JvmField
    var brush: o_2? = null
    @JvmField
    var shaderState: State<Any?>? = null
    @JvmField
    var shaderSize: f_2? = null

    fun setBrush(brush: o_2?, size: Long, alpha: Float) {
        // A null brush clears the cached brush, size, state and the paint's shader together.
        if (brush === null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            shader = null
            return
        }

        when (brush) {
            is Q_2 -> setColor2(b_2.v(brush.a, alpha))
            is M_2 -> {
                val sameBrush = this.brush == brush
                val sameSize = shaderSize?.let { f_2.a(it.a, size) } ?: false
                // The shader state is replaced only when brush or size differ and the size is
                // specified; with an unspecified size, any earlier shader state is reapplied
                // unchanged.
                if (!sameBrush || !sameSize) {
                    if (size != 9205357640488583168L/*Size.Unspecified*/) {
                        this.brush = brush
                        shaderSize = f_2(size)
                        this.shaderState = J.d_2.A(DeferredShader(brush, size, 0))
                    }
                }
                val parent = MPaintHolderAccessor
                val newShader = this.shaderState?.value as Shader?
                parent.c = newShader
                (parent.b as Paint).shader = newShader
                // Alpha is applied after the new shader is set.
                TextPaintAlpha.applyAlpha(this@StyledTextPaint, alpha)
            }
        }
    }

    fun setColor2(color: Long) {
        // 16 marks an unset color
        if (color != 0x00000010L) {
            setColor(J_2.C(color))
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            shader = null
        }
    }

    @JvmField
    var drawStyle: e_2? = null

    fun setDrawStyle(style: e_2?) {
        if (style === null) return

        if (drawStyle != style) {
            drawStyle = style
            when (style) {
                // Style kinds other than g_2.a and h_2 are recorded but leave the paint untouched.
                g_2.a -> setStyle(Paint.Style.FILL)

                is h_2 -> {
                    MPaintHolderAccessor.i(1)

                    (MPaintHolderAccessor.b as Paint).strokeWidth = style.a
                    (MPaintHolderAccessor.b as Paint).strokeMiter = style.b

                    MPaintHolderAccessor.h(style.d)
                    MPaintHolderAccessor.g(style.c)
                    (MPaintHolderAccessor.b as Paint).pathEffect = null
                }
            }
        }
    }


    fun setShadow(shadow: N_2?) {
        if (shadow === null) return

        if (this.shadow != shadow) {
            this.shadow = shadow
            if (this.shadow == N_2.d) {
                clearShadowLayer()
            } else {
                // Android's setShadowLayer removes the layer when the radius is 0, so a zero blur
                // is raised to Float.MIN_VALUE to keep the shadow.
                setShadowLayer(
                    if (this.shadow!!.c == 0.0f) Float.MIN_VALUE else this.shadow!!.c,
                    c_2.d(this.shadow!!.b),
                    c_2.e(this.shadow!!.b),
                    J_2.C(this.shadow!!.a)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: j_2?) {
        if (textDecoration === null) return

        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // bit 1 marks underline, bit 2 line-through
            isUnderlineText = (textDecoration.a or 1) == textDecoration.a
            // For a = 3 both flags turn on; for a = 2, (2 or 1) = 3, which is not 2, so underline
            // is off and strike-through on.
            isStrikeThruText = (textDecoration.a or 2) == textDecoration.a
        }
    }
}
