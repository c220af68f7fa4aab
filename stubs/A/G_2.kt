// Stand-in for Compose's DrawTransform of a draw context: a = that context.
package A

class G_2(val a: B2.d_2)
