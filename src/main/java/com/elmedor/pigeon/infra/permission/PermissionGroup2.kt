/*
 * Groups the Android runtime permissions for camera access and gallery reading into a sealed
 * hierarchy, where each subclass returns its own array from permissions(). Each subclass keeps one
 * shared instance and a lazily built array in its companion, and the outer companion exposes those
 * instances.
 */
package com.elmedor.pigeon.infra.permission

import android.os.Build
import android.os.Environment

sealed class PermissionGroup2(val groupName: String) {

    abstract fun permissions(): Array<String>

    /**
     * 读取摄像头
     */
    class Camera : PermissionGroup2("Camera") {
        override fun permissions(): Array<String> {
            return permissions
        }

        companion object {
            val instance = Camera()
            private val permissions by lazy {
                arrayOf(
                    android.Manifest.permission.CAMERA
                )
            }
        }
    }

    /**
     * 读取相册
     */
    class LoadGallery : PermissionGroup2("LoadGallery") {
        override fun permissions(): Array<String> {
            return permissions
        }

        companion object {
            val instance = LoadGallery()
            /**
             * The array is built once, on first access, so the SDK and legacy-storage check is
             * fixed for the rest of the process. API 33+ with scoped storage gives
             * READ_MEDIA_IMAGES, API 29–32 with scoped storage gives READ_EXTERNAL_STORAGE, and
             * older or legacy-storage devices give WRITE_EXTERNAL_STORAGE.
             */
            private val permissions by lazy {
                // 当 分区存储 开启，且不兼容模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } else {
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        )
                    }
                } else {
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                }
            }
        }
    }

    companion object {
        val loadGallery = LoadGallery.instance
        val CAMERA: Camera get() = Camera.instance
    }

}
