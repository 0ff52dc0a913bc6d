// Stand-in for the image picker library's shared settings: holds the flag the app sets.
package unnamed;

public class PickerSettings {

    private static final PickerSettings instance = new PickerSettings();

    public boolean enabled = true;

    public static PickerSettings getInstance() {
        return instance;
    }
}
