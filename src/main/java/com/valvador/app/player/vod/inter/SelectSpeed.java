package com.valvador.app.player.vod.inter;

/**
 * Speed picked in SelectSpeedDialog.
 */
public interface SelectSpeed {
    void selectedSpeed(float speed);
}
