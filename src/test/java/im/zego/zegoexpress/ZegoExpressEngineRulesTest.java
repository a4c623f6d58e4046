/*
 * Pins the rules the engine keeps by driving it through public calls and by feeding results
 * straight into the static Jni entry points, then reading what reached the handlers. The tests
 * cover one event handler at a time, one engine at a time and what destroyEngine drops, the string
 * switches in the engine config, toasts, results with unknown sequence numbers, disconnect
 * reporting and malformed extended data. They also cover custom capture stop calls and media
 * player index reuse. Each test relies on EngineTestBase for a fresh config and for destroying the
 * engine afterwards.
 */
package im.zego.zegoexpress;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules that the jobs rest on, related cases grouped.
 */
public class ZegoExpressEngineRulesTest extends EngineTestBase {

    /**
     * Same call as the base helper, but with a null Application.
     */
    private ZegoExpressEngine createEngineWithoutApplication() {
        return ZegoExpressEngine.createEngine(1L, "sign", true, ZegoScenario.GENERAL, null, handler);
    }

    @Test
    public void takesOneEventHandlerAtATime() {
        // With no engine yet, setting a handler is refused and returns 1000001.
        assertEquals(1000001, ZegoExpressEngineJni.setEventHandler(handler));

        ZegoExpressEngine engine = createEngine();
        ArrayList<String> secondEvents = new ArrayList<>();
        RecordingHandler second = new RecordingHandler(secondEvents);
        // With a handler already held, a second one is refused with 1000008, and the refusal goes
        // to the first handler as a debug error.
        assertEquals(1000008, ZegoExpressEngineJni.setEventHandler(second));
        assertEquals(asList("debugError setEventHandler 1000008"), takeEvents());

        // Clearing with null first is what lets the second handler in; afterwards the login event
        // reaches only the second.
        engine.setEventHandler(null);
        engine.setEventHandler(second);
        engine.loginRoom("room1", user("u1"));
        assertEquals(asList(), takeEvents());
        assertEquals(asList("room room1 CONNECTED 0 {}"), secondEvents);
    }

    @Test
    public void createsOneEngineAtATime() {
        // With no engine, a null Application makes createEngine throw, with the message in English
        // by default.
        RuntimeException english = assertThrows(RuntimeException.class, this::createEngineWithoutApplication);
        assertEquals("Input application parameter abnormal", english.getMessage());

        ZegoExpressEngine engine = createEngine();
        // While an engine lives, createEngine returns it even with a null Application.
        assertSame(engine, createEngineWithoutApplication());
        ZegoExpressEngine.destroyEngine(null);
        // A reference kept past destroyEngine still reaches the static layer.
        engine.setDebugVerbose(false, ZegoLanguage.CHINESE);
        // The language chosen before the failed create carries over, so the same error now comes
        // in Chinese.
        RuntimeException chinese = assertThrows(RuntimeException.class, this::createEngineWithoutApplication);
        assertEquals("输入application参数异常", chinese.getMessage());

        // After destroyEngine, createEngine builds a new object.
        ZegoExpressEngine fresh = createEngine();
        assertNotSame(engine, fresh);
        // Posted while the engine lives but not yet run, this event is dropped by destroyEngine,
        // like the one that arrives after it.
        ZegoExpressEngineJni.onRoomStateUpdate("posted before", ZegoRoomState.CONNECTED.value(), 0, "{}");
        ZegoExpressEngine.destroyEngine(null);
        ZegoExpressEngineJni.onRoomStateUpdate("arrived after", ZegoRoomState.CONNECTED.value(), 0, "{}");
        // Neither room event reaches the handler, though the looper only runs after both were
        // posted.
        assertEquals(asList(), takeEvents());
    }

    @Test
    public void engineConfigSwitchesTurnOffOnlyForFalse() {
        // Neither "0" nor "FALSE" turns a switch off, so a successful setDebugVerbose still
        // reports error code 0.
        ZegoExpressEngine.setEngineConfig(config("0", "FALSE"));
        ZegoExpressEngine engine = createEngine();
        engine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        assertEquals(asList("debugError setDebugVerbose 0"), takeEvents());

        // A null config behaves as if both switches were on.
        ZegoExpressEngine.setEngineConfig(null);
        engine.uploadLog();
        assertEquals(asList("debugError uploadLog 0"), takeEvents());

        // The exact "false" keeps a successful uploadLog quiet.
        ZegoExpressEngine.setEngineConfig(config("true", "false"));
        engine.uploadLog();
        assertEquals(asList(), takeEvents());

        // A config without a log config is refused with the same application-parameter message.
        ZegoEngineConfig noLogConfig = new ZegoEngineConfig();
        noLogConfig.logConfig = null;
        RuntimeException error = assertThrows(RuntimeException.class, () -> ZegoExpressEngine.setEngineConfig(noLogConfig));
        assertEquals("Input application parameter abnormal", error.getMessage());
    }

    @Test
    public void toastsErrorsOnlyInTheTestEnvironmentWithTheSwitchOn() {
        ZegoExpressEngine engine = createEngine();
        engine.setDebugVerbose(true, ZegoLanguage.ENGLISH);
        // An empty room ID fails in a test-environment engine with debug verbose on, and shows one
        // toast.
        engine.loginRoom("", user("u1"));
        assertEquals(1, ShadowToast.shownToastCount());

        // With the toast switch off, the same failure shows no toast.
        ZegoExpressEngine.setEngineConfig(config("false", "false"));
        engine.loginRoom("", user("u1"));
        ZegoExpressEngine.setEngineConfig(config("true", "false"));
        ZegoExpressEngine.destroyEngine(null);
        // The switch is back on, but an engine created with isTestEnv false still shows none, so
        // the count stays 1.
        createEngine(false, handler).loginRoom("", user("u1"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Seven requests each get their own result callback; forged results with unknown sequence
     * numbers must not reach any of them.
     */
    @Test
    public void ignoresResultsForUnknownSequenceNumbers() {
        ZegoExpressEngine engine = createEngine();
        ArrayList<Integer> results = new ArrayList<>();
        engine.addPublishCdnUrl("s1", "rtmp://cdn/s1", results::add);
        engine.setStreamExtraInfo("info", results::add);
        engine.startMixerTask(new ZegoMixerTask(), (errorCode, extendedData) -> results.add(errorCode));
        engine.stopMixerTask(new ZegoMixerTask(), results::add);
        engine.sendBroadcastMessage("room1", "hi", (errorCode, messageID) -> results.add(errorCode));
        engine.sendBarrageMessage("room1", "wow", (errorCode, messageID) -> results.add(errorCode));
        engine.sendCustomCommand("room1", "cmd", new ArrayList<>(), results::add);
        // No request was given this sequence number, so each forged result below, with error code
        // 1, matches none.
        int unknown = -1;
        ZegoExpressEngineJni.onPublisherUpdateCdnUrlResult("s1", 1, unknown);
        ZegoExpressEngineJni.onPublisherUpdateStreamExtraInfoResult(1, unknown);
        ZegoExpressEngineJni.onMixerStartResult(unknown, 1, "{}");
        ZegoExpressEngineJni.onMixerStopResult(unknown, 1);
        ZegoExpressEngineJni.onIMSendBroadcastMessageResult("room1", 1, unknown, 9L);
        ZegoExpressEngineJni.onIMSendBarrageMessageResult(unknown, 1, "9");
        ZegoExpressEngineJni.onIMSendCustomCommandResult("room1", 1, unknown);
        takeEvents();
        // Seven zeros: each request reported once with success, and none of the forged code-1
        // results got through.
        assertEquals(asList(0, 0, 0, 0, 0, 0, 0), results);
    }

    /**
     * A disconnect with code 0 is reported quietly; with 1002 a debug error for the same code
     * comes just before the room event.
     */
    @Test
    public void reportsADisconnectWithAnError() {
        createEngine();
        ZegoExpressEngineJni.onRoomStateUpdate("room1", ZegoRoomState.DISCONNECTED.value(), 0, "{}");
        ZegoExpressEngineJni.onRoomStateUpdate("room1", ZegoRoomState.DISCONNECTED.value(), 1002, "{}");
        assertEquals(asList("room room1 DISCONNECTED 0 {}", "debugError onRoomStateUpdate 1002",
                "room room1 DISCONNECTED 1002 {}"), takeEvents());
    }

    @Test
    public void malformedExtendedDataGivesAnEmptyObject() {
        createEngine();
        // Both the unparsable text and the null reach the handler as an empty JSON object.
        ZegoExpressEngineJni.onRoomStateUpdate("room1", ZegoRoomState.CONNECTED.value(), 0, "not json");
        ZegoExpressEngineJni.onRoomStateUpdate("room2", ZegoRoomState.CONNECTED.value(), 0, null);
        assertEquals(asList("room room1 CONNECTED 0 {}", "room room2 CONNECTED 0 {}"), takeEvents());
    }

    /**
     * Only the main channel uses custom capture, and preview starts before the capture handler is
     * set, so no start is recorded.
     */
    @Test
    public void customCaptureStopsOnlyWhatItStarted() {
        ZegoEngineConfig config = config("true", "false");
        config.customVideoCaptureMainConfig = new ZegoCustomVideoCaptureConfig();
        ZegoExpressEngine.setEngineConfig(config);
        ZegoExpressEngine engine = createEngine();
        ArrayList<String> calls = new ArrayList<>();
        // Preview starts while no capture handler is set.
        engine.startPreview();
        engine.setCustomVideoCaptureHandler(captureHandler(calls));
        takeEvents();
        engine.stopPreview();
        takeEvents();
        // Nothing was started through the handler, so stopPreview must not call stop either.
        assertEquals(asList(), calls);
    }

    /**
     * Destroying a player twice must not free its index again after it has gone to a newer player.
     */
    @Test
    public void mediaPlayersAreDestroyedOnce() {
        ZegoExpressEngine engine = createEngine();
        ZegoMediaPlayer first = engine.createMediaPlayer();
        // After this destroy, the next player may take the same index.
        engine.destroyMediaPlayer(first);
        ZegoMediaPlayer second = engine.createMediaPlayer();
        // first is no longer live, so this call is ignored and second keeps its index.
        engine.destroyMediaPlayer(first);
        // If the repeated destroy had freed second's index, this new player could have taken it.
        assertNotEquals(second.index, engine.createMediaPlayer().index);

        ZegoExpressEngine.destroyEngine(null);
        engine = createEngine();
        // A new engine starts player indexes over, so the first two players get 0 and 1.
        assertEquals(asList(0, 1), asList(engine.createMediaPlayer().index, engine.createMediaPlayer().index));
    }
}
