package di;

import java.util.Arrays;
import java.util.List;

public abstract class l_2 {
    /**
     * Returns a fixed-size view of arr. Writes go through to the array, and add or remove throw
     * UnsupportedOperationException.
     */
    public static List a(Object[] arr) {
        return Arrays.asList(arr);
    }
}
