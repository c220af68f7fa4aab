/*
 * Contract for detaching draw state; SoundNodeContainer uses these holders as the keys for its
 * host views.
 */
package widget

interface DrawStateHolder
{
    fun detachDrawState()
}
