package com.valvador.app.player.vod.inter;

/**
 * Called by DoExerciseDialog once the exercise is done, so the video plays on.
 */
public interface ExercisesContinuePlay {
    void continuePlay();
}
