/*
 * Holds one shared fade spec, created when the object is first used.
 */
package widget

object FadeSpecs
{
    val defaultFade = m.m0_2(15, m.B_2.c, 2)
}
