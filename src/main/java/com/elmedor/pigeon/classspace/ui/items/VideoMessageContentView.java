/*
 * Shows one video feed in a FrameLayout whose video, cover and play button come from an inflated
 * layout. Each render resets the view to its idle state, loads the cover and installs a fresh
 * click listener bound to this feed's video address. Playback starts only from that click, and the
 * next render stops it.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.VideoMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The teacher's video message: its cover image with a play button; play hides both and plays the
 * video in place. A feed without a video shows no play button.
 */
public final class VideoMessageContentView extends FrameLayout implements FeedItemView {

    /**
     * Found once after inflating. If the layout lacks any of the three ids, the field stays null
     * and the first render fails.
     */
    private final VideoView videoView;
    private final ImageView coverView;
    private final ImageView playView;

    @JvmOverloads
    public VideoMessageContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_video_msg_content, this);
        videoView = findViewById(R.id.videoView);
        coverView = findViewById(R.id.coverView);
        playView = findViewById(R.id.floating_play_btn);
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        VideoMessageFeedItem message = (VideoMessageFeedItem) item;
        // A recycled view may still be playing an earlier feed, and a click hid the cover. Both
        // are undone before the new feed is shown.
        videoView.stopPlayback();
        coverView.setVisibility(View.VISIBLE);
        ImageExtensions.loadImage(coverView, message.getImageUrl(), DrawableIds.pigeon_class_space_place_holder);
        String videoUrl = message.getVideoUrl();
        playView.setVisibility(videoUrl == null || videoUrl.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener captures this render's videoUrl, so each render replaces the handler rather
        // than adding a second one.
        playView.setOnClickListener(v -> {
            coverView.setVisibility(View.GONE);
            playView.setVisibility(View.GONE);
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        });
    }

    /**
     * Payload updates are ignored; this view changes only through render.
     */
    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
    }
}
