/*
 * Decodes H.264 with an Android MediaCodec that renders into a SurfaceTexture from GLRenderEngine,
 * behind a send/receive API returning 0 for ok, -1 for error, -2 for try again or -3 for end of
 * stream. The constructor takes the engine lock and release frees it. start builds the texture,
 * codec and input buffers and has to run before sendPacket, sendEOF or receiveFrame. Per-packet
 * timing and display values travel beside the codec in a map keyed by microsecond pts, and the
 * texture callback hands each rendered frame to receiveFrame through frameLock.
 */
package com.vallenix.engine.playerv2;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.GLRenderEngine;
import com.vallenix.engine.render.base.Frame;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.SurfaceTextureHelper;

public class YLPlayerVideoDecoderMediaCodec {
    private static final String TAG = "YLPlayerVideoDecoderMediaCodec";

    private static final int YL_ERROR = -1;
    private static final int YL_NO_ERROR = 0;
    private static final int YL_AGAIN = -2;
    private static final int YL_EOF = -3;

    private static final long TIME_OUT_MS = 10;


    /**
     * The only codec type start accepts; any other makes it fail.
     */
    private static final int YL_CODEC_TYPE_H264 = 0;

    private static final String H264_MIME_TYPE = "video/avc";

    /**
     * Reused by every dequeueOutputBuffer call, so its fields describe only the latest dequeued
     * buffer.
     */
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec mediaCodec;
    private ImageReader imageReader;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private int codecType;
    private int width;
    private int height;
    private ByteBuffer sps;
    private ByteBuffer pps;

    private ByteBuffer[] inputByteBuffers;

    /**
     * Latest rendered frame, written by the texture callback and taken by receiveFrame or disposed
     * by flush and release, always under frameLock; null means none is waiting.
     */
    private DisposableFrame outboundFrame;

    private Object frameLock = new Object();

    /**
     * Once send_eof_ is set, sendPacket returns YL_EOF and output dequeue blocks; receive_eof_
     * latches when the end-of-stream buffer comes out. Only flush clears them.
     */
    private boolean send_eof_ = false;
    private boolean receive_eof_ = false;
    /**
     * Set by the first queued packet; until then flush does nothing.
     */
    public boolean packet_send_ = false;

    /**
     * Until the first frame is returned, each step logs at info level; after that those logs stop.
     */
    public boolean first_frame_decoded_ = false;

    // key is pts
    private Map<Long, DecoderParams> ptsDecoderParamsMap = new HashMap<>();


    /**
     * sps and pps are wrapped, not copied; the GLRenderEngine lock taken here is held until
     * release.
     */
    public YLPlayerVideoDecoderMediaCodec(int codecType, int width, int height, byte[] sps, byte[] pps) {
        this.codecType = codecType;
        this.width = width;
        this.height = height;
        this.sps = ByteBuffer.wrap(sps);
        this.pps = ByteBuffer.wrap(pps);

        GLRenderEngine.getInstance().lock();
    }


    /**
     * Scans MediaCodecList in order and returns the first decoder, never an encoder, whose
     * supported types match case-insensitively, or null if none does.
     */
    private String findDecoder(String mimeType) {
        final int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info == null || info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    String decoderName = info.getName();
                    if (decoderName != null) {
                        return decoderName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Does nothing before any packet has been sent. Otherwise empties the codec, disposes a
     * waiting frame, forgets all pts entries and clears both end flags so packets can be sent
     * again.
     */
    public void flush() {
        if (!packet_send_) {
            return;
        }

        if (!first_frame_decoded_) {
            Logger.i(TAG, "flush decoder");
        }

        try {
            if (mediaCodec != null) {
                mediaCodec.flush();
            }
            synchronized (frameLock) {
                if (outboundFrame != null) {
                    outboundFrame.dispose();
                    outboundFrame = null;
                }
            }
            send_eof_ = false;
            receive_eof_ = false;
            ptsDecoderParamsMap.clear();
        } catch (Exception e) {
            Logger.e(TAG, "flush error: " + e.getMessage());
        }
    }

    public int receiveFrame(DecodedFrame decodedFrame) {
        try {
            if (receive_eof_) {
                if (!first_frame_decoded_) {
                    Logger.i(TAG, "receiveFrame eof1");
                }
                return YL_EOF;
            }

            int index;
            // format and buffer changes are skipped by dequeuing again
            do {
                // After sendEOF a timeout of -1 blocks until output arrives; before it, 0 polls,
                // and an empty codec yields YL_AGAIN.
                long timeout = send_eof_ ? -1 : 0;
                index = mediaCodec.dequeueOutputBuffer(bufferInfo, timeout);

                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!first_frame_decoded_) {
                        Logger.i(TAG, "receiveFrame dequeue fail");
                    }
                    return YL_AGAIN;
                }
            } while (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED ||
                index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);

            // Other negative codes fall through to YL_ERROR.
            if (index >= 0) {
                boolean eof = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                if (eof) {
                    if (!first_frame_decoded_) {
                        Logger.i(TAG, "receiveFrame eof2");
                    }
                    receive_eof_ = true;
                    return YL_EOF;
                }

                // Output is matched to its packet by microsecond pts. A repeated pts overwrites
                // the earlier map entry, so the second output with that pts finds none and is
                // released unrendered as YL_AGAIN.
                DecoderParams decoderParams = ptsDecoderParamsMap.remove(bufferInfo.presentationTimeUs);
                if (decoderParams == null) {
                    Logger.e(TAG, "params null, invalid pts: " + bufferInfo.presentationTimeUs);
                    mediaCodec.releaseOutputBuffer(index, false);
                    return YL_AGAIN;
                }

                // Dropped frames are decoded but not rendered.
                if (decoderParams.drop) {
                    mediaCodec.releaseOutputBuffer(index, false);
                    if (!first_frame_decoded_) {
                        Logger.i(TAG, "receiveFrame drop");
                    }
                    return YL_AGAIN;
                }

                // Rendering to the surface fires the texture callback, which sets outboundFrame;
                // the wait below has no timeout and loops until it appears.
                mediaCodec.releaseOutputBuffer(index, true);

                // pts and duration come from the packet's stored params, not from bufferInfo.
                // Ownership of the frame passes to the caller, since outboundFrame is cleared
                // without being disposed.
                synchronized (frameLock) {
                    decodedFrame.ptsMs = decoderParams.ptsMs;
                    decodedFrame.durationMs = decoderParams.durationMs;
                    while (outboundFrame == null) {
                        try {
                            frameLock.wait();
                        } catch (Exception ignored) {
                        }
                    }

                    decodedFrame.frame = outboundFrame;
                    // sarNum, sarDen and rotation from the packet are set only when the frame is a
                    // render-engine Frame.
                    if (outboundFrame.getFrame() instanceof Frame) {
                        Frame videoFrame = (Frame) outboundFrame.getFrame();
                        videoFrame.setSarNum(decoderParams.sarNum);
                        videoFrame.setSarDen(decoderParams.sarDen);
                        videoFrame.setRotation(decoderParams.rotation);
                    }
                    outboundFrame = null;
                }

                if (!first_frame_decoded_) {
                    Logger.i(TAG, "receiveFrame ok");
                }
                first_frame_decoded_ = true;
                return YL_NO_ERROR;
            }

            Logger.e(TAG, "dequeueOutputBuffer fail: " + index);
            return YL_ERROR;
        } catch (Exception e) {
            Logger.e(TAG, "receive frame error: " + e.getMessage());
            return YL_ERROR;
        }
    }

    /**
     * The codec is stopped before its SurfaceTexture is destroyed, and the engine is unlocked
     * last, even when an earlier step throws.
     */
    public void release() {
        try {
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                } finally {
                    mediaCodec.release();
                }
            }

            if (surface != null) {
                surface.release();
            }

            if (surfaceTexture != null) {
                GLRenderEngine.getInstance().destroySurfaceTexture(surfaceTexture);
            }

            // A frame the caller never took is disposed here.
            synchronized (frameLock) {
                if (outboundFrame != null) {
                    outboundFrame.dispose();
                    outboundFrame = null;
                }
            }
            ptsDecoderParamsMap.clear();

        } catch (Exception e) {
            Logger.e(TAG, "release error: " + e.getMessage());
        } finally {
            GLRenderEngine.getInstance().unLock();
        }
    }

    /**
     * Queues an empty end-of-stream input buffer, waiting up to 10 ms (10 * 1000 microseconds) for
     * a free slot. After one success, further calls return YL_EOF without touching the codec.
     */
    public int sendEOF() {
        try {
            if (send_eof_) {
                return YL_EOF;
            }

            int index = mediaCodec.dequeueInputBuffer(10 * 1000);
            if (index < 0) {
                return YL_AGAIN;
            }

            ByteBuffer buffer = inputByteBuffers[index];
            buffer.clear();
            mediaCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

            send_eof_ = true;

            return YL_NO_ERROR;

        } catch (Exception e) {
            Logger.e(TAG, "send eof error: " + e.getMessage());
            return YL_ERROR;
        }
    }

    public int sendPacket(ByteBuffer buffer, int length, long ptsMs, long durationMs, boolean drop,
                          int sarNum, int sarDen, int rotation) {
        try {
            if (send_eof_) {
                if (!first_frame_decoded_) {
                    Logger.i(TAG, "sendPacket eof");
                }
                return YL_EOF;
            }

            // Only the first length bytes are sent; position and limit are reset, so any position
            // the caller set is ignored.
            buffer.position(0);
            buffer.limit(length);
            int index = mediaCodec.dequeueInputBuffer(10 * 1000);
            if (index < 0) {
                if (!first_frame_decoded_) {
                    Logger.i(TAG, "sendPacket dequeue fail");
                }
                return YL_AGAIN;
            }

            ByteBuffer targetBuffer = inputByteBuffers[index];
            // A too-large packet hands its slot back to the codec as an empty buffer before
            // reporting YL_ERROR, so the dequeued slot is not kept.
            if (targetBuffer.capacity() < length) {
                Logger.e(TAG, "buffer capacity too small");
                mediaCodec.queueInputBuffer(index, 0, 0, 0, 0);
                return YL_ERROR;
            }

            targetBuffer.clear();
            targetBuffer.put(buffer);
            // MediaCodec timestamps are in microseconds: 40 ms becomes 40000, which is the key
            // receiveFrame looks up.
            long ptsUs = ptsMs * 1000;

            mediaCodec.queueInputBuffer(index, 0, length, ptsUs, 0);

            DecoderParams decoderParams = new DecoderParams();
            decoderParams.drop = drop;
            decoderParams.ptsMs = ptsMs;
            decoderParams.durationMs = durationMs;
            decoderParams.sarNum = sarNum;
            decoderParams.sarDen = sarDen;
            decoderParams.rotation = rotation;

            // Stored only after queueing succeeds, so a throwing queueInputBuffer leaves no entry.
            ptsDecoderParamsMap.put(ptsUs, decoderParams);

            packet_send_ = true;

            if (!first_frame_decoded_) {
                Logger.i(TAG, "sendPacket ok");
            }
            return YL_NO_ERROR;
        } catch (Exception e) {
            Logger.e(TAG, "send packet error: " + e.getMessage());
            return YL_ERROR;
        }
    }


    /**
     * Per-packet values the codec does not carry, stored at send time and recovered by pts when
     * the frame comes out.
     */
    public static class DecoderParams {
        public boolean drop;
        public long ptsMs;
        public long durationMs;
        public int sarNum;
        public int sarDen;
        public int rotation;

        private DecoderParams() {}
    }

    /**
     * Returns false for any non-H.264 type. It first creates the SurfaceTexture, whose callback
     * publishes each frame under frameLock and wakes receiveFrame. It then creates a named decoder
     * configured with the sps and pps buffers as csd-0 and csd-1, rendering into a Surface over
     * that texture.
     */
    public boolean start() {
        if (codecType != YL_CODEC_TYPE_H264) {
            Logger.e(TAG, "codec not support");
            return false;
        }

        GLRenderEngine renderEngine = GLRenderEngine.getInstance();
        surfaceTexture = renderEngine.createSurfaceTexture(width, height, new SurfaceTextureHelper.OnTextureFrameAvailableListener() {
            @Override
            public void onTextureFrameAvailable(Frame videoFrame) {
                GLES20.glFlush();
                synchronized (frameLock) {
                    outboundFrame = new DisposableFrame(videoFrame);
                    frameLock.notifyAll();
                }
            }
        });

        try {

            String decoderName = findDecoder(H264_MIME_TYPE);
            if (decoderName == null || decoderName.isEmpty()) {
                Logger.e(TAG, "fail to find decoder");
                return false;
            }
            Logger.i(TAG, "find decoder: " + decoderName);


            mediaCodec = MediaCodec.createByCodecName(decoderName);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(H264_MIME_TYPE, width, height);
            mediaFormat.setByteBuffer("csd-0", sps);
            mediaFormat.setByteBuffer("csd-1", pps);

            surface = new Surface(surfaceTexture);

            mediaCodec.configure(mediaFormat, surface, null, 0);
            mediaCodec.start();

            // Indexed by the values dequeueInputBuffer returns in sendPacket and sendEOF.
            inputByteBuffers = mediaCodec.getInputBuffers();
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "fail to start decoder: " + e.getMessage());
            return false;
        }
    }

    /**
     * Filled by receiveFrame; its fields are set only on a YL_NO_ERROR return.
     */
    public static class DecodedFrame {
        public Disposable frame;
        public long ptsMs;
        public long durationMs;

        private DecodedFrame() {}
    }

    /**
     * dispose closes an Image or unlocks a render-engine Frame asynchronously; any other object is
     * left as is.
     */
    public class DisposableFrame implements Disposable {

        public Object frame;

        public DisposableFrame(Object frame) {
            this.frame = frame;
        }

        @Override
        public void dispose() {
            if (frame instanceof Image) {
                ((Image) frame).close();
            }
            else if (frame instanceof Frame) {
                ((Frame) frame).unLockAsync();
            }
        }

        public Object getFrame() {
            return frame;
        }
    }

}
