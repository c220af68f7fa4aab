/*
 * Checks how StyledTextPaint moves draw style, brush, color, shadow and decoration onto the
 * Android Paint it extends. It also checks which null or unspecified inputs keep the earlier
 * setting. JUnit creates a new test object for each method, so every test starts with a fresh
 * paint. Within a test the calls build on each other, and each assertion depends on the calls
 * before it.
 */
package app.render.text

import android.app.Application
import android.graphics.Paint
import android.graphics.Shader
import c0.M_2
import c0.N_2
import e0.g_2
import e0.h_2
import N0.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import t0.K_2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyledTextPaintTest {
    private val paint = StyledTextPaint(0)

    /**
     * The brush records every size it is asked for and returns the given shader, so the test sees
     * whether the brush was consulted and at what size.
     */
    private fun brush(shader: Shader, sizes: MutableList<Long>) = object : M_2() {
        override fun b(size: Long) = shader.also { sizes += size }
    }

    @Test
    fun strokeStyleSetsWidthMiterCapJoin_nullKeepsIt_fillFills() {
        paint.setDrawStyle(h_2(4f, 2f, 1, 2))
        // A null style after a stroke style must leave all the stroke settings in place.
        paint.setDrawStyle(null)
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(4f, paint.strokeWidth)
        assertEquals(Paint.Cap.ROUND, paint.strokeCap)
        assertEquals(Paint.Join.BEVEL, paint.strokeJoin)
        // A fill style switches the paint back to FILL.
        paint.setDrawStyle(g_2.a)
        assertEquals(Paint.Style.FILL, paint.style)
    }

    @Test
    fun shaderBrushIsAskedAtItsSize_unspecifiedSizeKeepsOldShader_colorDropsIt() {
        val sizes = mutableListOf<Long>()
        val first = Shader()
        // The size 77 reaches the brush unchanged, and alpha 0.5 becomes 128 because 0.5 × 255 =
        // 127.5 rounds up.
        paint.setBrush(brush(first, sizes), 77L, 0.5f)
        assertSame(first, paint.shader)
        assertEquals(listOf(77L), sizes)
        assertEquals(128, paint.alpha)
        // With this size the first shader stays in place, and the NaN alpha leaves alpha at 128.
        paint.setBrush(brush(Shader(), sizes), 9205357640488583168L, Float.NaN)
        assertSame(first, paint.shader)
        assertEquals(128, paint.alpha)
        // The first color call keeps the shader. The second clears it and sets the ARGB value held
        // in the upper 32 bits of the long.
        paint.setColor2(16L)
        assertSame(first, paint.shader)
        paint.setColor2(0xFF00FF00L shl 32)
        assertEquals(null, paint.shader)
        assertEquals(0xFF00FF00.toInt(), paint.color)
    }

    @Test
    fun nullShadowKeepsCurrent_decorationMaskSetsFlags() {
        val shadow = N_2(0xFF000000L shl 32, 0L, 0f)
        paint.setShadow(shadow)
        // A null shadow keeps the shadow already set, checked by identity.
        paint.setShadow(null)
        assertSame(shadow, paint.shadow)
        // Mask 3 must turn on both the underline flag and the strike-through flag.
        paint.setTextDecoration(j_2(3))
        assertTrue(paint.isUnderlineText && paint.isStrikeThruText)
    }

    @Test
    fun deferredShaderOfOtherTypeMapsKeyAndReturnsUnit() {
        var mapped = 0L
        val node = object : K_2 {
            override fun a() = object : K_2.Node {
                override fun J0() = object : K_2.Coordinator {
                    override fun c(position: Long) = position.also { mapped = it }
                }
            }
        }
        // Invoking the shader returns Unit after passing 5 through the coordinator's position
        // mapping, which the stub records.
        assertEquals(Unit, DeferredShader(node, 5L, 1)())
        assertEquals(5L, mapped)
    }
}
