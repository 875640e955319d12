package com.brivavel.helix2019;

/**
 * The hooks of the host that runs the game (the phone's ads and app calls).
 */
public interface Platform {
    void setActive(boolean active);

    void handleResume();

    void handleReturn();
}
