// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, native, not served by Maven Central): the VITS model paths.
package com.k2fsa.sherpa.onnx;

public class OfflineTtsVitsModelConfig {
    private String model = "";
    private String lexicon = "";
    private String tokens = "";
    private String dataDir = "";
    private String dictDir = "";

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getLexicon() { return lexicon; }
    public void setLexicon(String lexicon) { this.lexicon = lexicon; }
    public String getTokens() { return tokens; }
    public void setTokens(String tokens) { this.tokens = tokens; }
    public String getDataDir() { return dataDir; }
    public void setDataDir(String dataDir) { this.dataDir = dataDir; }
    public String getDictDir() { return dictDir; }
    public void setDictDir(String dictDir) { this.dictDir = dictDir; }

    @Override
    public String toString() {
        // Prints only model and tokens, unlike sherpa-onnx's data class, whose text lists every
        // field.
        return "OfflineTtsVitsModelConfig(model=" + model + ", tokens=" + tokens + ")";
    }
}
