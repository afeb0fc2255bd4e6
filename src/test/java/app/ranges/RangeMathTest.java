/*
 * Checks progressionLastElement, the last value a progression from start by step reaches without
 * passing end. For example, 1 to 9 by 3 visits 1, 4 and 7 and gives 7. A start already past end
 * gives end, as in 5 to 1 by 2 giving 1. The full int span, where end minus start overflows, must
 * still give MAX_VALUE minus 1. A step of 0 throws.
 */
package app.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RangeMathTest {
    @Test
    public void progressionEndsOnTheLastReachedValue() {
        assertEquals(7, RangeMath.progressionLastElement(1, 9, 3));
        assertEquals(3, RangeMath.progressionLastElement(9, 1, -3));
        assertEquals(10, RangeMath.progressionLastElement(0, 10, 2));
        assertEquals(1, RangeMath.progressionLastElement(5, 1, 2));
        assertEquals(Integer.MAX_VALUE - 1,
                RangeMath.progressionLastElement(Integer.MIN_VALUE, Integer.MAX_VALUE, 2));
        assertThrows(IllegalArgumentException.class, () -> RangeMath.progressionLastElement(1, 9, 0));
    }
}
