package app.ui;

import app.model.schema.ChannelType;
import app.model.schema.ContentReportReason;
import app.model.schema.ElementSerializer;
import app.model.schema.EntrySerializer;
import app.model.schema.FieldSerializer;
import app.model.schema.ItemSerializer;
import app.model.schema.NodeSerializer;
import app.model.schema.PartSerializer;
import app.model.schema.RecordSerializer;
import app.model.schema.RowSerializer;
import app.model.schema.ValueSerializer;

import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects what invoke returns. A codec is built anew on each call. 0 and 3 return a new state
 * holding null, and 1 and 2 return Unit. Any kind above 28 or below 0 gives the row list codec.
 */
public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            case 3: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 4: return new ArrayListSerializer(EntrySerializer.INSTANCE);
            case 5: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 6: return ChannelType.Companion.serializer();
            case 7: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8: return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ValueSerializer.INSTANCE);
            // The enum codec is keyed by a fixed name string, not the Java class, and by the
            // constants in declaration order.
            case 9: return EnumsKt.createSimpleEnumSerializer("chat.stoat.core.model.schemas.ChannelType", ChannelType.values());
            case 10: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 11: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 12: return EnumsKt.createSimpleEnumSerializer("chat.stoat.core.model.schemas.ContentReportReason", ContentReportReason.values());
            case 13: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 14: return new ArrayListSerializer(ItemSerializer.INSTANCE);
            case 15: return new ArrayListSerializer(StringSerializer.INSTANCE);
            // Map from string keys to lists of strings.
            case 16: return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE));
            case 17: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18: return new ArrayListSerializer(RecordSerializer.INSTANCE);
            case 19: return new ArrayListSerializer(ElementSerializer.INSTANCE);
            case 20: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 21: return ContentReportReason.Companion.serializer();
            case 22: return new ArrayListSerializer(FieldSerializer.INSTANCE);
            case 23: return new ArrayListSerializer(PartSerializer.INSTANCE);
            case 24: return new ArrayListSerializer(NodeSerializer.INSTANCE);
            case 25: return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 26: return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 27: return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 28: return new ArrayListSerializer(StringSerializer.INSTANCE);
            default: return new ArrayListSerializer(RowSerializer.INSTANCE);
        }
    }
}
