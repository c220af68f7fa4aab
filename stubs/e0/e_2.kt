// Stand-in for Compose's DrawStyle base class.
package e0

abstract class e_2
