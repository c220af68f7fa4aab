/*
 * Four alpha levels, one each for drag, focus, hover and press.
 */
package widget

data class LayerAlpha(val dragAlpha: Float, val focusAlpha: Float, val hoverAlpha: Float, val pressAlpha: Float)
