/*
 * Status tips made of a text and a numeric type, together with ready-made singleton subclasses for
 * the video, data, reconnecting and slides messages. Each INSTANCE resolves its string when its
 * nested class first initialises. StatusTipChecker accepts every LoadingStatusTip.
 */
package com.vallenix.tutor.live.module.statustip.model;

import com.vallenix.tutor.live.StringResourceIds;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class LoadingStatusTip implements StatusTip {
    @NotNull
    public final String text;
    /**
     * The type is whatever number the constructor is given. The subclasses use 1 to 5, while
     * ClosingStatusTip uses 0.
     */
    public final int type;

    /**
     * VideoLoadingTip and VideoLoadingSecondaryTip get the same text and type 3, so getText and
     * getType cannot tell them apart; only the class or the instance can.
     */
    public static final class VideoLoadingTip extends LoadingStatusTip {
        @NotNull
        public static final VideoLoadingTip INSTANCE = new VideoLoadingTip();

        public VideoLoadingTip() {
            super(ResourceUtils.getString(StringResourceIds.live_video_loading), 3);
        }
    }

    public static final class VideoLoadingSecondaryTip extends LoadingStatusTip {
        @NotNull
        public static final VideoLoadingSecondaryTip INSTANCE = new VideoLoadingSecondaryTip();

        public VideoLoadingSecondaryTip() {
            super(ResourceUtils.getString(StringResourceIds.live_video_loading), 3);
        }
    }

    /**
     * The retry tip uses the same data-loading string as the two data tips below but type 5
     * instead of 2.
     */
    public static final class DataLoadingRetryTip extends LoadingStatusTip {
        @NotNull
        public static final DataLoadingRetryTip INSTANCE = new DataLoadingRetryTip();

        public DataLoadingRetryTip() {
            super(ResourceUtils.getString(StringResourceIds.live_data_loading), 5);
        }
    }

    /**
     * DataLoadingSecondaryTip and DataLoadingTip share both text and type 2 and differ only by
     * class.
     */
    public static final class DataLoadingSecondaryTip extends LoadingStatusTip {
        @NotNull
        public static final DataLoadingSecondaryTip INSTANCE = new DataLoadingSecondaryTip();

        public DataLoadingSecondaryTip() {
            super(ResourceUtils.getString(StringResourceIds.live_data_loading), 2);
        }
    }

    public static final class DataLoadingTip extends LoadingStatusTip {
        @NotNull
        public static final DataLoadingTip INSTANCE = new DataLoadingTip();

        public DataLoadingTip() {
            super(ResourceUtils.getString(StringResourceIds.live_data_loading), 2);
        }
    }

    public static final class RoomReconnectingTip extends LoadingStatusTip {
        @NotNull
        public static final RoomReconnectingTip INSTANCE = new RoomReconnectingTip();

        public RoomReconnectingTip() {
            super(ResourceUtils.getString(StringResourceIds.live_room_reconnecting), 4);
        }
    }

    public static final class SlidesLoadingTip extends LoadingStatusTip {
        @NotNull
        public static final SlidesLoadingTip INSTANCE = new SlidesLoadingTip();

        public SlidesLoadingTip() {
            super(ResourceUtils.getString(StringResourceIds.live_slides_loading), 1);
        }
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    @NotNull
    public String getText() {
        return this.text;
    }

    /**
     * The text and type are stored as given, with no check on the type's range.
     */
    public LoadingStatusTip(@NotNull String text, int type) {
        this.text = text;
        this.type = type;
    }
}
