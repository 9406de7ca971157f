package com.vallenix.tutor.live.replay;

public enum ReplaySpeedParam {
    X080(0.8f),
    X100(1.0f),
    X125(1.25f),
    X150(1.5f),
    X200(2.0f);

    private final float mSpeed;

    ReplaySpeedParam(float f) {
        this.mSpeed = f;
    }

    public float getSpeed() {
        return this.mSpeed;
    }

    // Returns the following speed, wrapping from the last one back to the first.
    public ReplaySpeedParam next() {
        // Starting from the last constant makes X200 match on the first pass and return X080, so
        // X200 must stay last.
        ReplaySpeedParam lastOne = X200;
        for (ReplaySpeedParam one : values()) {
            if (lastOne == this) {
                return one;
            }
            lastOne = one;
        }
        return this;
    }
}
