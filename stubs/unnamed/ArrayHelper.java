// Stand-in for the ad service's helper that turns a list's array into ad unit ids.
package unnamed;

import java.util.Arrays;

public class ArrayHelper {

    public static String[] wrap(Object[] items) {
        return Arrays.copyOf(items, items.length, String[].class);
    }
}
