/*
 * Answers each shadowed call at once by calling the matching ZegoExpressEngineJni callback before
 * returning, so results reach the test's listeners synchronously. Per-channel arrays indexed by
 * ZegoPublishChannel.value() track preview, the publishing stream, capture and fill mode. Custom
 * capture's will-start fires only when capture turns on, and will-stop only once neither preview
 * nor a stream holds the channel. Asynchronous calls return a shared sequence number counted up
 * from 1, and message IDs come from their own counter; both counters, like the custom capture and
 * render flags from the init config, survive engine uninit.
 */
package im.zego.zegoexpress;

import android.content.Context;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine library behind ZegoExpressEngineJni. It is not a media engine:
 * it has no servers, cameras or microphones, and only answers each call the way the engine
 * would, through ZegoExpressEngineJni's callbacks. Robolectric routes the native methods here;
 * those left out return 0, which is success.
 */
@Implements(className = "im.zego.zegoexpress.ZegoExpressEngineJni", isInAndroidSdk = false)
public class ShadowZegoExpressEngineJni {
    static final String VERSION = "stand-in-1.0";
    /** The stand-in's own error code for an empty room or stream ID. */
    static final int ERROR_EMPTY_ID = 10001;
    private static final int SPECTRUM_SIZE = 64;
    private static final String NO_EXTENDED_DATA = "{}";
    private static final int CHANNEL_COUNT = ZegoPublishChannel.values().length;

    private static boolean verbose;
    private static boolean customVideoRender;
    private static boolean[] customVideoCapture = new boolean[CHANNEL_COUNT];
    private static boolean[] previewing = new boolean[CHANNEL_COUNT];
    private static String[] publishingStreams = new String[CHANNEL_COUNT];
    private static boolean[] capturing = new boolean[CHANNEL_COUNT];
    private static int[] customVideoCaptureFillModes = new int[CHANNEL_COUNT];
    private static LinkedHashSet<String> playingStreams = new LinkedHashSet<>();
    private static int lastSeq;
    private static long lastMessageID;

    @Implementation
    protected static int engineInitJni(long appID, String appSign, boolean isTestEnvironment, int scenario, Context application) {
        return 0;
    }

    /** The engine's session state goes with it; the init config stays for the next engine. */
    @Implementation
    protected static int engineUninitAsyncJni() {
        verbose = false;
        previewing = new boolean[CHANNEL_COUNT];
        publishingStreams = new String[CHANNEL_COUNT];
        capturing = new boolean[CHANNEL_COUNT];
        customVideoCaptureFillModes = new int[CHANNEL_COUNT];
        playingStreams.clear();
        ZegoExpressEngineJni.onEngineUninitUpdate();
        return 0;
    }

    @Implementation
    protected static String getVersionJni() {
        return VERSION;
    }

    @Implementation
    protected static void setEngineInitConfigToJni(ZegoEngineConfig engineConfig, boolean enableCustomVideoRender,
                                                   int customVideoRenderSeries, boolean isEngineRender, int customVideoRenderType, boolean enableCustomVideoCaptureMain, int customVideoCaptureMainType,
                                                   boolean enableCustomVideoCaptureAux, int customVideoCaptureAuxType, String logPath, long logSize, String advanceConfig) {
        customVideoRender = enableCustomVideoRender;
        customVideoCapture[ZegoPublishChannel.MAIN.value()] = enableCustomVideoCaptureMain;
        customVideoCapture[ZegoPublishChannel.AUX.value()] = enableCustomVideoCaptureAux;
    }

    @Implementation
    protected static void setDebugVerboseJni(boolean enable, int language) {
        verbose = enable;
    }

    @Implementation
    protected static String printDebugInfoJni(int level, int module, String funcName, int errorCode, Object... args) {
        if (errorCode == 0 && !verbose) {
            return "";
        }
        return funcName + " error code: " + errorCode;
    }

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config) {
        return updateRoomState(roomID, ZegoRoomState.CONNECTED);
    }

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token) {
        return updateRoomState(roomID, ZegoRoomState.CONNECTED);
    }

    @Implementation
    protected static int logoutRoomJni(String roomID) {
        return updateRoomState(roomID, ZegoRoomState.DISCONNECTED);
    }

    private static int updateRoomState(String roomID, ZegoRoomState state) {
        if (isEmpty(roomID)) {
            return ERROR_EMPTY_ID;
        }
        ZegoExpressEngineJni.onRoomStateUpdate(roomID, state.value(), 0, NO_EXTENDED_DATA);
        return 0;
    }

    @Implementation
    protected static int startPreviewJni(Object view, int viewMode, int backgroundColor, int channel) {
        previewing[channel] = true;
        startCapture(channel);
        return 0;
    }

    @Implementation
    protected static int stopPreviewJni(int channel) {
        previewing[channel] = false;
        stopCapture(channel);
        return 0;
    }

    @Implementation
    protected static int startPublishingStreamJni(String streamID, int channel) {
        if (isEmpty(streamID)) {
            return ERROR_EMPTY_ID;
        }
        publishingStreams[channel] = streamID;
        ZegoExpressEngineJni.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING.value(), 0, NO_EXTENDED_DATA);
        startCapture(channel);
        return 0;
    }

    @Implementation
    protected static int stopPublishingStreamJni(int channel) {
        String streamID = publishingStreams[channel];
        if (streamID != null) {
            publishingStreams[channel] = null;
            ZegoExpressEngineJni.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH.value(), 0, NO_EXTENDED_DATA);
            stopCapture(channel);
        }
        return 0;
    }

    private static void startCapture(int channel) {
        if (customVideoCapture[channel] && !capturing[channel]) {
            capturing[channel] = true;
            ZegoExpressEngineJni.onCustomVideoCaptureWillStart(channel);
        }
    }

    private static void stopCapture(int channel) {
        if (capturing[channel] && !previewing[channel] && publishingStreams[channel] == null) {
            capturing[channel] = false;
            ZegoExpressEngineJni.onCustomVideoCaptureWillStop(channel);
        }
    }

    @Implementation
    protected static int startPlayingStreamJni(String streamID, Object view, int viewMode, int backgroundColor, ZegoCDNConfig cdnConfig, int videoLayer) {
        if (isEmpty(streamID)) {
            return ERROR_EMPTY_ID;
        }
        playingStreams.add(streamID);
        ZegoExpressEngineJni.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING.value(), 0, NO_EXTENDED_DATA);
        return 0;
    }

    @Implementation
    protected static int stopPlayingStreamJni(String streamID) {
        if (isEmpty(streamID)) {
            return ERROR_EMPTY_ID;
        }
        playingStreams.remove(streamID);
        ZegoExpressEngineJni.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY.value(), 0, NO_EXTENDED_DATA);
        return 0;
    }

    @Implementation
    protected static int setStreamExtraInfoJni(String extraInfo, int channel) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onPublisherUpdateStreamExtraInfoResult(0, seq);
        return seq;
    }

    @Implementation
    protected static int addPublishCdnUrlJni(String streamID, String targetURL) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onPublisherUpdateCdnUrlResult(streamID, 0, seq);
        return seq;
    }

    @Implementation
    protected static int removePublishCdnUrlJni(String streamID, String targetURL) {
        return addPublishCdnUrlJni(streamID, targetURL);
    }

    @Implementation
    protected static int startMixerJni(ZegoMixerTask task) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onMixerStartResult(seq, 0, NO_EXTENDED_DATA);
        return seq;
    }

    @Implementation
    protected static int stopMixerJni(ZegoMixerTask task) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onMixerStopResult(seq, 0);
        return seq;
    }

    @Implementation
    protected static int sendBroadcastMessageJni(String roomID, String message) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onIMSendBroadcastMessageResult(roomID, 0, seq, ++lastMessageID);
        return seq;
    }

    @Implementation
    protected static int sendBarrageMessageJni(String roomID, String message) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onIMSendBarrageMessageResult(seq, 0, String.valueOf(++lastMessageID));
        return seq;
    }

    @Implementation
    protected static int sendCustomerMessageJni(String command, ZegoUser[] toUserList, String roomID) {
        int seq = ++lastSeq;
        ZegoExpressEngineJni.onIMSendCustomCommandResult(roomID, 0, seq);
        return seq;
    }

    @Implementation
    protected static SurfaceTexture getCustomVideoCaptureSurfaceTextureJni() {
        return new SurfaceTexture(0);
    }

    @Implementation
    protected static int setCustomVideoCaptureFillModeJni(int value, int channel) {
        customVideoCaptureFillModes[channel] = value;
        return 0;
    }

    /** The fill mode that custom capture on the channel was last given. */
    static ZegoViewMode customVideoCaptureFillMode(ZegoPublishChannel channel) {
        return ZegoViewMode.values()[customVideoCaptureFillModes[channel.value()]];
    }

    /** With custom render on, the frame is rendered back as the local capture, as an engine does. */
    @Implementation
    protected static int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides,
                                                          int width, int height, long referenceTimeMillisecond,
                                                          int channel, int rotation) {
        if (customVideoRender) {
            ZegoExpressEngineJni.onCustomVideoRenderCapturedFrameData(new ByteBuffer[] {data}, new int[] {dataLength}, strides,
                    width, height, format, 0, channel);
        }
        return 0;
    }

    /** There is no microphone and no remote audio: every level is 0. */
    @Implementation
    protected static int startSoundLevelMonitorJni() {
        ZegoExpressEngineJni.onCapturedSoundLevelUpdate(0f);
        HashMap<String, Float> soundLevels = new HashMap<>();
        for (String streamID : playingStreams) {
            soundLevels.put(streamID, 0f);
        }
        ZegoExpressEngineJni.onPlayerSoundLevelUpdate(soundLevels);
        return 0;
    }

    @Implementation
    protected static int startFrequencySpectrumMonitorJni() {
        ZegoExpressEngineJni.onCapturedFrequencySpectrumUpdate(new float[SPECTRUM_SIZE]);
        HashMap<String, float[]> spectrums = new HashMap<>();
        for (String streamID : playingStreams) {
            spectrums.put(streamID, new float[SPECTRUM_SIZE]);
        }
        ZegoExpressEngineJni.onPlayerFrequencySpectrumUpdate(spectrums);
        return 0;
    }

    private static boolean isEmpty(String id) {
        return id == null || id.isEmpty();
    }
}
