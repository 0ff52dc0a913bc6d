// Stand-in for the analytics service: it keeps the context it is started with and sends nothing.
package unnamed;

import android.content.Context;

public class Analytics {

    public static Context context;

    public static void init(Context context) {
        Analytics.context = context;
    }
}
