// Stand-in for the ad service: it keeps what the app hands it at start and shows no ads.
package unnamed;

import android.content.Context;

import java.util.List;

public class AdManager {

    public static Context context;
    public static String appKey;
    public static Class<?> splashActivity;
    public static List<AdConfig> configs;
    public static Integer[] layoutIds;
    public static Class<?>[] adActivities;

    public static void init(Context context, String appKey, Class<?> splashActivity, List<AdConfig> configs,
                            Integer[] layoutIds, Class<?>[] adActivities) {
        AdManager.context = context;
        AdManager.appKey = appKey;
        AdManager.splashActivity = splashActivity;
        AdManager.configs = configs;
        AdManager.layoutIds = layoutIds;
        AdManager.adActivities = adActivities;
    }
}
