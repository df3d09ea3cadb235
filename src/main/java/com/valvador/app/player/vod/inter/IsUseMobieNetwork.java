package com.valvador.app.player.vod.inter;

/**
 * Answer of IsUseMobileNetworkDialog: leave the player, or play on over mobile data.
 */
public interface IsUseMobieNetwork {
    void exit();

    void continuePlay();
}
