/*
 * A factory that returns a value chosen by kind. Kinds 0 and 3 give a new null snapshot state,
 * kinds 1 and 2 give Unit, and the rest give serializers for lists, maps and two schema enums.
 * Callers must cast the returned Object to what their kind produces. Kinds 29 and above, and
 * negatives, give a list of RowSerializer.
 */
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

import serial.EnumCodecs;
import serial.ListCodec;
import serial.MapCodec;
import serial.StringCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // A new state is created on every call, so each caller gets its own holder.
            case 0: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            // Kinds 1 and 2 return Unit without doing anything.
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            case 3: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 4: return new ListCodec(EntrySerializer.INSTANCE, 0);
            case 5: return new ListCodec(StringCodec.INSTANCE, 0);
            // Kinds 6 and 9 both give a ChannelType serializer: 6 from the companion, 9 built by
            // EnumCodecs from a name string and every constant in declaration order.
            case 6: return ChannelType.Companion.serializer();
            case 7: return new ListCodec(StringCodec.INSTANCE, 0);
            // A map with String keys and ValueSerializer values.
            case 8: return new MapCodec(StringCodec.INSTANCE, ValueSerializer.INSTANCE, 1);
            case 9: return EnumCodecs.create("chat.stoat.core.model.schemas.ChannelType", ChannelType.values());
            case 10: return new ListCodec(StringCodec.INSTANCE, 0);
            case 11: return new ListCodec(StringCodec.INSTANCE, 0);
            case 12: return EnumCodecs.create("chat.stoat.core.model.schemas.ContentReportReason", ContentReportReason.values());
            // Ten kinds (5, 7, 10, 11, 13, 15, 17, 20, 27, 28) each build a new list-of-strings
            // codec.
            case 13: return new ListCodec(StringCodec.INSTANCE, 0);
            case 14: return new ListCodec(ItemSerializer.INSTANCE, 0);
            case 15: return new ListCodec(StringCodec.INSTANCE, 0);
            // A map from String keys to lists of strings.
            case 16: return new MapCodec(StringCodec.INSTANCE, new ListCodec(StringCodec.INSTANCE, 0), 1);
            case 17: return new ListCodec(StringCodec.INSTANCE, 0);
            case 18: return new ListCodec(RecordSerializer.INSTANCE, 0);
            case 19: return new ListCodec(ElementSerializer.INSTANCE, 0);
            case 20: return new ListCodec(StringCodec.INSTANCE, 0);
            // Kinds 21 and 12 both serve ContentReportReason, one from the companion and one
            // through EnumCodecs.
            case 21: return ContentReportReason.Companion.serializer();
            case 22: return new ListCodec(FieldSerializer.INSTANCE, 0);
            case 23: return new ListCodec(PartSerializer.INSTANCE, 0);
            case 24: return new ListCodec(NodeSerializer.INSTANCE, 0);
            // Kinds 25 and 26 return identical string-to-string map codecs.
            case 25: return new MapCodec(StringCodec.INSTANCE, StringCodec.INSTANCE, 1);
            case 26: return new MapCodec(StringCodec.INSTANCE, StringCodec.INSTANCE, 1);
            case 27: return new ListCodec(StringCodec.INSTANCE, 0);
            case 28: return new ListCodec(StringCodec.INSTANCE, 0);
            // Any kind not matched above lands here, including negatives and values past 28.
            default: return new ListCodec(RowSerializer.INSTANCE, 0);
        }
    }
}
