/*
 * Desktop entry point that opens a 480 by 800 window titled Helix. It sets the static platform
 * hook first, because the Lwjgl3Application constructor runs the game loop and does not return
 * until the window closes.
 */
package com.brivavel.helix2019.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.brivavel.helix2019.HelixGame;

public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Helix");
        config.setWindowedMode(480, 800);
        HelixGame.platform = new DesktopPlatform();
        new Lwjgl3Application(new HelixGame(), config);
    }
}
