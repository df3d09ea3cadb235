package com.valvador.app.player.vod.inter;

/**
 * Choice made in ShowExeDialog: go back to the lesson, or do the exercise now.
 */
public interface ExeOperation {
    void listenClass();

    void doExe();
}
