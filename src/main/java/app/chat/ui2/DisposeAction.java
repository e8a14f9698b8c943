package app.chat.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.descriptors.Descriptor;
import app.descriptors.StructureKinds;
import app.ui.chat.SerializationUtils;
import app.serializers.SingletonSerializer;
import app.ui.callbacks.MultiLambda;
import app.ui.handles.Handle;

/**
 * Branch 0 disposes target as a Handle and returns Unit. Any other branch returns the descriptor
 * built for target as a SingletonSerializer, so the return type depends on the branch.
 */
public final class DisposeAction implements Function0 {
    public final int branch;
    public final Object target;

    public DisposeAction(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Handle.dispose((Handle) this.target);
                return Unit.INSTANCE;

            default:
                SingletonSerializer serializer = (SingletonSerializer) this.target;
                // Object kind with no element descriptors, under the serial name "kotlin.Unit".
                return SerializationUtils.buildDescriptor("kotlin.Unit", StructureKinds.OBJECT, new Descriptor[0],
                        new MultiLambda(serializer, 18));
        }
    }
}
