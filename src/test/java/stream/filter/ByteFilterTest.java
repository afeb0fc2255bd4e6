/*
 * Writes a six-byte input through ByteFilter into an OutputBuffer and compares the bytes that come
 * out, with no filter, a range, a skip, and both chained.
 */
package stream.filter;

import static org.junit.Assert.assertArrayEquals;

import output.OutputBuffer;

import org.junit.Test;

public class ByteFilterTest {
    private static byte[] run(ByteFilter filter, byte[] input) {
        OutputBuffer out = new OutputBuffer();
        filter.write(out, input);
        return out.toByteArray();
    }

    @Test
    public void rangesAndSkipsApplyFromTheRootOutward() {
        byte[] input = {0, 1, 2, 3, 4, 5};
        assertArrayEquals(input, run(ByteFilter.NONE, input));
        assertArrayEquals(new byte[] {1, 2, 3}, run(ByteFilter.NONE.withRange(1, 3), input));
        // A range of length 0 is expected to keep everything from offset 4 to the end.
        assertArrayEquals(new byte[] {4, 5}, run(ByteFilter.NONE.withRange(4, 0), input));
        assertArrayEquals(new byte[] {0, 3, 4, 5}, run(ByteFilter.NONE.withSkip(2, 1), input));
        // The range keeps 1..4, then the skip drops two bytes from its index 1.
        assertArrayEquals(new byte[] {1, 4}, run(ByteFilter.NONE.withRange(1, 4).withSkip(2, 1), input));
        // A skip of 9 bytes from offset 3 runs past the end, leaving bytes 0 to 2.
        assertArrayEquals(new byte[] {0, 1, 2}, run(ByteFilter.NONE.withSkip(9, 3), input));
    }
}
