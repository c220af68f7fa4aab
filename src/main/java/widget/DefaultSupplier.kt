/*
 * Hands back DefaultValues.value on every invoke, as a parameterless function object.
 */
package widget

object DefaultSupplier : () -> Any? {
    override fun invoke(): Any? = DefaultValues.value
}
