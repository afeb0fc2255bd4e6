/*
 * Checks SlidingWindow's recency-weighted average, its capacity limit and its argument checks. It
 * also checks that a FileSlice reports completion only after its downloaded count is set.
 */
package download.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownloadCacheTest {
    @Test
    public void slidingWindowWeighsRecentValuesMost() {
        // With capacity 0, all three values added below stay in the window.
        SlidingWindow window = new SlidingWindow(0);
        window.add(1);
        window.add(2);
        window.add(3);
        // The newest value weighs most. Taking the last three values 3, 2, 1 with weights 3, 2, 1
        // gives (9 + 4 + 1) / 6 = 14/6. The last two give (6 + 2) / 3, and the last one gives 3.
        assertEquals(14.0 / 6, window.weightedAverage(3), 1e-9);
        assertEquals(8.0 / 3, window.weightedAverage(2), 1e-9);
        assertEquals(3.0, window.weightedAverage(1), 1e-9);

        // A capacity of 2 drops the oldest value.
        SlidingWindow bounded = new SlidingWindow(2);
        // Only 390 and 400 remain, so the average is (400·2 + 390) / 3.
        for (int i = 1; i <= 40; i++) bounded.add(10 * i);
        assertEquals(2, bounded.size());
        assertEquals((400 * 2 + 390) / 3.0, bounded.weightedAverage(2), 1e-9);
    }

    @Test
    public void slidingWindowRejectsCountsOutsideItsValues() {
        SlidingWindow window = new SlidingWindow(4);
        assertEquals(0, window.size());
        assertThrows(IllegalArgumentException.class, () -> window.weightedAverage(1));
        window.add(5);
        // A count below 1, or above the number of values held, throws; an empty window throws even
        // for 1.
        assertThrows(IllegalArgumentException.class, () -> window.weightedAverage(0));
        assertThrows(IllegalArgumentException.class, () -> window.weightedAverage(2));
    }

    @Test
    public void fileSliceIsCompleteWhenItsRangeIsDownloaded() {
        FileSlice slice = new FileSlice(1, 0, 100, 200, 50);
        assertFalse(slice.isComplete());
        // A freshly built slice is not complete, and it becomes complete once the downloaded count
        // is set to 100.
        slice.setDownloaded(100);
        assertTrue(slice.isComplete());
    }
}
