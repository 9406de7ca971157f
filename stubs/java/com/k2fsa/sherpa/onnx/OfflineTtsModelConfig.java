// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, native, not served by Maven Central): the model part of a config.
package com.k2fsa.sherpa.onnx;

public class OfflineTtsModelConfig {
    private OfflineTtsVitsModelConfig vits;

    public OfflineTtsModelConfig(OfflineTtsVitsModelConfig vits) {
        this.vits = vits;
    }

    public OfflineTtsVitsModelConfig getVits() { return vits; }
    public void setVits(OfflineTtsVitsModelConfig vits) { this.vits = vits; }

    @Override
    public String toString() {
        return "OfflineTtsModelConfig(vits=" + vits + ")";
    }
}
