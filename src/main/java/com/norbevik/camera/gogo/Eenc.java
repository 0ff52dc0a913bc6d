/*
 * Builds the ad settings at application start and hands them to AdManager, then starts Analytics.
 */
package com.norbevik.camera.gogo;

import androidx.multidex.MultiDexApplication;

import com.youta.hama.Lele;
import com.youta.hama.Zixuan;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdPlatform;
import unnamed.Analytics;
import unnamed.ArrayHelper;

/**
 * Two AdConfig entries are built: MAIN with weight 8 and three unit ids each for photo and plaque,
 * and MORE with weight 5 and no ids at all. AdManager.init then gets this list together with Denc
 * as an activity class, an Integer array and two further classes.
 */
public class Eenc extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        final List<AdConfig> configs = new ArrayList<>();
        final List<String> mainPhotos = new ArrayList<>();
        final List<String> mainVideos = new ArrayList<>();
        final List<String> mainPlaques = new ArrayList<>();

        AdConfig mainConfig = new AdConfig();
        mainConfig.setAppId("YOUR_ADMOB_APP_ID");
        mainConfig.setPlatform(AdPlatform.MAIN);
        mainConfig.setWeight(8);

        mainPlaques.add("YOUR_PLAQUE_AD_UNIT_1");
        mainPlaques.add("YOUR_PLAQUE_AD_UNIT_2");
        mainPlaques.add("YOUR_PLAQUE_AD_UNIT_3");

        mainPhotos.add("YOUR_PHOTO_AD_UNIT_1");
        mainPhotos.add("YOUR_PHOTO_AD_UNIT_2");
        mainPhotos.add("YOUR_PHOTO_AD_UNIT_3");

        // The video ids are copied from the photo list, so both carry the same three unit ids.
        mainVideos.addAll(mainPhotos);

        mainConfig.setPhotoIds(ArrayHelper.wrap(mainPhotos.toArray()));
        mainConfig.setVideoIds(ArrayHelper.wrap(mainVideos.toArray()));
        mainConfig.setPlaqueIds(ArrayHelper.wrap(mainPlaques.toArray()));
        configs.add(mainConfig);

        //更多
        AdConfig moreConfig = new AdConfig();
        moreConfig.setPlatform(AdPlatform.MORE);
        moreConfig.setWeight(5);

        final List<String> morePhotos = new ArrayList<>();
        final List<String> moreVideos = new ArrayList<>();
        final List<String> morePlaques = new ArrayList<>();

        // These lists are never filled, so MORE is registered with empty id arrays.
        moreConfig.setPhotoIds(ArrayHelper.wrap(morePhotos.toArray()));
        moreConfig.setVideoIds(ArrayHelper.wrap(moreVideos.toArray()));
        moreConfig.setPlaqueIds(ArrayHelper.wrap(morePlaques.toArray()));
        configs.add(moreConfig);

        //初始化
        AdManager.init(this, "YOUR_APP_KEY", Denc.class, configs, new Integer[]{2131492892}, new Class[]{Lele.class, Zixuan.class});

        Analytics.init(this);
    }
}
