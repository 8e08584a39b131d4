package com.braletro.rubikscube.adapter.method;

/**
 * Click handler bound in activity_timer.
 */
public interface ITimerAdpter {
    void doStartOrStop();

    void resetTimer();

    void toBack();
}
