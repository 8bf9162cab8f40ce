/*
 * Wraps the Kuaishou content SDK so a host app can get a short-video feed Fragment or a
 * short-drama (tube) Fragment through static calls. The loadVideo calls and the Application-taking
 * loadDj calls first pass an app id to KSSdkInitUtil.initSDK. Every load then builds a KsScene
 * from an ad position, asks the load manager for the page, and hands its Fragment to the Callback
 * when it is non-null. Finally it attaches SDK listeners that track pause state and pass events on
 * to the caller's listeners. All state is static: one current video page, one current drama page,
 * the last Application and the pause flag, so a new load replaces the previous page of the same
 * kind. Reward outcomes for locked episodes go back to the SDK through notifySDKRewardSuccess or
 * notifySDKRewardError, and destroy detaches and releases both pages.
 */
package com.evvator.qingdan.video;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.evvator.qingdan.video.utils.KSSdkInitUtil;
import com.evvator.qingdan.video.utils.TurboCtAdPageListener;
import com.evvator.qingdan.video.utils.TurboCtAdVideoListener;
import com.evvator.qingdan.video.utils.TurboDjInteractListener;

/**
 * @Description Turbo封装
 */
public class TurboCtAd {
    /**
     * Current feed page, replaced by each loadVideo and nulled by destroy; clearListeners can only
     * reach pages still held here.
     */
    private static KsContentPage ksVideoPage;
    /**
     * Current drama page; every initDjContentPage overload destroys the old one before loading a
     * new one, so this class keeps at most one drama page alive.
     */
    private static KsTubePage ksDjPage;

    /**
     * Written by the feed page's callbacks: true on a video pause or page pause, false on video
     * start or resume; the drama page's listeners never change it.
     */
    private static boolean isPause = false;

    /**
     * Called synchronously inside the load call, before any listener is attached, and not at all
     * when the SDK returns a null Fragment.
     */
    public interface Callback {
        void loadSuccess(Fragment ksFragment);
    }

    /**
     * Used by the five-argument Application loadDj overload: the handler gets the SDK's
     * RewardCallback and reports the ad outcome through it, for example with
     * notifySDKRewardSuccess or notifySDKRewardError.
     */
    public interface PageInteractListener {
        void showAdIfNeeded(KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback);
    }

    /**
     * Fixed app id and ad position used by both Application-taking loadDj overloads; the loadDj
     * overload that takes a long gets its position from the caller and does not initialise the SDK
     * with djAppId.
     */
    private static String djAppId = "1389000006";
    private static long posDjId = 13890000419L;
    private static String ksAppId;
    /**
     * Application from the most recent loadVideo or Application-taking loadDj; the reward
     * notifiers initialise the SDK again with it, so before any such load it is still null when
     * they pass it to initSDK.
     */
    private static Application mContext;


    /**
     * 初始化短剧（必须调用）
     *
     * @param application
     */
    private static void initDj(Application application) {
        // Stored before initialising so the reward notifiers can later initialise the SDK again
        // with the same Application.
        mContext = application;
        //初始化短剧sdk
        KSSdkInitUtil.initSDK(mContext, djAppId);
    }

    /**
     * 根据符合doc文档配置好的ksAppId和adposId获取获取初始化视频页面的Fragment
     *
     * @param application 全局context引用
     * @param ksAppId     快手id
     * @param adPosId     广告位
     * @param callback    callback回调
     */
    public static void loadVideo(Application application, String ksAppId, long adPosId, Callback callback) {
        mContext = application;
        TurboCtAd.ksAppId = ksAppId;
        //初始化视频sdk
        KSSdkInitUtil.initSDK(mContext, ksAppId);
        // initSDK runs before the page is requested because the load manager is fetched from
        // KSSdkInitUtil right after.
        initVideoContentPage(adPosId, callback);
    }

    /**
     * 根据符合doc文档配置好的ksAppId和adposId获取获取初始化视频页面的Fragment
     *
     * @param application        全局context引用
     * @param ksAppId            快手id
     * @param adPosId            广告位
     * @param callback           callback回调
     * @param videoListener      视频状态回调监听
     * @param ctAdPageInteractor 页面加载状态回调监听
     */
    public static void loadVideo(Application application, String ksAppId, long adPosId, Callback callback, TurboCtAdVideoListener videoListener, TurboCtAdPageListener ctAdPageInteractor) {
        mContext = application;
        TurboCtAd.ksAppId = ksAppId;
        //初始化视频sdk
        KSSdkInitUtil.initSDK(mContext, ksAppId);
        // Both listener arguments are called inside every matching SDK event with no null check,
        // so passing null throws on the first such event.
        initVideoContentPage(adPosId, callback, videoListener, ctAdPageInteractor);
    }

    //清空所有回调
    private static void clearListeners() {
        // Detaching stops later SDK events from reaching this class's anonymous listeners and the
        // caller objects they capture; each page is checked separately because either may never
        // have been loaded.
        if (ksVideoPage != null) {
            ksVideoPage.setPageListener(null);
            ksVideoPage.setVideoListener(null);
        }
        if (ksDjPage != null) {
            ksDjPage.setPageListener(null);
            ksDjPage.setVideoListener(null);
            ksDjPage.setPageInteractListener(null);
        }
    }

    //初始化视频sdk页面
    private static void initVideoContentPage(long adPosId, Callback listener) {
        if (ksVideoPage != null) {
            ksVideoPage = null;
        }
        // The scene carries only the ad position; no other builder options are set for the feed.
        KsScene videoKsScene = KSSdkInitUtil.createKSSceneBuilder(adPosId)
                .build();
        ksVideoPage = KSSdkInitUtil.getLoadManager().loadContentPage(videoKsScene);
        // A null Fragment skips the callback, but the listeners below are still attached to the
        // page.
        Fragment ksFragment = ksVideoPage.getFragment();
        if (ksFragment != null) {
            listener.loadSuccess(ksFragment);
        }
        // In this overload only pause state is tracked; completion and error events do nothing.
        ksVideoPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                isPause = false;
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                isPause = true;
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                isPause = false;
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {

            }
        });

        // Enter, resume and leave are only logged at error level; a page pause also sets isPause,
        // so leaving the page counts as paused even without a video pause event.
        ksVideoPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                // toString is called on contentItem directly, so a null item from the SDK would
                // throw here and in the other logging callbacks.
                Log.e("快手 onPageEnter", contentItem.toString());
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageResume", contentItem.toString());
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                isPause = true;
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageLeave", contentItem.toString());
            }
        });

    }

    //初始化视频sdk页面
    private static void initVideoContentPage(long adPosId, Callback listener, TurboCtAdVideoListener videoListener, TurboCtAdPageListener ctAdPageInteractor) {
        if (ksVideoPage != null) {
            ksVideoPage = null;
        }

        KsScene videoKsScene = KSSdkInitUtil.createKSSceneBuilder(adPosId)
                .build();
        ksVideoPage = KSSdkInitUtil.getLoadManager().loadContentPage(videoKsScene);
        Fragment ksFragment = ksVideoPage.getFragment();
        if (ksFragment != null) {
            listener.loadSuccess(ksFragment);
        }
        // Each event updates isPause first and then passes on, so the caller's listener already
        // sees the new state; completion and error leave isPause as it was.
        ksVideoPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                isPause = false;
                videoListener.onVideoPlayStart(contentItem);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                isPause = true;
                videoListener.onVideoPlayPaused(contentItem);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                isPause = false;
                videoListener.onVideoPlayResume(contentItem);
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                videoListener.onVideoPlayCompleted(contentItem);
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                videoListener.onVideoPlayError(contentItem, what, extra);
            }
        });

        // All four page events are passed on; only pause changes isPause, and it is the one event
        // not logged.
        ksVideoPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageEnter", contentItem.toString());
                ctAdPageInteractor.onPageEnter(contentItem);
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageResume", contentItem.toString());
                ctAdPageInteractor.onPageResume(contentItem);
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                isPause = true;
                ctAdPageInteractor.onPagePause(contentItem);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageLeave", contentItem.toString());
                ctAdPageInteractor.onPageLeave(contentItem);
            }
        });

    }

    /**
     * 根据符合doc文档配置好的ksAppId和adposId获取获取初始化短剧页面的Fragment
     *
     * @param application 全局context引用
     * @param callback    callback回调
     */
    public static void loadDj(Application application, Callback callback) {
        // Uses the fixed posDjId, with 1000 free and 1000 unlock episodes and an automatic reward,
        // so the caller never has to show an ad.
        initDj(application);
        initDjContentPage(posDjId, callback);
    }

    /**
     * 根据符合doc文档配置好的ksAppId和adposId获取获取初始化短剧页面的Fragment
     *
     * @param application             全局context引用
     * @param djFreeEpisodeCount      短剧免费集数
     * @param djUnlockEpisodeCount    短剧解锁集数
     * @param callback                callback回调
     * @param djPageInteractorHandler 短剧解锁回调监听
     */
    public static void loadDj(Application application, int djFreeEpisodeCount, int djUnlockEpisodeCount, Callback callback, PageInteractListener djPageInteractorHandler) {
        initDj(application);
        // With djFreeEpisodeCount 5 and djUnlockEpisodeCount 2, episodes 1 to 5 play free and each
        // reward reported through the handler unlocks 2 more.
        initDjContentPage(posDjId, djFreeEpisodeCount, djUnlockEpisodeCount, callback, djPageInteractorHandler);
    }

    //初始化短剧sdk页面
    private static void initDjContentPage(long adPosId, Callback listener) {
        // Any previous drama page is destroyed first so two drama pages never stay alive through
        // this class.
        if (ksDjPage != null) {
            ksDjPage.destroy();
            ksDjPage = null;
        }
        KsScene djKsScene = KSSdkInitUtil.createKSSceneBuilder(adPosId)
                .build();
        KSTubeParam djKsTubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(1000) //设置免费集数，表示第一次进入时，该短剧可以免费播放最多1000集，设置比总集数多就是全部免费
                .setUnlockEpisodeCount(1000) //设置解锁集数，表示免费播放后，一次激励广告播放免费播放1000集，设置比总集数多就是全部解锁
                .setShowTitleBar(false) //是否显示 Fragment 的 TitleBar ，这里不需要就是false
                .setUserId("") // 这些设置不明白的话就设置成空就行
                .setUserName("")
                .setDisableUnLockTipDialog(false)
                .setUnLockTipDialogCloseNextStep(2)
                .setDisableAutoOpenPlayPage(false)
                .setDisableShowTubePanelEntry(false)
                .setDetailPageMode(0)
                .setHideDetailTitleBar(false)
                .setHideDetailBottomTitle(false)
                .setHideDetailBottomDesc(false)
                .setHideDetailPlaySeekbar(false);
        ksDjPage = KSSdkInitUtil.getLoadManager().loadTubePage(djKsScene, djKsTubeParam);
        Fragment ksFragment = ksDjPage.getFragment();
        if (ksFragment != null) {
            listener.loadSuccess(ksFragment);
        }

        // This overload attaches only the interact listener; the drama page gets no video or page
        // listener.
        ksDjPage.setPageInteractListener(new KsTubePage.InteractListener() {
            @Override
            public void onTubeChannelClick(KSTubeChannelData ksTubeChannelData) {
                //标签页回调,一般小短剧SDK中标签先设置成单个标签或不设置就好，可不管
            }

            @Override
            public boolean isNeedBlock(KsContentPage.ContentItem contentItem) {
                // A null item or item without tubeData gives false, so no unlock bar; otherwise
                // the SDK's own locked flag decides.
                return contentItem != null && contentItem.tubeData != null && contentItem.tubeData.isLocked();// 是否需要锁上解锁条
            }

            @Override
            public void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback) {
                //这里设置成自动回调即解锁条一直为可解锁状态，不自定义实现激励广告
                notifySDKRewardSuccess(contentItem, rewardCallback);
            }
        });

    }

    //初始化短剧sdk页面（自定义解锁条件）
    private static void initDjContentPage(long adPosId, int djFreeEpisodeCount, int djUnlockEpisodeCount, Callback listener, PageInteractListener djPageInteractorHandler) {
        // The old page is destroyed here without its listeners being cleared first, unlike the
        // overload that takes an ad position from the caller.
        if (ksDjPage != null) {
            ksDjPage.destroy();
            ksDjPage = null;
        }
        KsScene djKsScene = KSSdkInitUtil.createKSSceneBuilder(adPosId)
                .build();
        KSTubeParam djKsTubeParam = KSTubeParam.obtain()
                //设置免费集数，表示第一次进入时可免费播放的集数
                .setFreeEpisodeCount(djFreeEpisodeCount)
                //设置解锁集数，表示免费播放后，一次激励广告可解锁的集数
                .setUnlockEpisodeCount(djUnlockEpisodeCount)
                .setShowTitleBar(false) //是否显示 Fragment 的 TitleBar ，这里不需要就是false
                .setUserId("") // 这些设置不明白的话就设置成空就行
                .setUserName("")
                .setDisableUnLockTipDialog(false)
                .setUnLockTipDialogCloseNextStep(2)
                .setDisableAutoOpenPlayPage(false)
                .setDisableShowTubePanelEntry(false)
                .setDetailPageMode(0)
                .setHideDetailTitleBar(false)
                .setHideDetailBottomTitle(false)
                .setHideDetailBottomDesc(false)
                .setHideDetailPlaySeekbar(false);
        ksDjPage = KSSdkInitUtil.getLoadManager().loadTubePage(djKsScene, djKsTubeParam);
        Fragment ksFragment = ksDjPage.getFragment();
        if (ksFragment != null) {
            listener.loadSuccess(ksFragment);
        }

        ksDjPage.setPageInteractListener(new KsTubePage.InteractListener() {
            @Override
            public void onTubeChannelClick(KSTubeChannelData ksTubeChannelData) {
                //标签页回调,一般小短剧SDK中标签先设置成单个标签或不设置就好，可不管
                Log.e("快手 onTubeChannelClick", "onTubeChannelClick");
            }

            @Override
            public boolean isNeedBlock(KsContentPage.ContentItem contentItem) {
                // 是否需要锁上解锁条
                Log.e("快手 isNeedBlock", "isNeedBlock");
                // Same lock rule as the automatic overload: unlocking is asked for only when the
                // item's tubeData reports itself locked.
                return contentItem != null && contentItem.tubeData != null && contentItem.tubeData.isLocked();
            }

            @Override
            public void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback) {
                //交给调用方自定义实现激励广告
                Log.e("快手 showAdIfNeeded", "showAdIfNeeded");
                // The Activity from the SDK is not passed on, so the handler must show its ad with
                // an Activity it holds itself.
                djPageInteractorHandler.showAdIfNeeded(contentItem, rewardCallback);
            }
        });

    }

    /**
     * 根据符合doc文档配置好的ksAppId和广告位id获取获取初始化短剧页面的Fragment
     *
     * @param djAdPosId           短剧广告位
     * @param djCallback          短剧callback回调
     * @param djInteractListener  短剧回调监听
     * @param videoListener       视频状态回调监听
     * @param ctAdPageInteractor  页面跳转状态回调
     */
    public static void loadDj(long djAdPosId, Callback djCallback, TurboDjInteractListener djInteractListener, TurboCtAdVideoListener videoListener, TurboCtAdPageListener ctAdPageInteractor) {
        // No SDK initialisation happens on this path, so an earlier loadVideo or
        // Application-taking loadDj must already have called initSDK; posDjId is not used.
        initDjContentPage(djAdPosId, djCallback, djInteractListener, videoListener, ctAdPageInteractor);
    }

    private static void initDjContentPage(long adPosId, Callback listener, TurboDjInteractListener djInteractListener, TurboCtAdVideoListener videoListener, TurboCtAdPageListener ctAdPageInteractor) {
        if (ksDjPage != null) {
            // Clears only the old drama page's listeners before it is destroyed; the video page
            // keeps its own.
            ksDjPage.setPageListener(null);
            ksDjPage.setVideoListener(null);
            ksDjPage.setPageInteractListener(null);
            ksDjPage.destroy();
            ksDjPage = null;
        }

        KsScene djKsScene = KSSdkInitUtil.createKSSceneBuilder(adPosId)
                .build();
        KSTubeParam djKsTubeParam = KSTubeParam.obtain()
                //设置免费集数，表示第一次进入时，该短剧可以免费播放最多1000集，设置比总集数多就是全部免费
                .setFreeEpisodeCount(1000)
                //设置解锁集数，表示免费播放后，一次激励广告解锁1集
                .setUnlockEpisodeCount(1)
                .setShowTitleBar(false) //是否显示 Fragment 的 TitleBar ，这里不需要就是false
                .setUserId("") // 这些设置不明白的话就设置成空就行
                .setUserName("")
                .setDisableUnLockTipDialog(false)
                .setUnLockTipDialogCloseNextStep(2)
                .setDisableAutoOpenPlayPage(false)
                .setDisableShowTubePanelEntry(false)
                .setDetailPageMode(0)
                .setHideDetailTitleBar(false)
                .setHideDetailBottomTitle(false)
                .setHideDetailBottomDesc(false)
                .setHideDetailPlaySeekbar(false);
        ksDjPage = KSSdkInitUtil.getLoadManager().loadTubePage(djKsScene, djKsTubeParam);
        Fragment ksFragment = ksDjPage.getFragment();
        if (ksFragment != null) {
            listener.loadSuccess(ksFragment);
        }

        // All three decisions go to the caller, including isNeedBlock, so whether the unlock bar
        // shows depends on the caller rather than on tubeData.isLocked as in the other overloads.
        ksDjPage.setPageInteractListener(new KsTubePage.InteractListener() {
            @Override
            public void onTubeChannelClick(KSTubeChannelData ksTubeChannelData) {
                //标签页回调
                djInteractListener.onTubeChannelClick(ksTubeChannelData);
            }

            @Override
            public boolean isNeedBlock(KsContentPage.ContentItem contentItem) {
                return djInteractListener.isNeedBlock(contentItem);// 是否需要锁上解锁条
            }

            @Override
            public void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback) {
                djInteractListener.showAdIfNeeded(activity, contentItem, rewardCallback);
            }
        });

        // Drama video events are passed on to the caller unchanged and do not touch isPause.
        ksDjPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                videoListener.onVideoPlayStart(contentItem);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                videoListener.onVideoPlayPaused(contentItem);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                videoListener.onVideoPlayResume(contentItem);
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                videoListener.onVideoPlayCompleted(contentItem);
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                videoListener.onVideoPlayError(contentItem, what, extra);
            }
        });

        ksDjPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageEnter", contentItem.toString());
                ctAdPageInteractor.onPageEnter(contentItem);
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageResume", contentItem.toString());
                ctAdPageInteractor.onPageResume(contentItem);
            }

            // Unlike the other page events, pause is neither logged nor recorded in isPause.
            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                ctAdPageInteractor.onPagePause(contentItem);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Log.e("快手 onPageLeave", contentItem.toString());
                ctAdPageInteractor.onPageLeave(contentItem);
            }
        });
    }

    /**
     * SDK 充值成功调用--短剧SDK专用
     *
     * @param rewardCallback rewardCallback
     */
    public static void notifySDKRewardSuccess(KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback) {
        // The SDK is initialised again with djAppId and the stored Application before the reward
        // is reported, so a feed load in between does not leave the other app id active; only
        // rewardCallback is acted on.
        initDj(mContext);
        rewardCallback.onRewardArrived();
    }

    /**
     * SDK 充值失败调用--短剧SDK专用
     *
     * @param rewardCallback rewardCallback
     */
    public static void notifySDKRewardError(KsTubePage.RewardCallback rewardCallback) {
        initDj(mContext);
        // Failure takes the same re-initialisation path as success; the code passed to
        // onRewardFail is the same whatever caused the failure.
        rewardCallback.onRewardFail(3);
    }

    //销毁回调
    public static void destroy() {
        // Clears listeners, destroys the drama page and drops both references.
        clearListeners();
        // Only the drama page is destroyed; the video page is detached and dropped, and mContext
        // is kept, so the reward notifiers can still initialise the SDK after destroy.
        if (ksDjPage != null) {
            ksDjPage.destroy();
        }
        ksVideoPage = null;
        ksDjPage = null;
    }
}
