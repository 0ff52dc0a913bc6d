// Stand-in for the ad service's platform names.
package unnamed;

public enum AdPlatform {
    MAIN,
    MORE
}
