package stream.filter;

import output.OutputBuffer;

/**
 * Keeps count bytes from offset of what its parent lets through; a count of 0 keeps all from
 * offset on, so NONE keeps everything.
 */
public final class RangeFilter extends ByteFilter {
    public final int offset;
    public final int count;

    public RangeFilter(ByteFilter parent, int offset, int count) {
        super(parent);
        this.offset = offset;
        this.count = count;
    }

    @Override
    public void write(OutputBuffer ob, byte[] b) {
        byte[] in = parentOutput(parent, b);
        ob.write(in, offset, count == 0 ? in.length - offset : count);
    }

    /** What the parent filter writes for b; b itself at the root. */
    static byte[] parentOutput(ByteFilter parent, byte[] b) {
        if (parent == null) {
            return b;
        }
        OutputBuffer buffer = new OutputBuffer();
        parent.write(buffer, b);
        return buffer.toByteArray();
    }
}
