/*
 * Holds two long values, allowed and denied, with value equality, hashing and a short text form.
 * The three-argument constructor is the deserialization entry and refuses to build an object
 * unless both fields were seen; the no-argument one zeroes both.
 */
package app.model.schema;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class PermissionDescription {
    public static final ChatModelSerializer21 Companion = new ChatModelSerializer21();
    public final long allowed;
    public final long denied;

    public PermissionDescription(long allowed, long denied, int seenFields) {
        // Both low bits of seenFields must be set. For example, seenFields 1 gives 1 & 3 = 1,
        // which is not 3, so it throws. Seen fields 7 gives 3 and passes, because higher bits are
        // ignored.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, PermissionDescriptionSerializer.INSTANCE.getDescriptor());
            // If it returns, throw null still aborts with a NullPointerException, so no object is
            // built.
            throw null;
        }
        this.allowed = allowed;
        this.denied = denied;
    }

    /**
     * Skips the field-presence check entirely, so this is the way to get the zero value.
     */
    public PermissionDescription() {
        this.allowed = 0L;
        this.denied = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionDescription)) {
            return false;
        }
        PermissionDescription permissionDescription = (PermissionDescription) obj;
        if (this.allowed != permissionDescription.allowed) {
            return false;
        }
        return this.denied == permissionDescription.denied;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(allowed) + hash(denied), so swapping the two values usually changes
        // the hash, matching equals, which compares them in order.
        return Long.hashCode(this.denied) + (Long.hashCode(this.allowed) * 31);
    }

    @Override
    public final String toString() {
        return "PermissionDescription(a=" + this.allowed + ", d=" + this.denied + ")";
    }
}
