/*
 * Describes one file attached to an episode and sorts it into the Type enum by its format string.
 */
package com.elmedor.pigeon.model.common.episode;

import android.text.TextUtils;

import com.elmedor.pigeon.common.model.BaseData;

public class EpisodeMaterial extends BaseData {
    private int episodeId;
    private String format;
    private String filename;
    private String url;
    private long size;

    public enum Type {
        pdf,
        image,
        video,
        unknown
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public String getFilename() {
        return filename;
    }

    public long getSize() {
        return size;
    }

    public Type getType() {
        // Matching ignores case, so "PDF" and "Jpeg" sort like their lowercase forms. A null,
        // empty or unrecognised format such as "gif" gives unknown.
        if (TextUtils.isEmpty(format)) return Type.unknown;
        if (format.equalsIgnoreCase("pdf")) return Type.pdf;
        if (format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("jpeg") ||
                format.equalsIgnoreCase("png")) return Type.image;
        if (format.equalsIgnoreCase("mp4")) return Type.video;
        return Type.unknown;
    }

    public String getUrl() {
        return url;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }
}
