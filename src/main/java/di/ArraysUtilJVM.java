/*
 * Wraps an array in a fixed-size List view backed by that array.
 */
package di;

import java.util.Arrays;
import java.util.List;

public abstract class ArraysUtilJVM {
    public static List asList(Object[] arr) {
        return Arrays.asList(arr);
    }
}
