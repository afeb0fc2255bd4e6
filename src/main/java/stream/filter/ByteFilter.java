package stream.filter;

import output.OutputBuffer;

/**
 * Utility for filtering an array of bytes.
 */
public abstract class ByteFilter {

    /**
     * Shared root filter: a RangeFilter with no parent, offset 0 and count 0.
     */
    public static final ByteFilter NONE = new RangeFilter(null, 0, 0);

    public final ByteFilter parent;

    public ByteFilter(ByteFilter p) {
        parent = p;
    }

    /**
     * Write a filtered byte buffer to the given OutputBuffer.
     * @param ob The OutputBuffer instance.
     * @param b The bytes.
     */
    public abstract void write(OutputBuffer ob, byte[] b);

    /**
     * Each call returns a new filter wrapping this one as its parent, so chained calls build
     * outward from NONE.
     */
    public final ByteFilter withRange(int offset, int count) {
        return new RangeFilter(this, offset, count);
    }

    public final ByteFilter withSkip(int skipPrefix, int skipAt) {
        return new SkipFilter(this, skipPrefix, skipAt);
    }

    /**
     * Obtain the direct parent of this filter.
     * @return The parent instance.
     */
    public final ByteFilter getParent() {
        return parent;
    }

}
