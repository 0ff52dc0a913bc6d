// Stand-in for one of the ad service's screens, handed to AdManager.init.
package com.youta.hama;

import android.app.Activity;

public class Lele extends Activity {
}
