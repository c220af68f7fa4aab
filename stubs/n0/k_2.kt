// Stand-in for Compose's InternalPointerEvent: f = the changes by pointer id.
package n0

class k_2(val f: j.m_2)
