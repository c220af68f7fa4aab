// Stand-in for Compose's KeyEvent: a = the Android key event.
package l0

class b_2(val a: android.view.KeyEvent)
