// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, native, not served by Maven Central): a TTS config.
package com.k2fsa.sherpa.onnx;

/**
 * Keeps only model and ruleFsts; sherpa-onnx's config also has maxNumSentences.
 */
public class OfflineTtsConfig {
    private OfflineTtsModelConfig model;
    private String ruleFsts = "";

    public OfflineTtsConfig(OfflineTtsModelConfig model) {
        this.model = model;
    }

    public OfflineTtsModelConfig getModel() { return model; }
    public void setModel(OfflineTtsModelConfig model) { this.model = model; }
    public String getRuleFsts() { return ruleFsts; }
    public void setRuleFsts(String ruleFsts) { this.ruleFsts = ruleFsts; }

    @Override
    public String toString() {
        return "OfflineTtsConfig(model=" + model + ", ruleFsts=" + ruleFsts + ")";
    }
}
