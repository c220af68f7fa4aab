// Stand-in for Compose's HitTestResult: the nodes a hit test found.
package t0

class r_2 : ArrayList<modifier.Node>()
