/*
 * Pairs each way of getting images with a description string and a result string.
 */
package com.elmedor.pigeon.module.imageviewer.base.model

enum class ImageFetchType(val desc: String, val resultStr: String) {
    TAKE_PHOTOS("takePhotos", "camera"), PICK_IMAGES("pickImages", "album");

    companion object {
    }
}
