// Stand-in for a Compose platform view that can hold focus and provides a value.
package platform

import android.content.Context
import android.view.View

class FocusableView(context: Context, private val value: Any? = null) : View(context) {
    fun provideValue(): Any? = value
}
