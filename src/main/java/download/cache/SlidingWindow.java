/*
 * Keeps a growing or bounded run of double samples in an array and gives a linearly weighted
 * average of the newest ones. add drops the oldest sample by moving head once capacity is reached,
 * and grow compacts the live samples to the front of a doubled array.
 */
package download.cache;

public final class SlidingWindow {

    public double[] values;
    public final int capacity;
    public final int initialCapacity = 16, sentinel = -1;
    public int head = sentinel, tail = sentinel;

    public SlidingWindow(int c) {
        capacity = c;
        values = new double[initialCapacity];
    }

    public final void add(double value) {
        // A capacity of zero or less never drops samples; with capacity 3, after four adds head is
        // 1 and tail is 3.
        if (capacity > 0 && size() == capacity) head = (head + 1);

        if (tail == values.length - 1) grow();

        tail++;

        // First add: tail moves from -1 to 0, so head leaves the sentinel too.
        if (tail == 0)
            head = 0;

        values[tail] = value;
    }

    // With both at -1 (nothing added yet), size() is 0.
    public final int size() {
        return tail == sentinel ? 0 : (tail - head) + 1;
    }

    public final void grow() {
        final double[] copy = new double[values.length * 2];
        final int size = size();

        // Copies only the live samples, discarding the slots before head.
        System.arraycopy(values, head, copy, 0, size);

        values = copy;
        head = 0;
        tail = size - 1;
    }

    public final double triangularSum(int count) {
        double sum = 0;
        // Gives count(count+1)/2, for example 3 for a count of 2, and 0 when count is below 1.
        for (int i = 1; i <= count; i++) sum += i;

        return sum;
    }

    // Linearly weighted average of the last valueCount values; the newest value weighs most.
    public final double weightedAverage(int valueCount) {
        if (valueCount < 1)
            throw new IllegalArgumentException("inclusionCount cannot be less than 1.");
        if (valueCount > size())
            throw new IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.");

        double sum = 0;
        final double tri = triangularSum(valueCount);
        final int last = tail - (valueCount - 1);
        for (int i = tail; i >= last; i--, valueCount--) {
            // With values 2 then 4 and valueCount 2, tri is 3, so the result is 4·2/3 + 2·1/3 =
            // 10/3.
            sum += values[i] * (valueCount / tri);
        }

        return sum;
    }

}
