/*
 * Maps an integer index, fixed at construction, to a value produced when invoke() is called. Most
 * indices yield kotlinx serializers: lists, string-keyed maps or enum serializers. Index 19 throws
 * and index 20 returns a snapshot state. The switch runs on every call and nothing is kept here,
 * so a caller wanting one shared instance must hold on to the result itself.
 */
package app.model.schema;

import app.model.messages.AttachmentSerializer;
import app.model.messages.MessageSerializer;
import app.model.users.PolicySerializer;
import app.model.users.UserSerializer;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotLongStateKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class SerializersProvider implements Function0 {
    /**
     * Selects the branch in invoke(). Any value outside 0 to 28, including negatives, falls
     * through to the default list.
     */
    public final int index;

    public SerializersProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Index 0 builds a map with String keys and ChatModelSerializer30Impl values.
                // Index 4 builds the identical shape.
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                        ChatModelSerializer30Impl.INSTANCE);

            case 1:
                // Index 1 delegates to the serializer exposed by ContentReportReason's companion,
                // so no wrapping is done here.
                return ContentReportReason.Companion.serializer();

            case 2:
                // Index 2 builds a list of ChatModelSerializer3Impl. Index 26 and the default
                // branch build the same shape, so an out-of-range index also returns this.
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer3Impl.INSTANCE);

            case 3:
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer47Impl.INSTANCE);

            case 4:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                        ChatModelSerializer30Impl.INSTANCE);

            case 5:
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer27Impl.INSTANCE);

            case 6:
                // Index 6 uses UserReportReason's companion serializer, while index 7 builds an
                // enum serializer directly from UserReportReason.values() under the given serial
                // name.
                return UserReportReason.Companion.serializer();

            case 7:
                return EnumsKt.createSimpleEnumSerializer("chat.stoat.core.model.schemas.UserReportReason",
                        UserReportReason.values());

            case 8:
                // Values are nullable JsonElement, so a key mapped to JSON null is accepted as a
                // null entry. Index 9 is identical.
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                        BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE));

            case 9:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                        BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE));

            case 10:
                return BuiltinSerializersKt.ListSerializer(UserSerializer.INSTANCE);

            case 11:
                return BuiltinSerializersKt.ListSerializer(MessageSerializer.INSTANCE);

            case 12:
                // Index 12 builds a list of Int. Index 13 nests it one level deeper.
                return BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);

            case 13:
                // Index 13 wraps the index 12 construction in one more ListSerializer.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE));

            case 14:
                // Indices 14, 15 and 23 each build a plain list of String.
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

            case 15:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

            case 16:
                return BuiltinSerializersKt.ListSerializer(AttachmentSerializer.INSTANCE);

            case 17:
                // Indices 17 and 18 build enum serializers for the ktor WeekDay and Month enums
                // from their values() arrays, using the fully qualified names as serial names.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay",
                        WeekDay.values());

            case 18:
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month",
                        Month.values());

            case 19:
                // Index 19 never returns a value; invoke() propagates this IllegalStateException
                // to the caller.
                throw new
                        IllegalStateException("CompositionLocal LocalLifecycleOwner not present");

            case 20:
                // Index 20 builds a MutableLongState from 0L instead of a serializer.
                return SnapshotLongStateKt.mutableLongStateOf(0L);

            case 21:
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer17Impl.INSTANCE);

            case 22:
                // Index 22 builds a list whose elements must each be JSON objects, not arbitrary
                // JSON elements.
                return BuiltinSerializersKt.ListSerializer(JsonObjectSerializer.INSTANCE);

            case 23:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

            case 24:
                // Index 24 builds a list of EmbedSerializer elements.
                return BuiltinSerializersKt.ListSerializer(EmbedSerializer.INSTANCE);

            case 25:
                // Index 25 builds a list of ChatModelSerializer34Impl elements.
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer34Impl.INSTANCE);

            case 26:
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer3Impl.INSTANCE);

            case 27:
                // Index 27 builds a list of ChatModelSerializer20Impl elements.
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer20Impl.INSTANCE);

            case 28:
                // Index 28 builds a list of PolicySerializer elements.
                return BuiltinSerializersKt.ListSerializer(PolicySerializer.INSTANCE);

            default:
                return BuiltinSerializersKt.ListSerializer(ChatModelSerializer3Impl.INSTANCE);

        }
    }
}
