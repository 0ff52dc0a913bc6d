// Stand-in for the camera library (a device): only the lens names the app uses.
package androidx.camera.core;

public class CameraX {

    public enum LensFacing {
        FRONT,
        BACK
    }
}
