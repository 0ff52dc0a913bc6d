// Stand-in for the ad service's per-platform settings: it holds what it is given.
package unnamed;

public class AdConfig {

    public String appId;
    public AdPlatform platform;
    public int weight;
    public String[] photoIds;
    public String[] videoIds;
    public String[] plaqueIds;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatform(AdPlatform platform) {
        this.platform = platform;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setPhotoIds(String[] photoIds) {
        this.photoIds = photoIds;
    }

    public void setVideoIds(String[] videoIds) {
        this.videoIds = videoIds;
    }

    public void setPlaqueIds(String[] plaqueIds) {
        this.plaqueIds = plaqueIds;
    }
}
