/*
 * Java front end for a native replay engine. enterRoom stores the native handle, and the other
 * instance control methods do nothing, or return defaults, while that handle is 0. Each caller
 * listener is wrapped in an Internal* adapter that re-posts every callback on a Handler bound to
 * the constructing thread's looper, or the main looper. Buffers arriving from native are
 * deep-copied before posting. Video receive keeps one render track and one wrapper per channel in
 * two maps. leaveRoom releases the handle, drops pending posts, destroys all tracks and clears
 * both maps.
 */
package com.vallenix.engine.replay;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

public class YLReplayEngine {

    /**
     * Handle returned by nativeEnterRoom; 0 means no room is entered, and most methods below check
     * it before calling native.
     */
    private long       nativeEngine = 0;
    /**
     * Shared by every wrapper this engine creates; if it stays null, each wrapper silently drops
     * its callbacks.
     */
    private Handler    handler;

    private InternalListener                listener;
    /**
     * One render track per channel key, compared through YLReplayBizInfo's equals and hashCode as
     * HashMap does; entries are destroyed on stop or leave.
     */
    private Map<YLReplayBizInfo, NativeRenderTrack> trackMap = new HashMap<YLReplayBizInfo, NativeRenderTrack>();
    /**
     * Holds the wrapper handed to native for each video channel; it is removed together with that
     * channel's track.
     */
    private Map<YLReplayBizInfo, InternalVideoListener> videoListenerMap = new HashMap<YLReplayBizInfo, InternalVideoListener>();

    /**
     * Relays engine events to a replaceable target. The target field is read when the posted
     * runnable runs, not when it is posted, so a setListener in between changes who receives an
     * already queued event.
     */
    public static class InternalListener implements Listener {
        private Handler   handler;
        private Listener  listener;

        public InternalListener(Handler handler){
            this.handler = handler;
        }

        public void setListener(Listener l) {
            listener = l;
        }

        @Override
        public void onBufferStarted(){
            // With no handler or no target, the event is dropped rather than queued.
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onBufferStarted();
                }
            });
        }

        @Override
        public void onBufferEnded(){
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onBufferEnded();
                }
            });
        }

        @Override
        public void onCompleted(){
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onCompleted();
                }
            });
        }

        @Override
        public void onMetaResolved() {
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onMetaResolved();
                }
            });
        }

        @Override
        public void onError(final int errorCode, final int subCode){
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onError(errorCode, subCode);
                }
            });
        }

        @Override
        public void onRadioMessage(ByteBuffer message){
            // deep copy the buffer before posting it to the handler
            final ByteBuffer clone = ByteBuffer.allocate(message.capacity());
            ((Buffer) message).rewind();
            // rewind moves the source to position 0, so bytes 0 up to its limit are copied.
            // Example: capacity 64, limit 40 gives a 64-byte clone whose position is 40 after put.
            // flip then sets the clone's limit to 40 and its position to 0. The second rewind
            // leaves the source at position 0, not where it started.
            clone.put(message);
            ((Buffer) message).rewind();
            ((Buffer) clone).flip();

            // The copy above is made even when the event is then dropped here.
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onRadioMessage(clone);
                }
            });
        }

        @Override
        public void onUserData(ByteBuffer message){
            // deep copy the buffer before posting it to the handler
            final ByteBuffer clone = ByteBuffer.allocate(message.capacity());
            ((Buffer) message).rewind();
            clone.put(message);
            ((Buffer) message).rewind();
            ((Buffer) clone).flip();

            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onUserData(clone);
                }
            });
        }

        @Override
        public void onSnapshot(ByteBuffer[] shots){
            // Each shot gets its own copy, with the same rewind, put and flip steps; an empty
            // array is posted as an empty array.
            final ByteBuffer[] clone = new ByteBuffer[shots.length];
            for(int i = 0;i < shots.length;i ++){
                final ByteBuffer tShot = ByteBuffer.allocate(shots[i].capacity());
                ((Buffer) shots[i]).rewind();
                tShot.put(shots[i]);
                ((Buffer) shots[i]).rewind();
                ((Buffer) tShot).flip();

                clone[i] = tShot;
            }

            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onSnapshot(clone);
                }
            });
        }
    }

    /**
     * Same relay pattern for per-channel video events, but the target is fixed at construction and
     * cannot be changed later.
     */
    public static class InternalVideoListener implements VideoListener {
        private Handler      handler;
        private VideoListener listener;

        public InternalVideoListener(Handler handler, VideoListener listener){
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onFirstFrameRendered(){
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onFirstFrameRendered();
                }
            });
        }

        @Override
        public void onBufferStarted() {
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onBufferStarted();
                }
            });
        }

        @Override
        public void onBufferEnded() {
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onBufferEnded();
                }
            });
        }
    }

    /**
     * One fetched chunk: a byte buffer and the npt value that goes with it.
     */
    public static class ChunkData {
        public ByteBuffer data;
        public long npt;
    };

    /**
     * A new instance is made for each fetch call, so every request reports to its own listener on
     * the engine's handler.
     */
    public static class InternalOnFetchFinishedListener implements OnFetchFinishedListener {
        private Handler                 handler;
        private OnFetchFinishedListener listener;

        public InternalOnFetchFinishedListener(Handler handler, OnFetchFinishedListener listener){
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onFetchFinished(final boolean finished, final ChunkData[] datas){
            final ChunkData[] clones = new ChunkData[datas.length];
            for(int i = 0;i < datas.length;i ++){

                // deep copy each chunk's buffer before posting it to the handler
                ByteBuffer clone = ByteBuffer.allocate(datas[i].data.capacity());
                ((Buffer) datas[i].data).rewind();
                // Copies the whole chunk as in onRadioMessage; npt is a primitive and is copied by
                // value on the next lines.
                clone.put(datas[i].data);
                ((Buffer) datas[i].data).rewind();
                ((Buffer) clone).flip();

                clones[i] = new ChunkData();
                clones[i].data = clone;
                clones[i].npt = datas[i].npt;
            }

            // An empty datas array gives an empty clones array, and the finished flag is still
            // posted.
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onFetchFinished(finished, clones);
                }
            });
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpatialAudioPosition {}
    /**
     * The numeric order does not follow left to right: L3 and R3 come after R2. The annotation has
     * SOURCE retention, so nothing checks at run time that an int passed to
     * setSpatialAudioPosition is in 0..6.
     */
    public static final int         SPATIAL_AUDIO_POSITION_L2               = 0;
    public static final int         SPATIAL_AUDIO_POSITION_L1               = 1;
    public static final int         SPATIAL_AUDIO_POSITION_CENTER           = 2;
    public static final int         SPATIAL_AUDIO_POSITION_R1               = 3;
    public static final int         SPATIAL_AUDIO_POSITION_R2               = 4;
    public static final int         SPATIAL_AUDIO_POSITION_L3               = 5;
    public static final int         SPATIAL_AUDIO_POSITION_R3               = 6;

    public YLReplayEngine(){
        // Callbacks land on the constructing thread if it has a looper, otherwise on the main
        // thread.
        Looper looper = Looper.myLooper();
        if(null != looper){
            handler = new Handler(looper);
        }else{
            looper = Looper.getMainLooper();
            if(null != looper){
                handler = new Handler(looper);
            }
        }

        // The wrapper starts without a target, so events are dropped until setListener is called.
        listener = new InternalListener(handler);
    }

    /**
     * Sets the target that engine events are relayed to on handler.
     */
    public void setListener(Listener l) {
        listener.setListener(l);
    }

    /**
     * 进入直播间
     *
     * @return 是否成功进入直播间
     */
    public boolean enterRoom(YLReplayRoomInfo roomInfo) {
        // A 0 handle from native means failure, and every guarded method then stays a no-op.
        nativeEngine = nativeEnterRoom(roomInfo, listener);
        return 0 != nativeEngine;
    }

    /**
     * 离开直播间
     */
    public void leaveRoom(){
        if(0 != nativeEngine){
            nativeLeaveRoom(nativeEngine);
            nativeEngine = 0;
        }

        // Removes every runnable posted through this handler, including pending seek, fetch and
        // video callbacks, so nothing queued before leaving is delivered afterwards.
        handler.removeCallbacksAndMessages(null);
        // A later enterRoom on this instance hands native a fresh wrapper with the same target.
        InternalListener previous = listener;
        listener = new InternalListener(handler);
        // previous.listener is the private field of the nested class, which the enclosing class
        // can read directly.
        listener.setListener(previous.listener);

        // Tracks are destroyed only after native has left the room; null entries are skipped.
        for(Map.Entry<YLReplayBizInfo, NativeRenderTrack> entry : trackMap.entrySet()){
            NativeRenderTrack track = entry.getValue();
            if(null != track) {
                track.destroy();
            }
        }

        trackMap.clear();
        videoListenerMap.clear();
    }

    public void play(){
        if(0 != nativeEngine){
            nativePlay(nativeEngine);
        }
    }

    public void pause(){
        if(0 != nativeEngine){
            nativePause(nativeEngine);
        }
    }

    /**
     * Without a room, the listener is never wrapped and will never be called.
     */
    public void seekTo(long pos, OnSeekCompletedListener onSeekCompletedListener) {
        if(0 != nativeEngine){
            InternalOnSeekCompletedListener valueListener = new InternalOnSeekCompletedListener(handler, onSeekCompletedListener);
            nativeSeekTo(nativeEngine, pos, valueListener);
        }
    }

    public static class InternalOnSeekCompletedListener implements OnSeekCompletedListener {
        private Handler handler;
        private OnSeekCompletedListener listener;

        public InternalOnSeekCompletedListener(Handler handler, OnSeekCompletedListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onSeekCompleted(){
            if(null == handler || null == listener){
                return;
            }

            handler.post(new Runnable(){
                @Override
                public void run() {
                    listener.onSeekCompleted();
                }
            });
        }
    }

    public void setMute(boolean mute){
        if(0 != nativeEngine){
            nativeSetMute(nativeEngine, mute);
        }
    }

    public void setPlayRate(float rate){
        if(0 != nativeEngine){
            nativeSetPlayRate(nativeEngine, rate);
        }
    }

    public static int getSpeechOutputLevelLegacy(long timePassed) {
        // Static and not gated on a room: timePassed goes straight to native.
        return nativeGetSpeechOutputLevelLegacy(timePassed);
    }

    public int getSpeechOutputLevel(YLReplayBizInfo biz) {
        if (0 != nativeEngine) {
            return nativeGetSpeechOutputLevel(nativeEngine, biz);
        }
        // Returns 0 when no room is entered, so callers cannot tell no room apart from a silent
        // stream.
        return 0;
    }

    public void setSpatialAudioPosition(YLReplayBizInfo biz, @SpatialAudioPosition int position) {
        if (0 != nativeEngine) {
            nativeSetSpatialAudioPosition(nativeEngine, biz, position);
        }
    }

    /**
     * 开始音频接收
     */
    public void audioStartReceive(YLReplayBizInfo channelKey){
        if(0 != nativeEngine){
            nativeAudioStartReceive(nativeEngine, channelKey);
        }
    }

    /**
     * 停止音频接收
     */
    public void audioStopReceive(YLReplayBizInfo channelKey){
        if(0 != nativeEngine){
            nativeAudioStopReceive(nativeEngine, channelKey);
        }
    }

    /**
     * 开始视频接收
     *
     * @param surfaceView
     *            渲染视图，须为 {@code TextureViewRenderer}
     *
     */
    public void videoStartReceive(YLReplayBizInfo channelKey, View surfaceView, VideoListener listener){
        if(0 != nativeEngine){
            // 如果之前有，先销毁
            if(trackMap.containsKey(channelKey)){
                NativeRenderTrack track = trackMap.get(channelKey);
                if(null != track){
                    track.destroy();
                }
            }

            // Throws ClassCastException unless the view is a TextureViewRenderer; the next line
            // also requires it to implement VideoRenderer.Callbacks. init runs on every start for
            // that view.
            TextureViewRenderer renderer = (TextureViewRenderer)surfaceView;
            renderer.init();
            VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) surfaceView);
            NativeRenderTrack track = new NativeRenderTrack(videoRenderTrack);
            // put replaces the previous track for this key; that track was destroyed just above.
            trackMap.put(channelKey, track);

            InternalVideoListener valueListener = new InternalVideoListener(handler, listener);
            videoListenerMap.put(channelKey, valueListener);

            // Native receives the track's own native pointer and the wrapper, whose callbacks are
            // posted on handler.
            nativeVideoStartReceive(nativeEngine, channelKey, track.getNativeRenderTrack(), valueListener);
        }
    }

    /**
     * 停止视频接收
     */
    public void videoStopReceive(YLReplayBizInfo channelKey){
        if(0 != nativeEngine){
            // Native is told to stop first; the track is destroyed after that, and a key with no
            // track is simply removed.
            nativeVideoStopReceive(nativeEngine, channelKey);

            NativeRenderTrack track = trackMap.get(channelKey);
            if(null != track){
                track.destroy();
            }

            trackMap.remove(channelKey);

            videoListenerMap.remove(channelKey);
        }
    }

    public void fetchRadioData(long start, long end, OnFetchFinishedListener listener){
        if(0 != nativeEngine){
            // A fresh wrapper is made per call; start and end are passed on as the from and to
            // bounds.
            nativeFetchRadioData(nativeEngine, start, end, new InternalOnFetchFinishedListener(handler, listener));
        }
    }

    public void fetchUserData(long start, long end, OnFetchFinishedListener listener){
        if(0 != nativeEngine){
            nativeFetchUserData(nativeEngine, start, end, new InternalOnFetchFinishedListener(handler, listener));
        }
    }

    public YLReplayEngineState getState() {
        // Never returns null: with no room, or a null from native, a default state is returned
        // (IDLE, position 0, empty stream arrays).
        if(0 == nativeEngine){
            return new YLReplayEngineState();
        }else{
            YLReplayEngineState state = nativeGetState(nativeEngine);
            if (null == state) {
                return new YLReplayEngineState();
            }

            return state;
        }
    }

    // callbacks
    public interface OnSeekCompletedListener {
        void onSeekCompleted();
    }

    public interface VideoListener {
        void onFirstFrameRendered();
        void onBufferStarted();
        void onBufferEnded();
    }

    /**
     * Calls arrive on the engine's handler thread; the buffers passed in are copies, not the
     * engine's own buffers.
     */
    public interface Listener {
        void onMetaResolved();
        void onBufferStarted();
        void onBufferEnded();
        void onCompleted();

        void onError(int errorCode, int subCode);
        void onUserData(ByteBuffer data);
        void onRadioMessage(ByteBuffer data);
        void onSnapshot(ByteBuffer[] data);
    }

    public interface OnFetchFinishedListener {
        void onFetchFinished(boolean finished, ChunkData[] datas);
    }

    // native impl
    private native long nativeEnterRoom(YLReplayRoomInfo roomInfo, Listener listener);
    /**
     * Takes the handle as its argument; leaveRoom sets the field to 0 afterwards, so a second call
     * does not reach native.
     */
    private native void nativeLeaveRoom(long engine);

    private native void nativePlay(long engine);
    private native void nativePause(long engine);

    private native void nativeSetMute(long engine, boolean mute);
    private native void nativeSetPlayRate(long engine, float playRate);
    private native void nativeSetSpatialAudioPosition(long engine, YLReplayBizInfo channelKey, int spatialAudioPosition);

    private native void nativeAudioStartReceive(long engine, YLReplayBizInfo channelKey);
    private native void nativeAudioStopReceive(long engine, YLReplayBizInfo channelKey);
    private native void nativeVideoStartReceive(long engine, YLReplayBizInfo channelKey, long track, VideoListener listener);
    private native void nativeVideoStopReceive(long engine, YLReplayBizInfo channelKey);

    private native void nativeSeekTo(long engine, long millisecondsToSeekTo, OnSeekCompletedListener listener);

    private native YLReplayEngineState nativeGetState(long engine);
    private native void nativeFetchRadioData(long engine, long from, long to, OnFetchFinishedListener listener);
    private native void nativeFetchUserData(long engine, long from, long to, OnFetchFinishedListener listener);
    private native int nativeGetSpeechOutputLevel(long engine, YLReplayBizInfo channelKey);
    private native static int nativeGetSpeechOutputLevelLegacy(long engine);
}
