/*
 * Finds faces in an ARGB bitmap on the host and hands them out in the shape of Android's detector.
 * fft_detect converts the bitmap to luma, runs the cascade over every scale and keeps the grouped
 * faces in found. fft_get_face then reads one entry by index, so it must follow fft_detect and use
 * an index below the count that call returned. The cascade is parsed once from the classpath model
 * and shared by every instance, while found belongs to each detector and is replaced on every
 * detection.
 */
package com.elmedor.pigeon.module.ai.career;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Host side (tests and the start command, through robolectric.properties): Android's FaceDetector finds faces in its
 * native library, which Robolectric lacks; this shadow finds them with OpenCV's LBP frontal face cascade
 * (faces/lbpcascade_frontalface.xml, OpenCV's model file) evaluated as OpenCV's cascade classifier does: a window of
 * the cascade's size slides over the picture at scales 1.1 apart, a window passes when every stage's sum reaches its
 * threshold, and neighbouring hits are grouped (more than 3 make a face).
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    private static Cascade cascade;
    private final List<float[]> found = new ArrayList<>(); // x, y, side, hits

    @Implementation
    protected int fft_detect(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] gray = new float[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is ignored; the weights sum to 1, so white gives 255 and gray stays within 0
            // to 255.
            gray[i] = 0.299f * ((p >> 16) & 255) + 0.587f * ((p >> 8) & 255) + 0.114f * (p & 255);
        }
        found.clear();
        found.addAll(group(cascade().detect(gray, w, h)));
        return found.size();
    }

    /** The face as Android's detector gives it: the point between the eyes and their distance. */
    @Implementation
    protected void fft_get_face(FaceDetector.Face face, int i) {
        float[] r = found.get(i);
        // A group of 6 hits gives confidence 0.6; 10 or more hits give 1.
        ReflectionHelpers.setField(face, "mConfidence", Math.min(1f, r[3] / 10f));
        // A square at (20, 30) with side 100 gives midpoint (70, 70) and eye distance 40.
        ReflectionHelpers.setField(face, "mMidPointX", r[0] + r[2] / 2);
        ReflectionHelpers.setField(face, "mMidPointY", r[1] + 0.4f * r[2]);
        ReflectionHelpers.setField(face, "mEyesDist", 0.4f * r[2]);
    }

    /**
     * Synchronized so that concurrent first calls parse the model only once; a failed parse leaves
     * cascade null and the exception reaches fft_detect's caller.
     */
    private static synchronized Cascade cascade() throws Exception {
        if (cascade == null) {
            try (InputStream in = ShadowFaceDetector.class.getResourceAsStream("/faces/lbpcascade_frontalface.xml")) {
                cascade = new Cascade((Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getElementsByTagName("cascade").item(0));
            }
        }
        return cascade;
    }

    /** OpenCV's grouping: similar hits (within 20%) join, groups of more than 3 are averaged, a group inside a stronger one goes. */
    private static List<float[]> group(List<float[]> hits) {
        // Each hit starts labelled with its own index. Merges keep every label value equal to the
        // index of a hit that still carries it, so the label[i] == i test below picks exactly one
        // hit per group.
        int[] label = new int[hits.size()];
        for (int i = 0; i < label.length; i++) {
            label[i] = i;
        }
        for (int i = 0; i < label.length; i++) {
            for (int j = 0; j < i; j++) {
                float[] a = hits.get(i);
                float[] b = hits.get(j);
                // Sides 50 and 55 give a tolerance of 10 pixels, and all four edges of the two
                // squares must fall within it.
                float delta = 0.2f * Math.min(a[2], b[2]);
                if (Math.abs(a[0] - b[0]) <= delta && Math.abs(a[1] - b[1]) <= delta
                        && Math.abs(a[0] + a[2] - b[0] - b[2]) <= delta && Math.abs(a[1] + a[2] - b[1] - b[2]) <= delta) {
                    // Every member of i's group is moved, not just i, so chains of similar hits
                    // merge even when their two ends are not similar.
                    int from = label[i];
                    int to = label[j];
                    for (int k = 0; k < label.length; k++) {
                        if (label[k] == from) label[k] = to;
                    }
                }
            }
        }
        List<float[]> groups = new ArrayList<>();
        for (int i = 0; i < label.length; i++) {
            if (label[i] != i) continue;
            float[] sum = new float[4];
            for (int k = 0; k < label.length; k++) {
                if (label[k] != i) continue;
                for (int c = 0; c < 3; c++) sum[c] += hits.get(k)[c];
                sum[3]++;
            }
            // Four hits with sides 48, 50, 52 and 50 give one face of side 50 and count 4; a group
            // of three would be dropped.
            if (sum[3] > 3) {
                groups.add(new float[]{sum[0] / sum[3], sum[1] / sum[3], sum[2] / sum[3], sum[3]});
            }
        }
        List<float[]> faces = new ArrayList<>();
        for (float[] a : groups) {
            boolean inside = false;
            for (float[] b : groups) {
                float d = 0.2f * b[2];
                // Every kept group has more than 3 hits, so only a group with strictly more hits
                // can remove another, with 20% of its own side as slack on each edge; groups with
                // equal counts both stay.
                inside |= b != a && b[3] > Math.max(3, a[3]) && a[0] >= b[0] - d && a[1] >= b[1] - d
                        && a[0] + a[2] <= b[0] + b[2] + d && a[1] + a[2] <= b[1] + b[2] + d;
            }
            if (!inside) faces.add(a);
        }
        return faces;
    }

    /** An LBP cascade: each weak classifier reads one feature's 8-bit code and looks it up in its subset bits. */
    private static final class Cascade {
        final int size;
        final int[][] features; // x, y, block width, block height
        final float[] stageThresholds;
        final int[][] weakFeature;
        /**
         * Eight 32-bit words per weak classifier give one bit for each of the 256 possible codes;
         * leaf 0 is added when the code's bit is set, leaf 1 otherwise.
         */
        final int[][][] weakSubset;
        final float[][][] weakLeaves;

        Cascade(Element xml) {
            size = Integer.parseInt(text(xml, "width"));
            // child and text take the first element of that name among all descendants, in
            // document order, while items keeps only the direct element children and skips
            // whitespace text.
            List<Element> rects = items(child(xml, "features"));
            features = new int[rects.size()][];
            for (int i = 0; i < features.length; i++) {
                features[i] = ints(text(rects.get(i), "rect"));
            }
            List<Element> stages = items(child(xml, "stages"));
            stageThresholds = new float[stages.size()];
            weakFeature = new int[stages.size()][];
            weakSubset = new int[stages.size()][][];
            weakLeaves = new float[stages.size()][][];
            for (int s = 0; s < stages.size(); s++) {
                stageThresholds[s] = Float.parseFloat(text(stages.get(s), "stageThreshold"));
                List<Element> weak = items(child(stages.get(s), "weakClassifiers"));
                weakFeature[s] = new int[weak.size()];
                weakSubset[s] = new int[weak.size()][];
                weakLeaves[s] = new float[weak.size()][2];
                for (int k = 0; k < weak.size(); k++) {
                    // Words 3 to 10 are the subset; 11 is an exclusive end, so exactly 8 words are
                    // copied.
                    int[] node = ints(text(weak.get(k), "internalNodes")); // left, right, feature, 8 subset words
                    weakFeature[s][k] = node[2];
                    weakSubset[s][k] = java.util.Arrays.copyOfRange(node, 3, 11);
                    String[] leaves = text(weak.get(k), "leafValues").split("\\s+");
                    weakLeaves[s][k][0] = Float.parseFloat(leaves[0]);
                    weakLeaves[s][k][1] = Float.parseFloat(leaves[1]);
                }
            }
        }

        /** Every window that passes, as x, y and side in the picture's pixels. */
        List<float[]> detect(float[] gray, int w, int h) {
            List<float[]> hits = new ArrayList<>();
            // The picture shrinks instead of the window growing, until either shrunk side is
            // shorter than the window. A 24-pixel window on a 240 x 240 picture runs factors 1,
            // 1.1, 1.21 and on up to about 9.85.
            for (float factor = 1f; w / factor >= size && h / factor >= size; factor *= 1.1f) {
                int sw = Math.round(w / factor);
                int sh = Math.round(h / factor);
                double[] sum = integral(gray, w, h, sw, sh);
                // Scales up to 2 test every other row and column; coarser scales test every
                // position.
                int step = factor > 2 ? 1 : 2;
                for (int y = 0; y + size <= sh; y += step) {
                    for (int x = 0; x + size <= sw; x += step) {
                        if (passes(sum, sw + 1, x, y)) {
                            // At factor 1.5 a window at (10, 20) maps back to (15, 30), with a
                            // side 1.5 times the window size.
                            hits.add(new float[]{x * factor, y * factor, size * factor});
                        }
                    }
                }
            }
            return hits;
        }

        /** The integral of the picture scaled to sw x sh (bilinear). */
        private static double[] integral(float[] gray, int w, int h, int sw, int sh) {
            // The zero top row and left column mean that sum[(y+1)(sw+1)+x+1] holds the total up
            // to (x, y), so block sums need no edge checks.
            double[] sum = new double[(sw + 1) * (sh + 1)];
            float fx = (float) w / sw;
            float fy = (float) h / sh;
            for (int y = 0; y < sh; y++) {
                // Pixel centres are matched, so shrinking 200 rows to 100 makes shrunk row 0
                // sample picture row 0.5. x1 and y1 are clamped, so the last row and column repeat
                // at the edge.
                float sy = Math.max(0, (y + 0.5f) * fy - 0.5f);
                int y0 = Math.min((int) sy, h - 1);
                int y1 = Math.min(y0 + 1, h - 1);
                float ay = sy - y0;
                double row = 0;
                for (int x = 0; x < sw; x++) {
                    float sx = Math.max(0, (x + 0.5f) * fx - 0.5f);
                    int x0 = Math.min((int) sx, w - 1);
                    int x1 = Math.min(x0 + 1, w - 1);
                    float ax = sx - x0;
                    row += (gray[y0 * w + x0] * (1 - ax) + gray[y0 * w + x1] * ax) * (1 - ay)
                            + (gray[y1 * w + x0] * (1 - ax) + gray[y1 * w + x1] * ax) * ay;
                    sum[(y + 1) * (sw + 1) + x + 1] = sum[y * (sw + 1) + x + 1] + row;
                }
            }
            return sum;
        }

        private boolean passes(double[] sum, int stride, int x, int y) {
            // Stages run in order and the first one below its threshold rejects the window, so
            // later stages run only for windows that passed all the earlier ones.
            for (int s = 0; s < stageThresholds.length; s++) {
                float total = 0;
                for (int k = 0; k < weakFeature[s].length; k++) {
                    int code = code(sum, stride, x, y, features[weakFeature[s][k]]);
                    // code >> 5 picks the word and code & 31 picks the bit: code 200 reads bit 8
                    // of word 6.
                    boolean in = (weakSubset[s][k][code >> 5] & (1 << (code & 31))) != 0;
                    total += weakLeaves[s][k][in ? 0 : 1];
                }
                if (total < stageThresholds[s]) return false;
            }
            return true;
        }

        /** The 3 x 3 blocks' LBP code: each outer block against the centre, clockwise from the top left. */
        private static int code(double[] sum, int stride, int wx, int wy, int[] f) {
            // A 3 x 3 grid of blocks, each f[2] wide and f[3] tall, offset by (f[0], f[1]) inside
            // the window; each block's sum comes from four table corners.
            double[] b = new double[9];
            for (int j = 0; j < 3; j++) {
                for (int i = 0; i < 3; i++) {
                    int x = wx + f[0] + i * f[2];
                    int y = wy + f[1] + j * f[3];
                    b[j * 3 + i] = sum[(y + f[3]) * stride + x + f[2]] - sum[y * stride + x + f[2]]
                            - sum[(y + f[3]) * stride + x] + sum[y * stride + x];
                }
            }
            double c = b[4];
            // A block equal to the centre counts as set; if only the top-left block reaches the
            // centre, the code is 128.
            return (b[0] >= c ? 128 : 0) | (b[1] >= c ? 64 : 0) | (b[2] >= c ? 32 : 0) | (b[5] >= c ? 16 : 0)
                    | (b[8] >= c ? 8 : 0) | (b[7] >= c ? 4 : 0) | (b[6] >= c ? 2 : 0) | (b[3] >= c ? 1 : 0);
        }

        private static Element child(Element parent, String name) {
            return (Element) parent.getElementsByTagName(name).item(0);
        }

        private static String text(Element parent, String name) {
            return child(parent, name).getTextContent().trim();
        }

        /** The direct "_" children of a list element. */
        private static List<Element> items(Element list) {
            List<Element> out = new ArrayList<>();
            NodeList nodes = list.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) out.add((Element) nodes.item(i));
            }
            return out;
        }

        private static int[] ints(String text) {
            // Splitting on runs of whitespace accepts line breaks and indentation; negative words
            // parse with their sign and keep their bit pattern.
            String[] parts = text.trim().split("\\s+");
            int[] out = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                out[i] = Integer.parseInt(parts[i]);
            }
            return out;
        }
    }
}
