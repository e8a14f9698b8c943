/*
 * An immutable time span in milliseconds paired with a speed divisor, compared and hashed by
 * value. The constructor rejects spans that are empty or run backwards.
 */
package app.media;

import app.lambda.PathUtils;

import androidx.media3.common.util.Assertions;

import java.util.Objects;

public final class Segment {
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // Start must be strictly before end, so a zero-length span such as 100..100 makes
        // checkArgument throw IllegalArgumentException. The speed divisor gets no check and may be
        // zero or negative.
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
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
        // Boxes the same three fields that equals compares, so equal segments always hash equally.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    public String toString() {
        StringBuilder sb = PathUtils.concat(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=");
        sb.append(this.endTimeMs);
        sb.append(", speedDivisor=");
        sb.append(this.speedDivisor);
        return sb.toString();
    }
}
