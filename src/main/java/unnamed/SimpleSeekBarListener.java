/*
 * Empty implementation of every seek bar callback, so a listener can override just the one it
 * needs.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * A seek bar listener whose methods do nothing, so callers override only what they need.
 */
public class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
