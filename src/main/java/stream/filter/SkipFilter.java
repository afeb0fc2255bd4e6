package stream.filter;

import output.OutputBuffer;

/**
 * Drops skipPrefix bytes starting at index skipAt of what its parent lets through, and keeps the
 * rest in order.
 */
public final class SkipFilter extends ByteFilter {
    public final int skipPrefix;
    public final int skipAt;

    public SkipFilter(ByteFilter parent, int skipPrefix, int skipAt) {
        super(parent);
        this.skipPrefix = skipPrefix;
        this.skipAt = skipAt;
    }

    @Override
    public void write(OutputBuffer ob, byte[] b) {
        byte[] in = RangeFilter.parentOutput(parent, b);
        int start = Math.min(skipAt, in.length);
        int end = Math.min(start + skipPrefix, in.length);
        ob.write(in, 0, start);
        ob.write(in, end, in.length - end);
    }
}
