package com.braletro.rubikscube.adapter.method;

/**
 * Click handler bound in activity_step: each step row plays its position.
 */
public interface IStepAdpter {
    void toPlay(Integer position);
}
