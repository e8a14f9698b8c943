package app.model.schema;

import app.model.messages.AttachmentSerializer;
import app.model.messages.MessageSerializer;
import app.model.users.PolicySerializer;
import app.model.users.UserSerializer;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import kotlin.jvm.functions.Function0;

/**
 * Builds a value chosen by a fixed index; each invoke call constructs its result again, except the
 * enum companions.
 */
public final class SerializersProvider implements Function0 {
    public final int index;

    public SerializersProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices are positional, so renumbering cases changes what existing callers receive; any
        // index outside 0 to 28 gets the default.
        switch (this.index) {
            case 0:
                // Cases 0 and 4 build the same thing, as do 8 and 9, and 14, 15 and 23.
                return new xb.F_2(xb.s0_2.a,
                        ChatModelSerializer30Impl.INSTANCE, 1);

            case 1:
                return ContentReportReason.Companion.serializer();

            case 2:
                return new xb.d_2(ChatModelSerializer3Impl.INSTANCE, 0);

            case 3:
                return new xb.d_2(ChatModelSerializer47Impl.INSTANCE, 0);

            case 4:
                return new xb.F_2(xb.s0_2.a,
                        ChatModelSerializer30Impl.INSTANCE, 1);

            case 5:
                return new xb.d_2(ChatModelSerializer27Impl.INSTANCE, 0);

            case 6:
                return UserReportReason.Companion.serializer();

            case 7:
                // values() returns the entries in declaration order, so reordering the enum
                // changes the order passed here.
                return xb.e0_2.d("chat.stoat.core.model.schemas.UserReportReason",
                        UserReportReason.values());

            case 8:
                return new xb.F_2(xb.s0_2.a,
                        sb.a_2.c(yb.q_2.a),
                        1);

            case 9:
                return new xb.F_2(xb.s0_2.a,
                        sb.a_2.c(yb.q_2.a),
                        1);

            case 10:
                return new xb.d_2(UserSerializer.INSTANCE, 0);

            case 11:
                return new xb.d_2(MessageSerializer.INSTANCE, 0);

            case 12:
                return new xb.d_2(xb.Q_2.a, 0);

            case 13:
                // Index 13 wraps the index 12 construction in one more xb.d_2.
                return new xb.d_2(new xb.d_2(xb.Q_2.a, 0), 0);

            case 14:
                return new xb.d_2(xb.s0_2.a, 0);

            case 15:
                return new xb.d_2(xb.s0_2.a, 0);

            case 16:
                return new xb.d_2(AttachmentSerializer.INSTANCE, 0);

            case 17:
                return xb.e0_2.d("io.ktor.util.date.WeekDay",
                        WeekDay.values());

            case 18:
                return xb.e0_2.d("io.ktor.util.date.Month",
                        Month.values());

            case 19:
                // Index 19 always throws and never returns a value.
                throw new
                        IllegalStateException("CompositionLocal LocalLifecycleOwner not present");

            case 20:
                // Index 20 builds an F0.p0_2 from 0L instead of an xb wrapper.
                return new F0.p0_2(0L);

            case 21:
                return new xb.d_2(ChatModelSerializer17Impl.INSTANCE, 0);

            case 22:
                return new xb.d_2(yb.D_2.a, 0);

            case 23:
                return new xb.d_2(xb.s0_2.a, 0);

            case 24:
                return new xb.d_2(EmbedSerializer.INSTANCE, 0);

            case 25:
                return new xb.d_2(ChatModelSerializer34Impl.INSTANCE, 0);

            case 26:
                return new xb.d_2(ChatModelSerializer3Impl.INSTANCE, 0);

            case 27:
                return new xb.d_2(ChatModelSerializer20Impl.INSTANCE, 0);

            case 28:
                return new xb.d_2(PolicySerializer.INSTANCE, 0);

            default:
                // The default gives the same construction as cases 2 and 26.
                return new xb.d_2(ChatModelSerializer3Impl.INSTANCE, 0);

        }
    }
}
