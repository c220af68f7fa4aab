// Stand-in for the ripple alpha provider of Compose's ripple nodes.
package G

typealias e0_2 = () -> widget.LayerAlpha
