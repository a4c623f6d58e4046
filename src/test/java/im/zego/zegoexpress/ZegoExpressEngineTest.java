/*
 * Drives ZegoExpressEngine through its public methods under Robolectric, where
 * ShadowZegoExpressEngineJni answers each native call and fires the matching ZegoExpressEngineJni
 * callback before it returns, so each test can assert right after its calls without waiting.
 * Results come back two ways: through listeners passed to a method and collected into local lists,
 * and as formatted event strings read with the inherited takeEvents helper. Remote-side happenings
 * are played by calling ZegoExpressEngineJni's callback methods directly. A successful call adds a
 * debugError event only after setDebugVerbose(true), because the shadow's printDebugInfoJni
 * returns an empty string for code 0 while verbose is off.
 */
package im.zego.zegoexpress;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * One test a job, through ZegoExpressEngine's public calls as an app makes them.
 */
public class ZegoExpressEngineTest extends EngineTestBase {

    /**
     * The engine is one instance that getEngine returns until destroyEngine clears it.
     */
    @Test
    public void createsGetsAndDestroysTheEngine() {
        ZegoExpressEngine engine = createEngine();
        assertNotNull(engine);
        assertSame(engine, ZegoExpressEngine.getEngine());

        ArrayList<String> destroyed = new ArrayList<>();
        // The destroy callback has already run when destroyEngine returns, because the shadow's
        // engineUninitAsyncJni fires onEngineUninitUpdate before returning 0, so the list can be
        // checked on the next line.
        ZegoExpressEngine.destroyEngine(() -> destroyed.add("done"));
        assertEquals(asList("done"), destroyed);
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void engineConfigSetBeforeCreateTakesEffect() {
        ZegoEngineConfig config = config("true", "true");
        ZegoExpressEngine.setEngineConfig(config);
        // Before the engine has an Application the native engine picks its own log folder.
        assertEquals("", config.logConfig.logPath);

        ZegoExpressEngine engine = createEngine();
        // Turning verbose on is itself reported as a debugError with code 0, which
        // printDebugInfoJni now lets through.
        engine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        assertEquals(asList("debugError setDebugVerbose 0"), takeEvents());

        // A second setEngineConfig, once the engine holds an Application, writes logPath into this
        // same config object, so the checks below read it from config; the folder must exist and
        // sit directly under the app's files directory.
        ZegoExpressEngine.setEngineConfig(config);
        File logFolder = new File(config.logConfig.logPath);
        assertTrue(logFolder.isDirectory());
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), logFolder.getParentFile());
    }

    /**
     * Version comes from the shadow's VERSION. A success reports only while verbose is on, and a
     * failure reports whether or not verbose is on.
     */
    @Test
    public void reportsVersionAndDebugInfo() {
        ZegoExpressEngine.setEngineConfig(config("true", "true"));
        ZegoExpressEngine engine = createEngine();
        assertEquals(ShadowZegoExpressEngineJni.VERSION, ZegoExpressEngine.getVersion());

        // Verbose is still off, so this uploadLog returns code 0 and printDebugInfoJni returns an
        // empty string; it adds no event, which is why only one uploadLog appears below.
        engine.uploadLog();
        engine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        engine.uploadLog();
        // An empty room ID makes the shadow's updateRoomState return ERROR_EMPTY_ID (10001)
        // without calling onRoomStateUpdate, so the only trace is a debugError with that code and
        // no room event.
        engine.loginRoom("", user("u1"));
        assertEquals(asList("debugError setDebugVerbose 0", "debugError uploadLog 0",
                "debugError loginRoom " + ShadowZegoExpressEngineJni.ERROR_EMPTY_ID), takeEvents());
    }

    /**
     * Room events read as room ID, state, error code and extended data, the last being the
     * shadow's fixed "{}". Both login overloads lead to a CONNECTED update. Logout names only
     * room1, so room2 gets no DISCONNECTED event. setDebugVerbose is never called here, so
     * successful calls add no debugError events.
     */
    @Test
    public void logsInAndOut() {
        ZegoExpressEngine engine = createEngine();
        engine.loginRoom("room1", user("u1"));
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.isUserStatusNotify = true;
        engine.loginRoom("room2", user("u1"), roomConfig);
        engine.logoutRoom("room1");
        assertEquals(asList("room room1 CONNECTED 0 {}", "room room2 CONNECTED 0 {}", "room room1 DISCONNECTED 0 {}"), takeEvents());
    }

    /**
     * Each channel keeps its own stream ID in the shadow, so stopping AUX first ends aux1 while
     * main1 still publishes, and the events follow call order. Both extra-info listeners receive
     * error code 0.
     */
    @Test
    public void publishesOnAChannelWithExtraInfo() {
        ZegoExpressEngine engine = createEngine();
        ArrayList<Integer> results = new ArrayList<>();
        engine.startPublishingStream("main1");
        engine.startPublishingStream("aux1", ZegoPublishChannel.AUX);
        engine.setStreamExtraInfo("info", results::add);
        engine.setStreamExtraInfo("info", ZegoPublishChannel.AUX, results::add);
        engine.stopPublishingStream(ZegoPublishChannel.AUX);
        // The no-channel stop ends main1, as the last expected event shows.
        engine.stopPublishingStream();
        assertEquals(asList("publisher main1 PUBLISHING 0", "publisher aux1 PUBLISHING 0",
                "publisher aux1 NO_PUBLISH 0", "publisher main1 NO_PUBLISH 0"), takeEvents());
        assertEquals(asList(0, 0), results);
    }

    /**
     * Each preview start and stop reports one debugError with code 0 whatever the canvas: none,
     * one whose view is a plain Object, or one whose view is null on AUX.
     */
    @Test
    public void startsAndStopsThePreview() {
        ZegoExpressEngine.setEngineConfig(config("true", "true"));
        ZegoExpressEngine engine = createEngine();
        engine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        // Draining the events here drops the setDebugVerbose report, so the assertion below sees
        // only the five preview calls.
        takeEvents();
        ZegoCanvas canvas = new ZegoCanvas(new Object());
        canvas.viewMode = ZegoViewMode.ASPECT_FIT;
        engine.startPreview();
        engine.startPreview(canvas);
        engine.startPreview(new ZegoCanvas(null), ZegoPublishChannel.AUX);
        engine.stopPreview();
        engine.stopPreview(ZegoPublishChannel.AUX);
        assertEquals(asList("debugError startPreview 0", "debugError startPreview 0", "debugError startPreview 0",
                "debugError stopPreview 0", "debugError stopPreview 0"), takeEvents());
    }

    @Test
    public void addsAndRemovesPublishCdnUrls() {
        ZegoExpressEngine engine = createEngine();
        ArrayList<String> results = new ArrayList<>();
        // Each listener receives 0, the code the shadow passes to onPublisherUpdateCdnUrlResult;
        // remove goes through the same shadow path as add, and the two results arrive in call
        // order.
        engine.addPublishCdnUrl("s1", "rtmp://cdn/s1", errorCode -> results.add("added " + errorCode));
        engine.removePublishCdnUrl("s1", "rtmp://cdn/s1", errorCode -> results.add("removed " + errorCode));
        takeEvents();
        assertEquals(asList("added 0", "removed 0"), results);
    }

    /**
     * All four startPlayingStream overloads, with or without a canvas or player config, end in the
     * shadow's startPlayingStreamJni and raise one PLAYING event each. Stopping s1 raises NO_PLAY
     * for s1 alone, which leaves s2 to s4 in the shadow's playing set.
     */
    @Test
    public void playsStreams() {
        ZegoExpressEngine engine = createEngine();
        ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
        playerConfig.cdnConfig = new ZegoCDNConfig();
        engine.startPlayingStream("s1");
        engine.startPlayingStream("s2", new ZegoCanvas(null));
        engine.startPlayingStream("s3", playerConfig);
        engine.startPlayingStream("s4", new ZegoCanvas(null), playerConfig);
        engine.stopPlayingStream("s1");
        assertEquals(asList("player s1 PLAYING 0", "player s2 PLAYING 0", "player s3 PLAYING 0",
                "player s4 PLAYING 0", "player s1 NO_PLAY 0"), takeEvents());
    }

    @Test
    public void startsAndStopsAMixerTask() {
        ZegoExpressEngine engine = createEngine();
        ArrayList<String> results = new ArrayList<>();
        // An empty ZegoMixerTask is enough here, since the shadow's startMixerJni and stopMixerJni
        // ignore the task.
        ZegoMixerTask task = new ZegoMixerTask();
        // The start listener gets code 0 and the shadow's extended data "{}"; both listeners have
        // run before the next line.
        engine.startMixerTask(task, (errorCode, extendedData) -> results.add("started " + errorCode + " " + extendedData));
        engine.stopMixerTask(task, errorCode -> results.add("stopped " + errorCode));
        takeEvents();
        assertEquals(asList("started 0 {}", "stopped 0"), results);
    }

    /**
     * Results mix types: indexes 0 and 1 hold broadcast message IDs as Long, index 2 the barrage
     * result as "code ID" text, and index 3 the custom command's error code.
     */
    @Test
    public void sendsMessages() {
        ZegoExpressEngine engine = createEngine();
        ArrayList<Object> results = new ArrayList<>();
        engine.sendBroadcastMessage("room1", "hello", (errorCode, messageID) -> results.add(messageID));
        engine.sendBroadcastMessage("room1", "again", (errorCode, messageID) -> results.add(messageID));
        engine.sendBarrageMessage("room1", "wow", (errorCode, messageID) -> results.add(errorCode + " " + messageID));
        engine.sendCustomCommand("room1", "cmd", new ArrayList<>(asList(user("u2"))), errorCode -> results.add(errorCode));
        takeEvents();
        assertEquals(4, results.size());
        // The second broadcast gets the larger ID because the shadow counts lastMessageID up by
        // one per message, e.g. 1 then 2 on a fresh counter. Only the order is checked, since the
        // shadow's uninit does not reset that counter.
        assertTrue((Long) results.get(1) > (Long) results.get(0));
        // The barrage ID arrives as a String, so only its shape is checked: code 0, one space,
        // then a non-blank ID.
        assertTrue(((String) results.get(2)).matches("0 \\S+"));
        assertEquals(0, results.get(3));
    }

    /**
     * No engine call starts these: each line calls a ZegoExpressEngineJni callback directly. The
     * events keep call order and turn the int values back into enum names such as ADD and DISABLE.
     */
    @Test
    public void deliversWhatARemotePeerCauses() {
        createEngine();
        ZegoStream stream = new ZegoStream();
        stream.streamID = "s9";
        ZegoBroadcastMessageInfo broadcast = new ZegoBroadcastMessageInfo();
        broadcast.message = "hi";
        ZegoBarrageMessageInfo barrage = new ZegoBarrageMessageInfo();
        barrage.message = "wow";
        ZegoExpressEngineJni.onRoomStreamUpdate("room1", ZegoUpdateType.ADD.value(), new ZegoStream[] {stream});
        ZegoExpressEngineJni.onRoomUserUpdate("room1", ZegoUpdateType.DELETE.value(), new ZegoUser[] {user("u2")});
        ZegoExpressEngineJni.onIMRecvBroadcastMessage("room1", new ZegoBroadcastMessageInfo[] {broadcast});
        ZegoExpressEngineJni.onIMRecvBarrageMessage("room1", new ZegoBarrageMessageInfo[] {barrage});
        ZegoExpressEngineJni.onIMRecvCustomCommand("room1", user("u2"), "cmd");
        // The SEI payload is passed with its length, 3 for "sei", and the event shows it back as
        // text.
        ZegoExpressEngineJni.onPlayerRecvSEI("s9", "sei".getBytes(), 3);
        ZegoExpressEngineJni.onRemoteCameraStateUpdate("s9", ZegoRemoteDeviceState.DISABLE.value());
        ZegoExpressEngineJni.onRemoteMICStateUpdate("s9", ZegoRemoteDeviceState.OPEN.value());
        assertEquals(asList("streams room1 ADD s9", "users room1 DELETE u2", "broadcast room1 hi", "barrage room1 wow",
                "command room1 u2 cmd", "sei s9 sei", "camera s9 DISABLE", "mic s9 OPEN"), takeEvents());
    }

    /**
     * s1 is played first so the shadow's remote sound-level and spectrum maps each hold one key,
     * s1. The stop calls are not shadowed and return 0 with verbose off, so they add no events and
     * indexes 0 to 3 belong to the four start results.
     */
    @Test
    public void monitorsSoundLevelsAndSpectrums() {
        ZegoExpressEngine engine = createEngine();
        engine.startPlayingStream("s1");
        takeEvents();
        engine.startSoundLevelMonitor();
        engine.startAudioSpectrumMonitor();
        engine.stopSoundLevelMonitor();
        engine.stopAudioSpectrumMonitor();
        List<String> events = takeEvents();
        assertEquals(asList("capturedSoundLevel 0.0", "remoteSoundLevels {s1=0.0}", "remoteSpectrums [s1]"),
                asList(events.get(0), events.get(1), events.get(3)));
        // The captured spectrum event is only checked to end in a positive whole number with no
        // leading zero.
        assertTrue(events.get(2).matches("capturedSpectrum [1-9]\\d*"));
    }

    /**
     * Player indexes differ while both players live, and destroying one frees its index for the
     * next createMediaPlayer to reuse.
     */
    @Test
    public void createsAndDestroysMediaPlayers() {
        ZegoExpressEngine engine = createEngine();
        ZegoMediaPlayer first = engine.createMediaPlayer();
        ZegoMediaPlayer second = engine.createMediaPlayer();
        assertNotEquals(first.index, second.index);
        engine.destroyMediaPlayer(first);
        assertEquals(first.index, engine.createMediaPlayer().index);
    }

    @Test
    public void startsAndStopsCustomVideoCapture() {
        ZegoEngineConfig config = config("true", "false");
        // Setting customVideoCaptureMainConfig before createEngine turns custom capture on for
        // MAIN only, so the handler hears about MAIN and never AUX.
        config.customVideoCaptureMainConfig = new ZegoCustomVideoCaptureConfig();
        ZegoExpressEngine.setEngineConfig(config);
        ZegoExpressEngine engine = createEngine();
        ArrayList<String> calls = new ArrayList<>();
        engine.setCustomVideoCaptureHandler(captureHandler(calls));
        takeEvents();
        assertNotNull(engine.getCustomVideoCaptureSurfaceTexture());

        // Trace of the shadow's capture tracking: startPreview starts capture and fires
        // will-start; startPublishingStream finds capture already on and fires nothing;
        // stopPreview keeps capture because s1 still publishes. Only stopPublishingStream leaves
        // MAIN with neither preview nor stream, so will-stop fires then.
        engine.startPreview();
        engine.startPublishingStream("s1");
        engine.stopPreview();
        takeEvents();
        assertEquals(asList("start MAIN"), calls);
        engine.stopPublishingStream();
        takeEvents();
        assertEquals(asList("start MAIN", "stop MAIN"), calls);

        // Each channel keeps its own fill mode, and the shadow's customVideoCaptureFillMode reads
        // back the last value the engine passed for that channel.
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FILL);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FIT, ZegoPublishChannel.AUX);
        assertEquals(ZegoViewMode.ASPECT_FILL, ShadowZegoExpressEngineJni.customVideoCaptureFillMode(ZegoPublishChannel.MAIN));
        assertEquals(ZegoViewMode.ASPECT_FIT, ShadowZegoExpressEngineJni.customVideoCaptureFillMode(ZegoPublishChannel.AUX));
    }

    /**
     * With custom render on, a raw frame sent for capture on AUX comes straight back to the render
     * handler as a captured frame; the remote frame is delivered by calling the JNI callback
     * directly.
     */
    @Test
    public void rendersCustomVideoFrames() {
        ZegoEngineConfig config = config("true", "false");
        config.customVideoRenderConfig = new ZegoCustomVideoRenderConfig();
        ZegoExpressEngine.setEngineConfig(config);
        ZegoExpressEngine engine = createEngine();
        ArrayList<Object> frames = new ArrayList<>();
        engine.setCustomVideoRenderHandler(new IZegoCustomVideoRenderHandler() {
            @Override
            public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
                frames.addAll(asList(data[0], dataLength[0], param.format, param.width, param.height, param.strides[1], flipMode, channel));
            }

            @Override
            public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
                frames.addAll(asList(data[0], dataLength[0], param.format, param.width, param.height, param.strides[1], streamID));
            }
        });

        // 24 bytes is one 4 by 4 NV21 frame: 16 bytes of Y plus 8 of interleaved V and U.
        ByteBuffer frame = ByteBuffer.allocateDirect(24);
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();
        param.format = ZegoVideoFrameFormat.NV21;
        param.width = 4;
        param.height = 4;
        param.strides = new int[] {4, 4, 0, 0};
        engine.sendCustomVideoCaptureRawData(frame, 24, param, 0L, ZegoPublishChannel.AUX);
        // The handler sees the same buffer object, length 24, NV21, 4 by 4, strides[1] of 4 from
        // the array given above, NO_FLIP from the 0 the shadow passes, and AUX.
        assertEquals(asList(frame, 24, ZegoVideoFrameFormat.NV21, 4, 4, 4, ZegoVideoFlipMode.NO_FLIP, ZegoPublishChannel.AUX), frames);

        frames.clear();
        // Arguments run buffers, lengths, strides, width, height, format and stream ID, so the
        // handler sees width 2, height 6, and strides[1] of 2 from {8, 2}.
        ZegoExpressEngineJni.onCustomVideoRenderRemoteFrameData(new ByteBuffer[] {frame}, new int[] {24}, new int[] {8, 2},
                2, 6, ZegoVideoFrameFormat.I420.value(), "s9");
        assertEquals(asList(frame, 24, ZegoVideoFrameFormat.I420, 2, 6, 2, "s9"), frames);
    }

    /**
     * With verbose on, each call below up to the texture sends reports exactly one debugError with
     * code 0, in call order. The expected names are the names the engine reports, which can differ
     * from the method: enableAudioCaptureDevice reports as enableCaptureDevice.
     */
    @Test
    public void plainSettingsReachTheEngine() {
        ZegoExpressEngine.setEngineConfig(config("true", "true"));
        ZegoExpressEngine engine = createEngine();
        engine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        takeEvents();

        engine.muteMicrophone(true);
        engine.muteSpeaker(true);
        engine.muteAudioOutput(true);
        engine.enableAudioCaptureDevice(false);
        engine.setBuiltInSpeakerOn(true);
        engine.enableCamera(false);
        engine.enableCamera(true, ZegoPublishChannel.AUX);
        engine.useFrontCamera(false);
        engine.useFrontCamera(true, ZegoPublishChannel.AUX);
        engine.enableAEC(true);
        engine.setAECMode(ZegoAECMode.SOFT);
        engine.enableAGC(true);
        engine.enableANS(true);
        engine.enableBeautify(3);
        engine.enableBeautify(1, ZegoPublishChannel.AUX);
        engine.setBeautifyOption(new ZegoBeautifyOption());
        engine.setBeautifyOption(new ZegoBeautifyOption(), ZegoPublishChannel.AUX);
        engine.setVideoConfig(new ZegoVideoConfig());
        engine.setVideoConfig(new ZegoVideoConfig(), ZegoPublishChannel.AUX);
        engine.setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        // A null mirror mode here, like the null orientation and audio config below, still reports
        // success, as the expected list shows.
        engine.setVideoMirrorMode(null, ZegoPublishChannel.AUX);
        engine.setAppOrientation(ZegoOrientation.ORIENTATION_90);
        engine.setAppOrientation(null, ZegoPublishChannel.AUX);
        engine.setAudioConfig(new ZegoAudioConfig());
        engine.setAudioConfig(null);
        engine.mutePublishStreamAudio(true);
        engine.mutePublishStreamAudio(true, ZegoPublishChannel.AUX);
        engine.mutePublishStreamVideo(true);
        engine.mutePublishStreamVideo(true, ZegoPublishChannel.AUX);
        engine.enableTrafficControl(true, 3);
        engine.setCaptureVolume(80);
        engine.setPublishWatermark(new ZegoWatermark(), true);
        engine.setPublishWatermark(new ZegoWatermark(), false, ZegoPublishChannel.AUX);
        engine.sendSEI("sei".getBytes());
        engine.sendSEI("sei".getBytes(), ZegoPublishChannel.AUX);
        engine.enableHardwareEncoder(true);
        engine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST);
        engine.setPlayVolume("s1", 50);
        engine.mutePlayStreamAudio("s1", true);
        engine.mutePlayStreamVideo("s1", true);
        engine.enableHardwareDecoder(true);
        engine.enableCheckPoc(true);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FILL);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FIT, ZegoPublishChannel.AUX);
        engine.sendCustomVideoCaptureTextureData(1, 4, 4, 0.0);
        engine.sendCustomVideoCaptureTextureData(1, 4, 4, 0.0, ZegoPublishChannel.AUX);
        // These two report nothing, success or not.
        engine.setMinVideoBitrateForTrafficControl(100, ZegoTrafficControlMinVideoBitrateMode.NO_VIDEO);
        engine.enablePublishDirectToCDN(true, new ZegoCDNConfig());
        engine.enablePublishDirectToCDN(false, null, ZegoPublishChannel.AUX);

        ArrayList<String> reported = new ArrayList<>();
        for (String event : takeEvents()) {
            // The event itself is the failure message, so a nonzero code or a stray event names
            // the call behind it.
            assertTrue(event, event.startsWith("debugError ") && event.endsWith(" 0"));
            // The second space-separated word is the function name, e.g. "enableCamera" from
            // "debugError enableCamera 0".
            reported.add(event.split(" ")[1]);
        }
        assertArrayEquals(new String[] {"muteMicrophone", "muteSpeaker", "muteAudioOutput", "enableCaptureDevice",
                "setBuiltInSpeakerOn", "enableCamera", "enableCamera", "useFrontCamera", "useFrontCamera", "enableAEC",
                "setAECMode", "enableAGC", "enableANS", "enableBeautify", "enableBeautify", "setBeautifyOption",
                "setBeautifyOption", "setVideoConfig", "setVideoConfig", "setVideoMirrorMode", "setVideoMirrorMode",
                "setAppOrientation", "setAppOrientation", "setAudioConfig", "setAudioConfig", "mutePublishStreamAudio",
                "mutePublishStreamAudio", "mutePublishStreamVideo", "mutePublishStreamVideo", "enableTrafficControl",
                "setCaptureVolume", "setPublishWatermark", "setPublishWatermark", "sendSEI", "sendSEI",
                "enableHardwareEncoder", "setCapturePipelineScaleMode", "setPlayVolume", "mutePlayStreamAudio",
                "mutePlayStreamVideo", "enableHardwareDecoder", "enableCheckPoc", "setCustomVideoCaptureFillMode",
                "setCustomVideoCaptureFillMode", "sendCustomVideoCaptureTextureData", "sendCustomVideoCaptureTextureData"},
                reported.toArray());
    }
}
