/*
 * Runs one-off video jobs on a VideoComposer: plain transcode, logo overlay, or mixing in a music
 * track. Each entry point fills a VideoComposeBean with the input and output paths and applies
 * encoder settings parsed from EngineManager's engine params. It then wraps the caller's
 * VideoProcessCallback in a ComposerCallbackWrapper and starts the composer asynchronously once
 * isInit() is true. The wrapper forwards composer events and clears EngineManager's
 * transcode-engine slot when the job ends or is cancelled.
 */
package com.vallenix.engine.sdk.api;

import android.content.Context;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.record.compose.AudioMixBean;
import com.vallenix.engine.record.compose.AudioMixParam;
import com.vallenix.engine.record.compose.IComposerCallback;
import com.vallenix.engine.record.compose.VideoComposeBean;
import com.vallenix.engine.record.compose.VideoComposer;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.base.RenderChainProxy;
import com.vallenix.engine.render.filter.AddLogoFilter;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts transcode, logo and audio-mix jobs. A job's composer is registered with EngineManager
 * just before it starts, and cancel() acts on whichever composer is registered.
 */
public class VideoEffectUtil {
    private static final String TAG = "VideoEffectUtil";

    /**
     * Passes composer events on to a VideoProcessCallback and drops the callback after OnCancel or
     * OnEnd. At most one of those two terminal calls reaches it, and later start or progress
     * events are ignored.
     */
    public static class ComposerCallbackWrapper implements IComposerCallback {
        private VideoProcessCallback callback;
        /**
         * The entry points assign this right after building the VideoComposer, since the composer
         * needs this wrapper first; until then it is null.
         */
        private VideoComposer composer;

        public ComposerCallbackWrapper(VideoProcessCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onComposeCancel() {
            if (this.callback != null) {
                this.callback.OnCancel();
                this.callback = null;
            }
            // Clears the registered composer whatever it is, whereas onEnd clears it only if it is
            // this wrapper's composer.
            EngineManager.getInstance().setTranscodeEngine(null);
        }

        @Override
        public void onComposeProgress(int progress) {
            if (this.callback != null) {
                // Scales the percentage to a fraction, e.g. 45 becomes 0.45f and 100 becomes 1.0f.
                this.callback.OnProgress(((float) progress) / 100.0f);
            }
        }

        @Override
        public void onComposeStart() {
            if (this.callback != null) {
                this.callback.OnStart();
            }
        }

        @Override
        public void onEnd(int result) {
            // Any nonzero result counts as an error and is logged as a trans_err statistics event
            // before the callback hears of it.
            if (result != 0) {
                LogInfoStatistics.OnEvent("trans_err", result);
            }
            if (this.callback != null) {
                this.callback.OnEnd(result);
                this.callback = null;
            }
            // Compares by identity, so a newer job registered in the meantime keeps its slot; only
            // this job's own registration is cleared.
            if (EngineManager.getInstance().getTranscodeEngine() == this.composer) {
                EngineManager.getInstance().setTranscodeEngine(null);
            }
        }
    }

    public static void addLogo(String inFile, String outFile, final LogoParam params, VideoProcessCallback callback) {
        VideoComposeBean composer = new VideoComposeBean();
        composer.inputVideoPath = inFile;
        composer.outputFilePath = outFile;
        parseEngineParams(EngineManager.getInstance().GetEngineParams(), composer);
        composer.keepAspectRatio = true;
        try {
            Logger.i(TAG, "start addLogo Composing work");
            ComposerCallbackWrapper wrapper = new ComposerCallbackWrapper(callback);
            // The proxy links the render chain to an AddLogoFilter and the filter to the target,
            // so every frame passes through the logo filter before it reaches the output.
            VideoComposer videoComposer = new VideoComposer(composer, null, new RenderChainProxy() {
                public AddLogoFilter filter;

                @Override
                public void buildRenderChain(Context context, RenderChain renderChain, IRenderTarget target) {
                    AddLogoFilter addLogoFilter = new AddLogoFilter(context, params);
                    this.filter = addLogoFilter;
                    renderChain.addTarget(addLogoFilter);
                    this.filter.addTarget(target);
                }

                // Releases the filter made in buildRenderChain, so it expects buildRenderChain to
                // have run first.
                @Override
                public void release() {
                    this.filter.release();
                }
            }, wrapper);
            wrapper.composer = videoComposer;
            // If the composer did not initialise, nothing is registered or started, and no
            // callback event is sent from here.
            if (videoComposer.isInit()) {
                EngineManager.getInstance().setTranscodeEngine(videoComposer);
                videoComposer.startComposeAsync();
            }
        } catch (IOException ex) {
            Logger.e(TAG, "addLogo Exception: " + ex.toString());
            ex.printStackTrace();
            // The job did not start, so the callback is told here that it failed.
            if (callback != null) {
                callback.OnEnd(-1);
            }
        }
    }

    /**
     * Same flow as addLogo but with no render proxy. The music file and mix parameters reach the
     * composer in an AudioMixBean.
     */
    public static void audioMix(String inFile, String musicFile, String outFile, AudioMixParam audioMixParam, VideoProcessCallback callback) {
        VideoComposeBean composer = new VideoComposeBean();
        composer.inputVideoPath = inFile;
        composer.outputFilePath = outFile;
        parseEngineParams(EngineManager.getInstance().GetEngineParams(), composer);
        composer.keepAspectRatio = true;
        AudioMixBean audioMixBean = new AudioMixBean();
        audioMixBean.audioPath = musicFile;
        audioMixBean.audioMixParam = audioMixParam;
        try {
            Logger.i(TAG, "start audioMix Composing work");
            ComposerCallbackWrapper wrapper = new ComposerCallbackWrapper(callback);
            VideoComposer videoComposer = new VideoComposer(composer, audioMixBean, null, wrapper);
            wrapper.composer = videoComposer;
            if (videoComposer.isInit()) {
                EngineManager.getInstance().setTranscodeEngine(videoComposer);
                videoComposer.startComposeAsync();
            }
        } catch (IOException ex) {
            Logger.e(TAG, "audioMix Exception: " + ex.toString());
            ex.printStackTrace();
            // The job did not start, so the callback is told here that it failed.
            if (callback != null) {
                callback.OnEnd(-1);
            }
        }
    }

    /**
     * With two jobs started back to back, only the later one can be cancelled here, because each
     * start overwrites the registered composer. An empty slot makes this a no-op.
     */
    public static void cancel() {
        VideoComposer composer = EngineManager.getInstance().getTranscodeEngine();
        if (composer != null) {
            composer.cancel();
        }
    }

    /**
     * Copies encoder width, height, bitrate and GOP from the recordVideoParams entry of the
     * engine-params JSON onto the bean. A field keeps the bean's default when its key is absent.
     * recordVideoParams is read as a string and parsed again as its own JSON object.
     */
    private static void parseEngineParams(String engineParams, VideoComposeBean composer) {
        if (engineParams == null) {
            Logger.e(TAG, "VideoEffectUtil.setConfigFromEngineParams: engineParams is null, set default param");
            printComposeConfig(composer);
            return;
        }
        try {
            JSONObject params = new JSONObject(engineParams);
            if (params.has("recordVideoParams")) {
                JSONObject videoParams = new JSONObject(params.getString("recordVideoParams"));
                if (videoParams.has("videoEncodeWidth")) {
                    composer.outWidth = videoParams.getInt("videoEncodeWidth");
                }
                if (videoParams.has("videoEncodeHeight")) {
                    composer.outHeight = videoParams.getInt("videoEncodeHeight");
                }
                if (videoParams.has("videoAverageBitRate")) {
                    composer.outBitrate = videoParams.getInt("videoAverageBitRate");
                }
                if (videoParams.has("videoEncodeGop")) {
                    composer.outGopSize = videoParams.getInt("videoEncodeGop");
                }
            }
        } catch (JSONException ex) {
            // A parse failure keeps whatever was already assigned. For example, if
            // videoEncodeWidth parses but videoEncodeHeight is not a number, the width is applied
            // and the height keeps its default.
            Logger.e(TAG, "VideoEffectUtil.setConfigFromEngineParams: JSONException:" + ex.toString());
        } finally {
            // Runs on success and failure alike, so each call logs the resulting settings exactly
            // once, as the null branch also does.
            printComposeConfig(composer);
        }
    }

    private static void printComposeConfig(VideoComposeBean composer) {
        Logger.i(TAG, "VideoEffectUtil.printComposeConfig:  " + " averageBitRate: " + composer.outBitrate + ", encodeWidth: " + composer.outWidth + ", encodeHeight: " + composer.outHeight + ", encodeGopSize: " + composer.outGopSize);
    }

    public static void transcode(String inFile, String outFile, VideoProcessCallback callback) {
        VideoComposeBean composer = new VideoComposeBean();
        composer.inputVideoPath = inFile;
        composer.outputFilePath = outFile;
        parseEngineParams(EngineManager.getInstance().GetEngineParams(), composer);
        composer.keepAspectRatio = true;
        try {
            Logger.i(TAG, "start transcode Composing work");
            ComposerCallbackWrapper wrapper = new ComposerCallbackWrapper(callback);
            // A null audio-mix bean and a null render proxy give a plain re-encode with the
            // encoder settings from the engine params.
            VideoComposer videoComposer = new VideoComposer(composer, null, null, wrapper);
            wrapper.composer = videoComposer;
            if (videoComposer.isInit()) {
                EngineManager.getInstance().setTranscodeEngine(videoComposer);
                videoComposer.startComposeAsync();
            }
        } catch (IOException ex) {
            Logger.e(TAG, "transcode Exception: " + ex.toString());
            ex.printStackTrace();
            // The job did not start, so the callback is told here that it failed.
            if (callback != null) {
                callback.OnEnd(-1);
            }
        }
    }
}
