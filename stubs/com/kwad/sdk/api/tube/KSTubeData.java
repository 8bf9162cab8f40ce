package com.kwad.sdk.api.tube;

/**
 * Stand-in for the content SDK's drama episode data: whether the episode is still locked.
 */
public class KSTubeData {
    private boolean locked;

    public KSTubeData(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
