/*
 * Wraps a TimeBase and subtracts one offset from the start, duration and limit it inherits;
 * construction fails unless the base's position is at least that offset.
 */
package ads;

import com.google.common.base.Preconditions;

// Reports every value shifted back by a fixed offset.
public final class OffsetTimeSource extends TimeSource {
    public final long offset;

    public OffsetTimeSource(TimeBase timeBase, long offset) {
        super(timeBase);
        // checkArgument throws IllegalArgumentException when false, so position 5 with offset 8 is
        // rejected, while 8 with 8 passes.
        Preconditions.checkArgument(timeBase.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public final long getStart() {
        return super.getStart() - this.offset;
    }

    @Override
    public final long getDuration() {
        return super.getDuration() - this.offset;
    }

    @Override
    public final long getLimit() {
        return super.getLimit() - this.offset;
    }
}
