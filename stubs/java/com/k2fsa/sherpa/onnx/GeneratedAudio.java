// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx, native, not served by Maven Central): generated samples, saved as a
// 16-bit mono PCM WAV file.
package com.k2fsa.sherpa.onnx;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GeneratedAudio {
    private final float[] samples;
    private final int sampleRate;

    public GeneratedAudio(float[] samples, int sampleRate) {
        this.samples = samples;
        this.sampleRate = sampleRate;
    }

    public float[] getSamples() { return samples; }

    public int getSampleRate() { return sampleRate; }

    public boolean save(String filename) {
        int dataSize = samples.length * 2;
        ByteBuffer buf = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes()).putInt(dataSize);
        for (float s : samples) {
            buf.putShort((short) (Math.max(-1f, Math.min(1f, s)) * Short.MAX_VALUE));
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(filename))) {
            out.write(buf.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
