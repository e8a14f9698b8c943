package q1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for R8's copy of ComposeUiNode.Companion (published only for inlining): the node
 * constructor and the setters a layout node's emitter applies.
 */
@SuppressWarnings("unchecked")
public final class k {
    public static final Function0<ComposeUiNode> b = app.node.NodeOps.create;
    public static final Function2 g = app.node.NodeOps.setMeasurePolicy;
    public static final Function2 f = app.node.NodeOps.setLocals;
    public static final Function2 j_2 = app.node.NodeOps.setKeyHash;
    public static final Function2 d = app.node.NodeOps.setModifier;
}
