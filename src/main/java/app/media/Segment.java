package app.media;

import app.lambda.PathUtils;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Locale;
import java.util.Objects;

public final class Segment {
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    /**
     * Start must be strictly before end, so equal or reversed times fail the check. speedDivisor
     * is stored without any check, so zero or negative values pass.
     */
    public Segment(long j, long j2, int i) {
        Assertions.checkArgument(j < j2);
        this.startTimeMs = j;
        this.endTimeMs = j2;
        this.speedDivisor = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Segment.class == obj.getClass()) {
            Segment segment = (Segment) obj;
            return this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same three fields as equals, boxed for Objects.hash.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    public String toString() {
        int i = Util.SDK_INT;
        Locale locale = Locale.US;
        long j = this.startTimeMs;
        long j2 = this.endTimeMs;
        int i2 = this.speedDivisor;
        StringBuilder sb = PathUtils.concat(j, "Segment: startTimeMs=", ", endTimeMs=");
        sb.append(j2);
        sb.append(", speedDivisor=");
        sb.append(i2);
        return sb.toString();
    }
}
