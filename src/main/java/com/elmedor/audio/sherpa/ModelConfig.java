/*
 * Immutable IData value naming a model together with two MD5 checksums, one for its zip archive
 * and one for its ONNX file.
 */
package com.elmedor.audio.sherpa;

import com.elmedor.pigeon.common.model.IData;

import org.jetbrains.annotations.NotNull;

public final class ModelConfig implements IData {

    @NotNull
    private final String name;

    @NotNull
    private final String onnxMd5;

    @NotNull
    private final String zipMd5;

    /**
     * The constructor takes zipMd5 before onnxMd5, the reverse of the field order, so callers must
     * pass arguments in that order.
     */
    public ModelConfig(@NotNull String name, @NotNull String zipMd5, @NotNull String onnxMd5) {
        this.name = name;
        this.zipMd5 = zipMd5;
        this.onnxMd5 = onnxMd5;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getOnnxMd5() {
        return this.onnxMd5;
    }

    @NotNull
    public final String getZipMd5() {
        return this.zipMd5;
    }
}
