/*
 * Drives the engine through one app session on a Robolectric host, printing a label for each call
 * and a line for each event or result that reaches the app. The calls run in a fixed order:
 * config, create, room login, preview, publish, play, a broadcast message, stream extra info and a
 * media player round trip. Teardown then undoes them in reverse order before the engine is
 * destroyed. Events print only when step drains the main looper, so each one shows under the label
 * of the call that caused it.
 */
package com.example.quickstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uses the library as an app does. Robolectric plays the Android host: it gives the Application,
 * and the main looper is run after each step, as an app's main thread would, so that the events
 * arrive. Run it with: mvn -B -q test -Dtest=QuickStartExample
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStartExample {

    /**
     * Prints first and then drains the looper, so the label comes before any event lines that its
     * call posted.
     */
    private static void step(String what) {
        System.out.println(what);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        // Overrides only four events; every other event falls back to the base class's empty
        // methods.
        IZegoEventHandler eventHandler = new IZegoEventHandler() {
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                System.out.println("  event: room " + roomID + " is " + state + ", error code " + errorCode);
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                System.out.println("  event: publishing " + streamID + " is " + state + ", error code " + errorCode);
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                System.out.println("  event: playing " + streamID + " is " + state + ", error code " + errorCode);
            }

            @Override
            public void onDebugError(int errorCode, String funcName, String info) {
                System.out.println("  event: debug error " + errorCode + " in " + funcName + ": " + info);
            }
        };

        // A fresh config leaves the advanced switches empty and custom capture and render unset.
        ZegoEngineConfig engineConfig = new ZegoEngineConfig();
        ZegoExpressEngine.setEngineConfig(engineConfig);
        step("Engine config set");

        // While this engine lives, a second createEngine returns this same object instead of a new
        // one.
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(1234567890L, "app-sign", true, ZegoScenario.GENERAL, application, eventHandler);
        step("Engine created, version " + ZegoExpressEngine.getVersion());

        ZegoUser user = new ZegoUser();
        user.userID = "user1";
        user.userName = "User One";
        engine.loginRoom("room1", user);
        step("Logging in to room1");

        // A canvas with a null view; its viewMode stays null because only the view is set.
        engine.startPreview(new ZegoCanvas(null));
        step("Preview started on the main channel");

        engine.startPublishingStream("stream1");
        step("Publishing stream1");

        engine.startPlayingStream("stream2");
        step("Playing stream2");

        // The result callback gets the error code and a numeric message ID, and its line prints
        // when step drains the looper.
        engine.sendBroadcastMessage("room1", "Hello", (errorCode, messageID) ->
                System.out.println("  result: broadcast message " + messageID + " sent, error code " + errorCode));
        step("Broadcast message sent");

        engine.setStreamExtraInfo("extra info", errorCode ->
                System.out.println("  result: stream extra info set, error code " + errorCode));
        step("Stream extra info set");

        ZegoMediaPlayer mediaPlayer = engine.createMediaPlayer();
        // Prints true when a player handle came back.
        step("Media player created: " + (mediaPlayer != null));
        // A handle is destroyed at most once; a second destroy of the same handle is ignored, so
        // its index is not freed twice.
        engine.destroyMediaPlayer(mediaPlayer);
        step("Media player destroyed");

        // Teardown runs in the reverse order of setup: playing, publishing, preview, then the
        // room.
        engine.stopPlayingStream("stream2");
        step("Stopped playing stream2");
        engine.stopPublishingStream();
        step("Stopped publishing");
        engine.stopPreview();
        step("Preview stopped");
        engine.logoutRoom("room1");
        step("Logging out of room1");

        // The completion callback prints its own line, and the last step drains anything that
        // teardown posted before the test ends.
        ZegoExpressEngine.destroyEngine(() -> System.out.println("  result: engine destroyed"));
        step("Engine destroyed");
    }
}
