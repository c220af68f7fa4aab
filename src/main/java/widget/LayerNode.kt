package widget

// Node that keeps its active press layers by interaction.
class LayerNode : modifier.Node()
{
    val activeLayers = j.n_2()
}
