/*
 * Base for the engine rule tests. Each subclass test creates its engine through the helpers here,
 * acts on it or calls the static Jni callback entry points directly, and then calls takeEvents to
 * run the main looper and collect what RecordingHandler wrote. The events list is shared between
 * the test and its handler, so takeEvents both reads it and empties it, and each assertion sees
 * only the events since the previous take. The @Before and @After pair brackets every test with
 * the same switches and with an engine teardown.
 */
package im.zego.zegoexpress;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creates engines as an app does and records each event that reaches the app's handler as one
 * line. The Java layer keeps its state in statics, so every test starts from the same switches
 * and destroys its engine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineTestBase {
    /**
     * The same list object is handed to the default handler, so events written by the handler show
     * up here.
     */
    protected final ArrayList<String> events = new ArrayList<>();
    protected final IZegoEventHandler handler = new RecordingHandler(events);

    /**
     * Runs before each test, so a test that changes the switches leaves nothing behind for the
     * next one.
     */
    @Before
    public void resetSwitches() {
        // Toasts on in the test environment; exact "false" keeps debug errors for successful calls
        // quiet.
        ZegoExpressEngine.setEngineConfig(config("true", "false"));
    }

    /**
     * Also runs after tests that already destroyed their engine themselves, so a second destroy
     * must not fail.
     */
    @After
    public void destroyEngine() {
        ZegoExpressEngine.destroyEngine(null);
    }

    /**
     * Values are strings, not booleans. Per the rules test, only the exact text "false" turns a
     * switch off: "0" and "FALSE" leave it on.
     */
    protected static ZegoEngineConfig config(String enableToastOnTestEnv, String enableDebugErrorAlways) {
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.advancedConfig.put("enableToastOnTestEnv", enableToastOnTestEnv);
        config.advancedConfig.put("enableDebugErrorAlways", enableDebugErrorAlways);
        return config;
    }

    /**
     * A test-environment engine with the shared recording handler, which most tests want.
     */
    protected ZegoExpressEngine createEngine() {
        return createEngine(true, handler);
    }

    /**
     * isTestEnv is a parameter because toasts depend on it: an engine created with false shows
     * none.
     */
    protected static ZegoExpressEngine createEngine(boolean isTestEnv, IZegoEventHandler eventHandler) {
        // The Robolectric Application stands in for the app; passing null instead makes
        // createEngine throw when no engine exists.
        return ZegoExpressEngine.createEngine(1L, "sign", isTestEnv, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), eventHandler);
    }

    /** Runs what the engine posted to the main thread and returns the events, clearing them. */
    protected ArrayList<String> takeEvents() {
        // Events are posted to the main thread, so they reach the handler only once the looper
        // runs.
        shadowOf(getMainLooper()).idle();
        // Copies before clearing, because the returned list must survive the clear of the shared
        // one.
        ArrayList<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    /**
     * Name equals ID, so a user shows the same in either field, as in "users room1 ADD u1".
     */
    protected static ZegoUser user(String userID) {
        ZegoUser user = new ZegoUser();
        user.userID = userID;
        user.userName = userID;
        return user;
    }

    /**
     * Records each call as "start MAIN" or "stop AUX", so a test can assert exactly which channels
     * were started or stopped.
     */
    protected static IZegoCustomVideoCaptureHandler captureHandler(ArrayList<String> calls) {
        return new IZegoCustomVideoCaptureHandler() {
            @Override
            public void onStart(ZegoPublishChannel channel) {
                calls.add("start " + channel);
            }

            @Override
            public void onStop(ZegoPublishChannel channel) {
                calls.add("stop " + channel);
            }
        };
    }

    /**
     * Turns each event into one line of space-separated values, for example "room room1 CONNECTED
     * 0 {}". List events record only the first entry, so an empty list would throw here.
     */
    protected static class RecordingHandler extends IZegoEventHandler {
        private final ArrayList<String> events;

        RecordingHandler(ArrayList<String> events) {
            this.events = events;
        }

        @Override
        public void onDebugError(int errorCode, String funcName, String info) {
            events.add("debugError " + funcName + " " + errorCode);
        }

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // extendedData prints as its JSON text, which is "{}" when the engine replaced
            // malformed or null input.
            events.add("room " + roomID + " " + state + " " + errorCode + " " + extendedData);
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            events.add("users " + roomID + " " + updateType + " " + userList.get(0).userID);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
            events.add("streams " + roomID + " " + updateType + " " + streamList.get(0).streamID);
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            events.add("publisher " + streamID + " " + state + " " + errorCode);
        }

        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
            events.add("player " + streamID + " " + state + " " + errorCode);
        }

        @Override
        public void onPlayerRecvSEI(String streamID, byte[] data) {
            // Decodes the SEI bytes with the platform default charset before recording them.
            events.add("sei " + streamID + " " + new String(data));
        }

        @Override
        public void onCapturedSoundLevelUpdate(float soundLevel) {
            events.add("capturedSoundLevel " + soundLevel);
        }

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            events.add("remoteSoundLevels " + soundLevels);
        }

        @Override
        public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
            // Records only the spectrum's length, not its values.
            events.add("capturedSpectrum " + audioSpectrum.length);
        }

        @Override
        public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
            // Records only which keys arrived, not their spectra.
            events.add("remoteSpectrums " + audioSpectrums.keySet());
        }

        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            events.add("camera " + streamID + " " + state);
        }

        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            events.add("mic " + streamID + " " + state);
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            events.add("broadcast " + roomID + " " + messageList.get(0).message);
        }

        @Override
        public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
            events.add("barrage " + roomID + " " + messageList.get(0).message);
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            events.add("command " + roomID + " " + fromUser.userID + " " + command);
        }
    }
}
