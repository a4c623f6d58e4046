/*
 * Exposes the SDK's public Java surface as a thin facade in which each method forwards its
 * arguments to static methods of ZegoExpressEngineJni, or of ZegoMediaPlayerJni for media players,
 * and holds no fields or logic of its own. Static methods cover the engine lifecycle and global
 * settings, while instance methods cover rooms, publishing, playing, devices, audio processing,
 * messaging and custom video. Many calls come in pairs in which the shorter overload fills in
 * ZegoPublishChannel.MAIN, or null for an optional canvas, config or callback, and then calls the
 * same Jni entry point as the longer one. Since no instance state is read, the engine object
 * mainly serves as the handle through which these instance calls are reached.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * ZegoExpress SDK.
 */
public class ZegoExpressEngine {

    /**
     * Package-private with an empty body, so code outside this package cannot construct an engine;
     * callers obtain one from createEngine or getEngine.
     */
    ZegoExpressEngine() {
    }

    // ------------------- ZegoExpressEngine API Set -------------------

    /**
     * Creates the ZegoExpressEngine's SDK context object.
     *
     * @param appID ID of the developer's program, application's unique identifier
     * @param appSign Signature for the app
     * @param isTestEnv Choose to use the test environment or official environment
     * @param scenario Scenario of the engine
     * @param application Context of the application
     * @param eventHandler Event Callback
     * @return The instance of the engine
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        // Returns whatever instance the Jni layer hands back; this method neither caches it nor
        // checks it, so any single-instance rule lives in ZegoExpressEngineJni.
        return ZegoExpressEngineJni.createEngine(appID, appSign, isTestEnv, scenario, application, eventHandler);
    }

    /**
     * Destroy ZegoExpressEngine's SDK Context object and release SDK occupied resources.
     *
     * @param callback Completion callback of the destruction.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        // The callback is passed through unchanged; the deprecated no-argument destroyEngine
        // reaches this same Jni method with a null callback.
        ZegoExpressEngineJni.destroyEngine(callback);
    }

    /**
     * Return the instance of the engine.
     *
     * @return The instance of the engine
     */
    public static ZegoExpressEngine getEngine() {
        // Unlike createEngine, this takes no arguments and only returns the instance held by the
        // Jni layer, so it adds no setup of its own.
        return ZegoExpressEngineJni.getEngine();
    }

    /**
     * Set up the engine configuration.
     *
     * @param engineConfig This is an ZegoEngineConfig object which contains advanced engine configurations.
     */
    public static void setEngineConfig(ZegoEngineConfig engineConfig) {
        // Static, so it can be called without holding an engine reference; the config object is
        // passed through as given.
        ZegoExpressEngineJni.setEngineConfig(engineConfig);
    }

    /**
     * Static like the lifecycle calls, so it can be read without an engine instance.
     */
    public static String getVersion() {
        return ZegoExpressEngineJni.getVersion();
    }

    /**
     * The handler goes to the same Jni class that received a handler in createEngine; this wrapper
     * keeps no reference to either.
     */
    public void setEventHandler(IZegoEventHandler eventHandler) {
        ZegoExpressEngineJni.setEventHandler(eventHandler);
    }

    public void uploadLog() {
        ZegoExpressEngineJni.uploadLog();
    }

    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
        ZegoExpressEngineJni.setDebugVerbose(enable, language);
    }

    /**
     * Delegates to the three-argument Jni loginRoom with a null config, so both overloads share
     * one native path.
     */
    public void loginRoom(String roomID, ZegoUser user) {
        ZegoExpressEngineJni.loginRoom(roomID, user, null);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        ZegoExpressEngineJni.loginRoom(roomID, user, config);
    }

    public void logoutRoom(String roomID) {
        ZegoExpressEngineJni.logoutRoom(roomID);
    }

    /**
     * Defaults the channel to ZegoPublishChannel.MAIN; the two-argument overload below passes a
     * caller-chosen channel instead.
     */
    public void startPublishingStream(String streamID) {
        ZegoExpressEngineJni.startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    public void startPublishingStream(String streamID, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.startPublishingStream(streamID, channelIndex);
    }

    /**
     * Stops the MAIN channel only; a stream started on another channel needs the overload that
     * takes a channel.
     */
    public void stopPublishingStream() {
        ZegoExpressEngineJni.stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    public void stopPublishingStream(ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.stopPublishingStream(channelIndex);
    }

    /**
     * Targets MAIN; the result arrives through the callback, not a return value.
     */
    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        ZegoExpressEngineJni.setStreamExtraInfo(extraInfo, ZegoPublishChannel.MAIN, callback);
    }

    public void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channelIndex, IZegoPublisherSetStreamExtraInfoCallback callback) {
        ZegoExpressEngineJni.setStreamExtraInfo(extraInfo, channelIndex, callback);
    }

    /**
     * Previews on MAIN with the given canvas.
     */
    public void startPreview(ZegoCanvas canvas) {
        ZegoExpressEngineJni.startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.startPreview(canvas, channelIndex);
    }

    /**
     * Passes a null canvas together with MAIN, the same Jni call the canvas overloads use.
     */
    public void startPreview() {
        ZegoExpressEngineJni.startPreview(null, ZegoPublishChannel.MAIN);
    }

    public void stopPreview() {
        ZegoExpressEngineJni.stopPreview(ZegoPublishChannel.MAIN);
    }

    public void stopPreview(ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.stopPreview(channelIndex);
    }

    /**
     * Applies to MAIN; use the channel overload to configure another publish channel.
     */
    public void setVideoConfig(ZegoVideoConfig videoConfig) {
        ZegoExpressEngineJni.setVideoConfig(videoConfig, ZegoPublishChannel.MAIN);
    }

    public void setVideoConfig(ZegoVideoConfig videoConfig, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.setVideoConfig(videoConfig, channelIndex);
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        ZegoExpressEngineJni.setVideoMirrorMode(mode, ZegoPublishChannel.MAIN);
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.setVideoMirrorMode(mode, channelIndex);
    }

    public void setAppOrientation(ZegoOrientation orientation) {
        ZegoExpressEngineJni.setAppOrientation(orientation, ZegoPublishChannel.MAIN);
    }

    public void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.setAppOrientation(orientation, channelIndex);
    }

    /**
     * Takes no channel argument, unlike the video config setters, so the Jni call receives no
     * per-channel selector.
     */
    public void setAudioConfig(ZegoAudioConfig config) {
        ZegoExpressEngineJni.setAudioConfig(config);
    }

    public void mutePublishStreamAudio(boolean mute) {
        ZegoExpressEngineJni.mutePublishStreamAudio(mute, ZegoPublishChannel.MAIN);
    }

    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.mutePublishStreamAudio(mute, channelIndex);
    }

    public void mutePublishStreamVideo(boolean mute) {
        ZegoExpressEngineJni.mutePublishStreamVideo(mute, ZegoPublishChannel.MAIN);
    }

    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.mutePublishStreamVideo(mute, channelIndex);
    }

    /**
     * The property is forwarded as a raw int with no validation or range check in this wrapper.
     */
    public void enableTrafficControl(boolean enable, int property) {
        ZegoExpressEngineJni.enableTrafficControl(enable, property);
    }

    /**
     * Bitrate and mode are forwarded as given; no bounds are applied here.
     */
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        ZegoExpressEngineJni.setMinVideoBitrateForTrafficControl(bitrate, mode);
    }

    /**
     * The volume is not clamped here; any int reaches the Jni layer unchanged.
     */
    public void setCaptureVolume(int volume) {
        ZegoExpressEngineJni.setCaptureVolume(volume);
    }

    /**
     * Keyed by streamID rather than by publish channel, so this method has no MAIN default or
     * channel overload.
     */
    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        ZegoExpressEngineJni.addPublishCdnUrl(streamID, targetURL, callback);
    }

    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        ZegoExpressEngineJni.removePublishCdnUrl(streamID, targetURL, callback);
    }

    /**
     * Applies to MAIN; the config object is forwarded whether enable is true or false.
     */
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        ZegoExpressEngineJni.enablePublishDirectToCDN(enable, config, ZegoPublishChannel.MAIN);
    }

    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.enablePublishDirectToCDN(enable, config, channelIndex);
    }

    /**
     * Applies to MAIN; isPreviewVisible is forwarded alongside the watermark.
     */
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible, channelIndex);
    }

    /**
     * Sends on MAIN; the byte array is passed through with no length check in this wrapper.
     */
    public void sendSEI(byte[] data) {
        ZegoExpressEngineJni.sendSEI(data, ZegoPublishChannel.MAIN);
    }

    public void sendSEI(byte[] data, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.sendSEI(data, channelIndex);
    }

    /**
     * Global switch with no channel argument.
     */
    public void enableHardwareEncoder(boolean enable) {
        ZegoExpressEngineJni.enableHardwareEncoder(enable);
    }

    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        ZegoExpressEngineJni.setCapturePipelineScaleMode(mode);
    }

    /**
     * Four startPlayingStream overloads differ only in which of canvas and config they replace
     * with null; this one passes a null config.
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        ZegoExpressEngineJni.startPlayingStream(streamID, canvas, null);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        ZegoExpressEngineJni.startPlayingStream(streamID, canvas, config);
    }

    /**
     * Both the canvas and the config are null here.
     */
    public void startPlayingStream(String streamID) {
        ZegoExpressEngineJni.startPlayingStream(streamID, null, null);
    }

    /**
     * Passes a null canvas together with the given config.
     */
    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        ZegoExpressEngineJni.startPlayingStream(streamID, null, config);
    }

    public void stopPlayingStream(String streamID) {
        ZegoExpressEngineJni.stopPlayingStream(streamID);
    }

    /**
     * Keyed by streamID, so it affects only the stream played under that ID; the volume is not
     * range-checked here.
     */
    public void setPlayVolume(String streamID, int volume) {
        ZegoExpressEngineJni.setPlayVolume(streamID, volume);
    }

    /**
     * Keyed by streamID, like setPlayVolume.
     */
    public void mutePlayStreamAudio(String streamID, boolean mute) {
        ZegoExpressEngineJni.mutePlayStreamAudio(streamID, mute);
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
        ZegoExpressEngineJni.mutePlayStreamVideo(streamID, mute);
    }

    /**
     * Decoder counterpart of enableHardwareEncoder; both are global and take no channel.
     */
    public void enableHardwareDecoder(boolean enable) {
        ZegoExpressEngineJni.enableHardwareDecoder(enable);
    }

    public void enableCheckPoc(boolean enable) {
        ZegoExpressEngineJni.enableCheckPoc(enable);
    }

    /**
     * The task object is forwarded as given; stopMixerTask below takes a ZegoMixerTask as well.
     */
    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        ZegoExpressEngineJni.startMixerTask(task, callback);
    }

    /**
     * Takes the same kind of task object as startMixerTask, with its own callback type.
     */
    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        ZegoExpressEngineJni.stopMixerTask(task, callback);
    }

    /**
     * Takes a plain boolean with no channel, like the other audio device switches that follow.
     */
    public void muteMicrophone(boolean mute) {
        ZegoExpressEngineJni.muteMicrophone(mute);
    }

    public void muteSpeaker(boolean mute) {
        ZegoExpressEngineJni.muteSpeaker(mute);
    }

    public void enableAudioCaptureDevice(boolean enable) {
        ZegoExpressEngineJni.enableAudioCaptureDevice(enable);
    }

    public void setBuiltInSpeakerOn(boolean enable) {
        ZegoExpressEngineJni.setBuiltInSpeakerOn(enable);
    }

    /**
     * Applies to MAIN; use the channel overload to control another publish channel's camera.
     */
    public void enableCamera(boolean enable) {
        ZegoExpressEngineJni.enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    public void enableCamera(boolean enable, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.enableCamera(enable, channelIndex);
    }

    /**
     * Applies to MAIN, with a channel overload below.
     */
    public void useFrontCamera(boolean enable) {
        ZegoExpressEngineJni.useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    public void useFrontCamera(boolean enable, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.useFrontCamera(enable, channelIndex);
    }

    /**
     * Paired with stopSoundLevelMonitor; both take no arguments and forward directly.
     */
    public void startSoundLevelMonitor() {
        ZegoExpressEngineJni.startSoundLevelMonitor();
    }

    public void stopSoundLevelMonitor() {
        ZegoExpressEngineJni.stopSoundLevelMonitor();
    }

    /**
     * Paired with stopAudioSpectrumMonitor in the same start/stop way.
     */
    public void startAudioSpectrumMonitor() {
        ZegoExpressEngineJni.startAudioSpectrumMonitor();
    }

    public void stopAudioSpectrumMonitor() {
        ZegoExpressEngineJni.stopAudioSpectrumMonitor();
    }

    public void enableAEC(boolean enable) {
        ZegoExpressEngineJni.enableAEC(enable);
    }

    /**
     * The enum is forwarded as given, unlike setCustomVideoCaptureFillMode, which converts its
     * enum to an int first.
     */
    public void setAECMode(ZegoAECMode mode) {
        ZegoExpressEngineJni.setAECMode(mode);
    }

    public void enableAGC(boolean enable) {
        ZegoExpressEngineJni.enableAGC(enable);
    }

    public void enableANS(boolean enable) {
        ZegoExpressEngineJni.enableANS(enable);
    }

    /**
     * The bitmask is forwarded as a raw int on MAIN; this wrapper does not check which bits are
     * set.
     */
    public void enableBeautify(int featureBitmask) {
        ZegoExpressEngineJni.enableBeautify(featureBitmask, ZegoPublishChannel.MAIN);
    }

    public void enableBeautify(int featureBitmask, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.enableBeautify(featureBitmask, channelIndex);
    }

    public void setBeautifyOption(ZegoBeautifyOption option) {
        ZegoExpressEngineJni.setBeautifyOption(option, ZegoPublishChannel.MAIN);
    }

    public void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.setBeautifyOption(option, channelIndex);
    }

    /**
     * Result delivered through the callback; roomID selects the room.
     */
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        ZegoExpressEngineJni.sendBroadcastMessage(roomID, message, callback);
    }

    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        ZegoExpressEngineJni.sendBarrageMessage(roomID, message, callback);
    }

    /**
     * The recipient list is forwarded as given, with no filtering or copying in this method.
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        ZegoExpressEngineJni.sendCustomCommand(roomID, command, toUserList, callback);
    }

    /**
     * Delegates to ZegoMediaPlayerJni rather than ZegoExpressEngineJni; destroyMediaPlayer below
     * goes to the same class.
     */
    public ZegoMediaPlayer createMediaPlayer() {
        return ZegoMediaPlayerJni.createMediaPlayer();
    }

    /**
     * The player is handed to ZegoMediaPlayerJni, the class that createMediaPlayer also uses.
     */
    public void destroyMediaPlayer(ZegoMediaPlayer player) {
        ZegoMediaPlayerJni.destroyMediaPlayer(player);
    }

    /**
     * Forwards the render handler; no channel is involved.
     */
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        ZegoExpressEngineJni.setCustomVideoRenderHandler(handler);
    }

    /**
     * Forwards the capture handler; the sendCustomVideoCapture methods below take frame data and a
     * channel.
     */
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        ZegoExpressEngineJni.setCustomVideoCaptureHandler(handler);
    }

    /**
     * Sends on MAIN; dataLength is passed separately from the buffer and not compared with its
     * capacity here, and the timestamp is a long in milliseconds.
     */
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond) {
        ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, channelIndex);
    }

    /**
     * Sends on MAIN; unlike the raw-data variant, the timestamp here is a double, and width and
     * height are not validated here.
     */
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
        ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, channelIndex);
    }

    /**
     * Returns the SurfaceTexture object supplied by the Jni layer; this wrapper does not create or
     * cache it.
     */
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        return ZegoExpressEngineJni.getCustomVideoCaptureSurfaceTexture();
    }

    /**
     * Converts both enums to ints with value() before the Jni call, so a null mode throws
     * NullPointerException here in Java.
     */
    public void setCustomVideoCaptureFillMode(ZegoViewMode mode) {
        ZegoExpressEngineJni.setCustomVideoCaptureFillMode(mode.value(), ZegoPublishChannel.MAIN.value());
    }

    /**
     * Both mode and channelIndex are dereferenced via value(), so a null for either throws
     * NullPointerException before the Jni call.
     */
    public void setCustomVideoCaptureFillMode(ZegoViewMode mode, ZegoPublishChannel channelIndex) {
        ZegoExpressEngineJni.setCustomVideoCaptureFillMode(mode.value(), channelIndex.value());
    }

    // ------------------- ZegoExpressEngine Deprecated API Set -------------------

    /**
     * Destroy ZegoExpressEngine's SDK Context object and release SDK occupied resources, without a completion callback.
     */
    @Deprecated
    public static void destroyEngine() {
        // Same as destroyEngine(callback) with a null callback, so no completion notice is
        // delivered.
        ZegoExpressEngineJni.destroyEngine(null);
    }

    @Deprecated
    public void muteAudioOutput(boolean mute) {
        ZegoExpressEngineJni.muteAudioOutput(mute);
    }
}
