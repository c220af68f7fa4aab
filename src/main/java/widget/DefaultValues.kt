/*
 * One shared nullable value, marked volatile so writes are visible across threads.
 */
package widget

object DefaultValues
{
    @Volatile
    var value: Any? = null
}
