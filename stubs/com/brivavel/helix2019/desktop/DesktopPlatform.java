package com.brivavel.helix2019.desktop;

import com.badlogic.gdx.Gdx;
import com.brivavel.helix2019.Platform;

/**
 * Stand-in for the phone's platform hooks (its ads and app calls), which are not rebuilt here:
 * it only logs each call.
 */
public final class DesktopPlatform implements Platform {
    private Boolean active;

    @Override
    public void setActive(boolean active) {
        if (this.active == null || this.active != active) {
            this.active = active;
            Gdx.app.log("Platform", "setActive " + active);
        }
    }

    @Override
    public void handleResume() {
        Gdx.app.log("Platform", "handleResume");
    }

    @Override
    public void handleReturn() {
        Gdx.app.log("Platform", "handleReturn");
    }
}
