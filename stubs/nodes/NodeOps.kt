// The renamer's names for ComposeUiNode's node factory and setters; hands on to app.node.NodeOps.
package nodes

object NodeOps {
    @JvmField val factory = app.node.NodeOps.create
    @JvmField val setMeasureRule = app.node.NodeOps.setMeasurePolicy
    @JvmField val setLocalValues = app.node.NodeOps.setLocals
    @JvmField val setKeyHash = app.node.NodeOps.setKeyHash
    @JvmField val setModifier = app.node.NodeOps.setModifier
}
