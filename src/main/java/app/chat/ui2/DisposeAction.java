package app.chat.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import app.ui.callbacks.MultiLambda;
import kotlinx.coroutines.DisposableHandle;

/**
 * Branch 0 disposes target as a DisposableHandle and returns Unit. Any other branch returns the
 * descriptor built for target as an ObjectSerializer, so the return type depends on the branch.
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
                ((DisposableHandle) this.target).dispose();
                return Unit.INSTANCE;

            default:
                ObjectSerializer<?> serializer = (ObjectSerializer<?>) this.target;
                // Object kind with no element descriptors, under the serial name "kotlin.Unit".
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0],
                        (Function1) new MultiLambda(serializer, 18));
        }
    }
}
