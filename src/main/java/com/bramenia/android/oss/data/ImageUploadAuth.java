package com.bramenia.android.oss.data;

/**
 * An upload authorization: the id the image will have, the signed url to PUT its bytes to, and
 * the url it is served from.
 */
public final class ImageUploadAuth {
    private String imageId;
    private String uploadUrl;
    private String url;

    public String getImageId() {
        return imageId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getUrl() {
        return url;
    }
}
