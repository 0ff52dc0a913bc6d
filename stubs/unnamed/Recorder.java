// Stand-in for the ad shown on return to home: it only knows whether it runs.
package unnamed;

import android.content.Context;

public class Recorder {

    public final Context context;
    public boolean running;

    public Recorder(Context context, boolean first, boolean second) {
        this.context = context;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
