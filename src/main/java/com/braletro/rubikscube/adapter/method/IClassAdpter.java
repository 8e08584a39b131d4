package com.braletro.rubikscube.adapter.method;

/**
 * Click handler bound in fragment_class: the 3x3 entry plays a course category, the 4x4 and 5x5
 * entries play a collection.
 */
public interface IClassAdpter {
    void toPlay(String categoryId);

    void toPlayCollection(String videoId);
}
