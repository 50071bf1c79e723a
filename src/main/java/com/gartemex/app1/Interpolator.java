package com.gartemex.app1;

final class Interpolator {

    /**
     * Cubic ease-out: how much of target is reached after current of duration ms, fast at first
     * and all of it at the end.
     */
    static float easeOut(float current, float target, float duration) {
        float t = current / duration - 1;
        return target * (t * t * t + 1);
    }
}
