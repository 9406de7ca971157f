/*
 * Collects display options fluently and applies them to a new VideoView in build. Defaults are
 * scale type 2, rotation 0, an all-zero (transparent) RGBA background and no alpha rendering. Each
 * setter only stores a value, so nothing reaches a view until build, and each build call makes a
 * separate view bound to the same player.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.view.View;

import com.vallenix.engine.render.view.VideoView;

/**
 * Create and init the display view.
 */
public class YLPlayerViewBuilder {

    private YLPlayer player;
    private Context context;

    private int scaleType = 2;
    private int rotation = 0;
    /**
     * RGBA components in that order, as passed to setBackgroundColor in build.
     */
    private float[] backgroundColor = {0.f, 0.f, 0.f, 0.f};
    private boolean renderWithAlpha = false;

    public YLPlayerViewBuilder(YLPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    /**
     * The int goes to VideoView.setScaleType unchanged, with no range check here.
     */
    public YLPlayerViewBuilder scaleType(int type) {
        this.scaleType = type;
        return this;
    }

    public YLPlayerViewBuilder displayRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public YLPlayerViewBuilder backgroundColor(float red, float green, float blue, float alpha) {
        this.backgroundColor[0] = red;
        this.backgroundColor[1] = green;
        this.backgroundColor[2] = blue;
        this.backgroundColor[3] = alpha;
        return this;
    }

    public YLPlayerViewBuilder renderWithAlph(boolean renderWithAlph) {
        this.renderWithAlpha = renderWithAlph;
        return this;
    }

    public View build() {
        VideoView videoView = new VideoView(context);

        videoView.setScaleType(scaleType);
        videoView.setDisplayRotation(rotation);
        videoView.setRenderWithAlpha(renderWithAlpha);
        videoView.setDisplaySource(player);


        videoView.setBackgroundColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]);

        return videoView;
    }
}
