package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;
import com.kwad.sdk.api.tube.KSTubeParam;

/**
 * Stand-in for the content SDK's drama page: a {@link KsContentPage} whose items are episodes,
 * numbered from 1. An episode past the free count is locked until a reward unlocks it and the
 * ones after it, up to the unlock count. Before an episode plays, the interact listener decides
 * whether it is blocked; a blocked episode plays only once its reward arrives.
 */
public class KsTubePage extends KsContentPage {

    public interface InteractListener {
        void onTubeChannelClick(KSTubeChannelData tubeChannelData);

        boolean isNeedBlock(ContentItem contentItem);

        void showAdIfNeeded(Activity activity, ContentItem contentItem, RewardCallback rewardCallback);
    }

    public interface RewardCallback {
        void onRewardArrived();

        void onRewardFail(int code);
    }

    private final int unlockEpisodeCount;
    private int lastUnlockedEpisode;
    private InteractListener interactListener;

    KsTubePage(String appId, KsScene scene, KSTubeParam param) {
        super(appId, scene);
        lastUnlockedEpisode = param.freeEpisodeCount;
        unlockEpisodeCount = param.unlockEpisodeCount;
    }

    public void setPageInteractListener(InteractListener interactListener) {
        this.interactListener = interactListener;
    }

    /**
     * A destroyed page tells nothing more.
     */
    public void destroy() {
        destroyed = true;
    }

    @Override
    ContentItem newItem(int number) {
        return new ContentItem(appId, posId, number, new KSTubeData(number > lastUnlockedEpisode));
    }

    @Override
    void play() {
        ContentItem episode = current;
        // With no listener to ask, the lock alone blocks, and no reward can be asked for.
        if (interactListener == null ? !episode.tubeData.isLocked() : !interactListener.isNeedBlock(episode)) {
            super.play();
            return;
        }
        if (interactListener == null) {
            return;
        }
        interactListener.showAdIfNeeded(getFragment().getActivity(), episode, new RewardCallback() {
            @Override
            public void onRewardArrived() {
                if (destroyed || episode != current) {
                    return;
                }
                lastUnlockedEpisode = Math.max(lastUnlockedEpisode, episode.number + unlockEpisodeCount - 1);
                episode.tubeData.setLocked(false);
                KsTubePage.super.play();
            }

            @Override
            public void onRewardFail(int code) {
                // The episode stays locked and does not play.
            }
        });
    }
}
