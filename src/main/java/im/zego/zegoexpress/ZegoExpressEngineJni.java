/*
 * Connects a Java API to native engine code. Static wrappers turn enums and nullable arguments
 * into values, call a native method, and pass its error code to printDebugInfo, which may show a
 * toast and forward the message to onDebugError. Asynchronous calls return a sequence number
 * instead, and it is stored with the caller's callback in a seq-keyed map. When the matching
 * result method is called, it posts to the main-thread Handler, looks up the callback under the
 * class lock, invokes it and drops the entry. Event methods reach the single registered
 * IZegoEventHandler the same way, so createEngine, which creates that Handler, must succeed first.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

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
import im.zego.zegoexpress.constants.ZegoDebugLayer;
import im.zego.zegoexpress.constants.ZegoDebugLevel;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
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
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;
import im.zego.zegoexpress.utils.ZegoLogUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state here is static and shared by every caller. The class lock guards the callback maps and
 * engine creation, while most event delivery relies on posting to one main-thread Handler, so
 * listeners always run on the main looper.
 */
final class ZegoExpressEngineJni {
    /**
     * Created by createEngine and nulled by release. Each event method copies it into a local once
     * and returns early on null, so events that arrive before creation or after destruction are
     * dropped instead of throwing.
     */
    private static Handler mUIHandler;
    /**
     * Written by the static initializer and by ensureSoLoaded. It is volatile so that a thread
     * calling ensureSoLoaded sees a successful load made during class initialisation on another
     * thread.
     */
    private static volatile boolean hasSoLoaded;

    /**
     * Volatile so that the unsynchronized read in getEngine sees the
     * engine published inside the synchronized block.
     */
    private static volatile ZegoExpressEngine engine = null;
    /**
     * The Application from createEngine. printDebugInfo uses it for toasts and setEngineConfig
     * uses it to derive a default log path. release clears it, so after destruction no toast can
     * be shown.
     */
    private static Application context = null;
    /**
     * Starts true and is reset to true by release. createEngine overwrites it with
     * isTestEnvironment, and together with enableToastOnTestEnv it decides whether failed calls
     * pop up a toast.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Taken from the "enableToastOnTestEnv" advanced config key. Any value other than the exact
     * string "false" turns it on, so "False" or "0" still enable toasts.
     */
    private static boolean enableToastOnTestEnv = true;
    /**
     * When true, printDebugInfo forwards successful calls to onDebugError as well, not only
     * failures. It is parsed from advanced config with the same exact-"false" rule as the toast
     * flag.
     */
    private static boolean enableDebugErrorAlways = false;
    /**
     * Chooses between English and Chinese text for the RuntimeExceptions thrown here.
     * setDebugVerbose sets it and release puts it back to ENGLISH.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;

    //callback handler
    private static IZegoEventHandler eventHandler = null;
    /**
     * Each of these maps pairs the int sequence number returned by a native call with the callback
     * passed to that call. Puts and lookups happen under the class lock because requests are made
     * on caller threads and results are handled on the main thread. The add and remove CDN URL
     * calls share the first map.
     */
    private static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    private static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarrageMessageHandler = new HashMap<>();
    private static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    private static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBroadcastMessageHandler = new HashMap<>();
    private static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();

    //encoded error code
    private final static int MAX_EVENT_HANDLE_COUNT = 16;
    private final static int ZEGO_EXPRESS_MODULE_JNI = 12;
    private final static int RESERVE_SEGMENT = 1000000;
    private final static int ERRCODE_OFFSET = 1000;
    private final static int ZEGO_ERRCODE_SUCCESS = 0;
    /**
     * Worked value: RESERVE_SEGMENT + 1 = 1000001. setEventHandler returns this when no engine
     * exists yet.
     */
    private final static int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = RESERVE_SEGMENT + 1;
    /**
     * The engine codes are RESERVE_SEGMENT + ERRCODE_OFFSET + n. For example, 1000000 + 1*1000 + 0
     * = 1001000 here, the three following codes are 1001001 to 1001003, and the event-handler
     * codes are 1001027 and 1001028.
     */
    private final static int ZEGO_ERRCODE_ENGINE_APPID_ZERO = RESERVE_SEGMENT + 1 * ERRCODE_OFFSET + 0;
    private final static int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = RESERVE_SEGMENT + 1 * ERRCODE_OFFSET + 1;
    private final static int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = RESERVE_SEGMENT + 1 * ERRCODE_OFFSET + 2;
    private final static int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = RESERVE_SEGMENT + 1 * ERRCODE_OFFSET + 3;
    private final static int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = RESERVE_SEGMENT + 1 * ERRCODE_OFFSET + 27;
    private final static int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = RESERVE_SEGMENT + 1 * ERRCODE_OFFSET + 28;

    // custom video process handler
    private static IZegoCustomVideoRenderHandler mCustomVideoRenderHandler = null;
    /**
     * Stored by destroyEngine before teardown and deliberately not cleared by release. It
     * therefore survives destruction until onEngineUninitUpdate reads it.
     */
    private static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback = null;
    private static IZegoCustomVideoCaptureHandler mCustomVideoCaptureHandler = null;

    /**
     * The config last passed to setEngineConfig, or a freshly built default when null was passed.
     * Its logConfig.logPath may be filled in place.
     */
    private static ZegoEngineConfig engineConfig = null;

    /**
     * Becomes true only after a capture handler has received onStart, and false again after
     * onStop. This pairs the two notifications. Both writes happen inside Runnables on the main
     * looper.
     */
    private static boolean isCustomVideoCapturing = false;

    static {
        // A failed load is caught so that class initialisation does not fail. hasSoLoaded stays
        // false and ensureSoLoaded can try other paths later.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            hasSoLoaded = false;
        }
    }

    /**
     * Returns true at once when the library is already loaded. Otherwise it tries the caller's
     * custom path first, then falls back to libZegoExpressSDK.so. A load error or exception on the
     * custom path returns false without trying the default file. An empty or null path skips
     * straight to the default.
     */
    static boolean ensureSoLoaded(Context appContext, String customizeSoPath) {
        if (!hasSoLoaded) {
            if (!TextUtils.isEmpty(customizeSoPath)) {
                try {
                    hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(customizeSoPath, appContext);
                } catch (UnsatisfiedLinkError e) {
                    Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), e);
                    return false;
                } catch (Exception e) {
                    Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), e);
                    return false;
                }
            }

            // Reached when no custom path was given or the custom loader returned false. The
            // default library file is then tried through ZegoLibraryLoadUtil.
            if (!hasSoLoaded) {
                try {
                    hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", appContext);
                } catch (UnsatisfiedLinkError e) {
                   Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                   return false;
                }
            }
        }
        return hasSoLoaded;
    }

    /**
     * Parses the toast and debug flags from advancedConfig, stores the config (or a default), and
     * flattens advancedConfig into a string. It derives enable flags and type values for custom
     * render and capture, fills an empty log path from the stored Application, and hands
     * everything to setEngineInitConfigToJni in one call.
     */
    public static void setEngineConfig( ZegoEngineConfig engineConfig) {

        if (engineConfig != null) {
            if (engineConfig.advancedConfig != null) {
                {
                    // Both containsKey and a null check are needed. A key mapped to null leaves
                    // the current flag unchanged rather than disabling or enabling it.
                    if (engineConfig.advancedConfig.containsKey("enableToastOnTestEnv")) {
                        String enableToastOnTestEnvStr = engineConfig.advancedConfig.get("enableToastOnTestEnv");
                        if (enableToastOnTestEnvStr != null) {
                            enableToastOnTestEnv = !enableToastOnTestEnvStr.equals("false");
                        }
                    }

                    if (engineConfig.advancedConfig.containsKey("enableDebugErrorAlways")) {
                        String enableDebugErrorAlwaysStr = engineConfig.advancedConfig.get("enableDebugErrorAlways");
                        if (enableDebugErrorAlwaysStr != null) {
                            enableDebugErrorAlways = !enableDebugErrorAlwaysStr.equals("false");
                        }
                    }
                }
            }


            // The caller's own object is kept, not a copy. The log-path fill-in below therefore
            // changes the caller's logConfig as well.
            ZegoExpressEngineJni.engineConfig = engineConfig;
        } else {
            ZegoExpressEngineJni.engineConfig = new ZegoEngineConfig();
        }

        // Each entry becomes "key=value;". For example, a map holding a=1 and b=x yields
        // "a=1;b=x;" in the map's iteration order. A null value is written as the text "null".
        String advanceConfig = "";
        if (ZegoExpressEngineJni.engineConfig.advancedConfig != null) {
            Set<String> keys = ZegoExpressEngineJni.engineConfig.advancedConfig.keySet();
            for (String key : keys) {
                advanceConfig += key + "=" + ZegoExpressEngineJni.engineConfig.advancedConfig.get(key) + ";";
            }
        }

        // When a sub-config is absent, the flag stays false and its type value stays -1. These are
        // the values native code receives for "not configured".
        boolean engineConfig_enableCustomVideoRender = false;
        int engineConfig_zegoCustomVideoRenderSeries = -1;
        boolean engineConfig_isEngineRender = false;
        int engineConfig_zegoCustomVideoRenderType = -1;
        if (ZegoExpressEngineJni.engineConfig.customVideoRenderConfig != null) {
            engineConfig_enableCustomVideoRender = true;
            // Only the value() codes of the enum fields cross into native code. The boolean
            // enableEngineRender is passed through as is.
            engineConfig_zegoCustomVideoRenderSeries = ZegoExpressEngineJni.engineConfig.customVideoRenderConfig.frameFormatSeries.value();
            engineConfig_isEngineRender = ZegoExpressEngineJni.engineConfig.customVideoRenderConfig.enableEngineRender;
            engineConfig_zegoCustomVideoRenderType = ZegoExpressEngineJni.engineConfig.customVideoRenderConfig.bufferType.value();
        }

        boolean engineConfig_enableCustomVideoCaptureMain = false;
        int engineConfig_zegoCustomVideoCaptureMainType = -1;
        if (ZegoExpressEngineJni.engineConfig.customVideoCaptureMainConfig != null) {
            engineConfig_enableCustomVideoCaptureMain = true;
            engineConfig_zegoCustomVideoCaptureMainType = ZegoExpressEngineJni.engineConfig.customVideoCaptureMainConfig.bufferType.value();
        }

        boolean engineConfig_enableCustomVideoCaptureAux = false;
        int engineConfig_zegoCustomVideoCaptureAuxType = -1;
        if (ZegoExpressEngineJni.engineConfig.customVideoCaptureAuxConfig != null) {
            engineConfig_enableCustomVideoCaptureAux = true;
            engineConfig_zegoCustomVideoCaptureAuxType = ZegoExpressEngineJni.engineConfig.customVideoCaptureAuxConfig.bufferType.value();
        }

        // The log path is only filled when it is empty and createEngine has already stored an
        // Application. If setEngineConfig runs before createEngine, an empty path stays empty.
        try {
            Context mContext = context;
            if (ZegoExpressEngineJni.engineConfig.logConfig.logPath.equals("") && mContext != null) {
                ZegoExpressEngineJni.engineConfig.logConfig.logPath = ZegoLogUtil.getLogPath(mContext);
            }
        } catch (Exception ex) {
            // Any exception while reading or filling the log path is rethrown as a
            // RuntimeException in the current language for ENGLISH or CHINESE.
            switch(language) {
                case ENGLISH:
                    throw new RuntimeException("Input application parameter abnormal");
                case CHINESE:
                    throw new RuntimeException("输入application参数异常");
            }
        }

        // The config object and the values derived from it are passed side by side, so native code
        // gets the boolean and int forms without reading nested Java objects.
        setEngineInitConfigToJni(ZegoExpressEngineJni.engineConfig,
                engineConfig_enableCustomVideoRender,
                engineConfig_zegoCustomVideoRenderSeries,
                engineConfig_isEngineRender,
                engineConfig_zegoCustomVideoRenderType,
                engineConfig_enableCustomVideoCaptureMain,
                engineConfig_zegoCustomVideoCaptureMainType,
                engineConfig_enableCustomVideoCaptureAux,
                engineConfig_zegoCustomVideoCaptureAuxType,
                ZegoExpressEngineJni.engineConfig.logConfig.logPath,
                ZegoExpressEngineJni.engineConfig.logConfig.logSize,
                advanceConfig);
    }


    /**
     * Returns the existing engine when there is one, ignoring every argument, including a new
     * handler. Otherwise it checks the Application, initialises native code, logs the result,
     * throws with the error code on failure, and on success publishes the Handler, context, test
     * flag and engine before attaching the event handler.
     */
    public static synchronized ZegoExpressEngine createEngine( final long appID,  final String appSign,
                                                  final boolean isTestEnvironment,  final ZegoScenario scenario,
                                                  final Application application, IZegoEventHandler handler) {
        // The whole call holds the class lock, so of two concurrent first calls only one reaches
        // engineInitJni.
        if (ZegoExpressEngineJni.engine != null) {
            // A repeat call does not re-initialise or change appID, scenario or handler. Callers
            // must call destroyEngine first to create an engine with different settings.
            return ZegoExpressEngineJni.engine;
        }

        // For ENGLISH or CHINESE, a null Application is rejected before native initialisation is
        // attempted.
        if (application == null) {
            switch(language) {
                case ENGLISH:
                    throw new RuntimeException("Input application parameter abnormal");
                case CHINESE:
                    throw new RuntimeException("输入application参数异常");
                default:
                    break;
            }
        }

        //creating engine
        int errorCode = engineInitJni(appID, appSign, isTestEnvironment, scenario.value(), application);

        // Success is logged at INFO level. Any non-zero code is logged at ERROR, which may toast
        // and reach onDebugError before the exception below is thrown.
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.COMMON, "createEngine", errorCode);

        // Throws with the numeric code in the message. Since no field has been changed yet, a
        // later createEngine call starts again from the same state.
        if (errorCode != ZEGO_ERRCODE_SUCCESS) {
            switch(language) {
                case CHINESE:
                    throw new RuntimeException("创建引擎失败, errorCode = " + errorCode);
                default:
                    throw new RuntimeException("Create engine failed, errorCode = " + errorCode);
            }
        }
        // The method already holds the class lock, and Java monitors are reentrant, so this inner
        // block takes the same lock again without blocking.
        synchronized (ZegoExpressEngineJni.class) {
            // The Handler is bound to the main looper whatever thread calls createEngine, so every
            // posted event and result runs on the main thread.
            mUIHandler = new Handler(Looper.getMainLooper());
            ZegoExpressEngineJni.context = application;
            mIsTestEnv = isTestEnvironment;
            // engine must be assigned before the handler is attached, because setEventHandler
            // reports the not-created code while engine is null.
            ZegoExpressEngineJni.engine = new ZegoExpressEngine();
            // A null handler is simply not registered. Events then stay undelivered until
            // setEventHandler is called.
            if (handler != null) {
                ZegoExpressEngineJni.engine.setEventHandler(handler);
            }
            return ZegoExpressEngineJni.engine;
        }
    }


    /**
     * Reads the volatile field without locking. It returns null before createEngine succeeds and
     * again once destroyEngine has run.
     */
    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * The callback is stored before release runs because release does not touch it. The
     * asynchronous native uninit is started only after every Java-side handler, map and reference
     * has been cleared.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngineJni.class) {
            iZegoDestroyCompletionCallback = callback;
            release();
            engineUninitAsyncJni();
        }
    }

    /**
     * Fails with the not-created code while no engine exists. Replacing an existing handler with
     * another non-null one is refused with code 1000008 and the old handler stays. Passing null
     * always clears the handler, and a first non-null handler is stored.
     */
    public static int setEventHandler(IZegoEventHandler handler) {
        int errorCode = ZEGO_ERRCODE_SUCCESS;
        synchronized (ZegoExpressEngineJni.class) {
            if (engine == null) {
                errorCode = ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            } else if (eventHandler != null && handler != null) {
                errorCode = 1000008;
                printDebugInfo(ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setEventHandler", errorCode);
            } else {
                eventHandler = handler;
            }
        }
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(), ZegoDebugLevel.INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.ENGINE, "setEventHandler");
        return errorCode;
    }

    /**
     * Puts all Java-side state back to its defaults. Every pending seq callback is discarded, so
     * results that arrive later find nothing to call.
     */
    private static void release() {

        // Cleared first, so events already posted but not yet run on the main thread see null and
        // are not delivered.
        eventHandler = null;

        if (sPublisherUpdateCDNURLHandler != null) {
            sPublisherUpdateCDNURLHandler.clear();
        }

        if (sPublisherUpdateStreamExtraInfoHandler != null) {
            sPublisherUpdateStreamExtraInfoHandler.clear();
        }

        if (sMixerStartResultHandler != null) {
            sMixerStartResultHandler.clear();
        }

        if (sMixerStopResultHandler != null) {
            sMixerStopResultHandler.clear();
        }

        if (sIMSendBroadcastMessageHandler != null) {
            sIMSendBroadcastMessageHandler.clear();
        }

        if (sIMSendCustomCommandHandler != null) {
            sIMSendCustomCommandHandler.clear();
        }

        if (sIMSendBarrageMessageHandler != null) {
            sIMSendBarrageMessageHandler.clear();
        }

        mCustomVideoRenderHandler = null;
        // Assigned directly because setCustomVideoCaptureHandler works by posting through
        // mUIHandler. That Handler is null by the time the later call below runs, so that call
        // returns without posting.
        mCustomVideoCaptureHandler = null;

        context = null;
        engine = null;
        mIsTestEnv = true;
        // After this, every event and result method returns early, and printDebugInfo no longer
        // reaches onDebugError.
        mUIHandler = null;
        language = ZegoLanguage.ENGLISH;

        // Media players are destroyed as part of engine teardown, before the capture and render
        // handlers are cleared again below.
        ZegoMediaPlayerJni.destroyAllMediaPlayer();

        setCustomVideoCaptureHandler(null);
        setCustomVideoRenderHandler(null);
    }

    public static String getVersion() {
        return getVersionJni();
    }

    /**
     * The language is stored before the native call so that any exception text produced after this
     * point uses it. Only its value() code is passed to native code.
     */
    public static void setDebugVerbose(boolean enable, final ZegoLanguage language) {
        ZegoExpressEngineJni.language = language;
        setDebugVerboseJni(enable, language.value());
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", ZEGO_ERRCODE_SUCCESS);
    }

    /**
     * The native call returns nothing, so success is always reported.
     */
    public static void uploadLog() {
        uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", ZEGO_ERRCODE_SUCCESS);
    }

    /**
     * The null checks only shape the log line: config defaults to 0 and 0, user to empty strings,
     * and roomID to "". The possibly null user and config objects are still passed to native code
     * unchanged, while a null roomID is sent as "".
     */
    public static int loginRoom( String roomID,  ZegoUser user,  ZegoRoomConfig config) {
        int maxMemberCount = 0;
        int userStateNotify = 0;
        if (config != null) {
            maxMemberCount = config.maxMemberCount;
            userStateNotify = config.isUserStatusNotify ? 1 : 0;
        }
        String userID = "";
        String userName = "";
        if (user != null) {
            userID = user.userID;
            userName = user.userName;
        }
        if (roomID == null) {
            roomID = "";
        }
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(), ZegoDebugLevel.INFO, ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.ROOM, "%s, %s, %s, %d, %d", roomID, userID, userName, maxMemberCount, userStateNotify);
        int errorCode = loginRoomJni(user, roomID, config);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.ROOM, "loginRoom", errorCode);
        return errorCode;
    }

    /**
     * Unlike the overload above, this one neither normalises roomID nor writes the preparatory log
     * line. The token is passed straight through.
     */
    public static int loginRoom( String roomID,  ZegoUser user,  ZegoRoomConfig config, String token) {
        int errorCode = loginRoomJni(user, roomID, config, token);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.ROOM, "loginRoom", errorCode);
        return errorCode;
    }

    public static native int logoutRoomJni( String roomID);

    /**
     * The error code is only logged, not returned, so callers cannot tell from the return value
     * whether logout succeeded.
     */
    public static void logoutRoom( String roomID) {
        int errorCode = logoutRoomJni(roomID);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.ROOM, "logoutRoom", errorCode);
    }

    public native static int ZegoVideoMirrorModeJni(int mirrorMode, int channel);
    /**
     * A null mode falls back to ONLY_PREVIEW_MIRROR. channel must not be null because value() is
     * called on it in both branches.
     */
    public static void setVideoMirrorMode(final ZegoVideoMirrorMode mirrorMode,  final ZegoPublishChannel channel) {

        int errorCode = ZEGO_ERRCODE_SUCCESS;
        if (mirrorMode == null) {
            errorCode = ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        } else {
            errorCode = ZegoVideoMirrorModeJni(mirrorMode.value(), channel.value());
        }
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", errorCode);
    }

    /**
     * A null orientation is sent as ORIENTATION_0. channel has no default and must be non-null.
     */
    public static void setAppOrientation( ZegoOrientation orientation,  final ZegoPublishChannel channel) {
        int errorCode = ZEGO_ERRCODE_SUCCESS;
        if (orientation == null) {
            errorCode = setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        } else {
            errorCode = setAppOrientationJni(orientation.value(), channel.value());
        }
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setAppOrientation", errorCode);
    }

    public native static int setAppOrientationJni(int orientation, int channel);

    public native static int startPreviewJni(Object view, int viewMode, int backgroundColor, int channel);
    /**
     * A null canvas starts preview with a null view, ASPECT_FILL and background 0. A canvas
     * without viewMode keeps its view and backgroundColor but uses ASPECT_FILL. Note that
     * startPlayingStream defaults to ASPECT_FIT instead.
     */
    public static void startPreview( final ZegoCanvas canvas,  final ZegoPublishChannel channel) {
        int errorCode = ZEGO_ERRCODE_SUCCESS;
        if (canvas == null) {
            errorCode = startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        } else {
            if (canvas.viewMode == null) {
                errorCode = startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
            } else {
                errorCode = startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
            }
        }
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "startPreview", errorCode);
    }

    public native static int stopPreviewJni(int channel);
    /**
     * Like most wrappers here, it converts the channel with value(), logs under its module, and
     * returns nothing to the caller.
     */
    public static void stopPreview( final ZegoPublishChannel channel) {
        int errorCode = stopPreviewJni(channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "stopPreview", errorCode);
    }

    public native static int setVideoConfigJni( final ZegoVideoConfig videoConfig, int channel);
    /**
     * The config object, possibly null, is passed as is. Any defaulting happens outside this
     * class.
     */
    public static void setVideoConfig( final ZegoVideoConfig videoConfig, final ZegoPublishChannel channel) {
        int errorCode = setVideoConfigJni(videoConfig, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setVideoConfig", errorCode);
    }

    public native static int startPublishingStreamJni( String streamID, int channel);
    /**
     * One of the few wrappers that returns the native error code. It is logged under the name
     * "startPublish".
     */
    public static int startPublishingStream( final String streamID, final ZegoPublishChannel channel) {
        int errorCode = startPublishingStreamJni(streamID, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "startPublish", errorCode);
        return errorCode;
    }

    public native static int stopPublishingStreamJni(int channel);
    /**
     * Logged under the name "stopPublishJni", so log searches need that string rather than the
     * method name.
     */
    public static void stopPublishingStream( final ZegoPublishChannel channel) {
        int errorCode = stopPublishingStreamJni(channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "stopPublishJni", errorCode);
    }

    public native static int mutePublishStreamAudioJni(boolean mute, int channel);
    public static void mutePublishStreamAudio(boolean mute, final ZegoPublishChannel channel) {
        int errorCode = mutePublishStreamAudioJni(mute, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", errorCode);
    }

    public native static int mutePublishStreamVideoJni(boolean mute, int channel);
    public static void mutePublishStreamVideo(boolean mute, final ZegoPublishChannel channel) {
        int errorCode = mutePublishStreamVideoJni(mute, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", errorCode);
    }

    public native static int setStreamExtraInfoJni( String extraInfo, int channel);
    /**
     * The native call returns a sequence number, not an error code, and nothing is logged. The
     * handler is stored under that number until onPublisherUpdateStreamExtraInfoResult finds it.
     */
    public static void setStreamExtraInfo( String extraInfo, final ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback handler) {

        final int seq = setStreamExtraInfoJni(extraInfo, channel.value());
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(seq, handler);
        }
    }

    public native static int setAudioConfigJni(int bitrate, int channel, int codecID);
    /**
     * A null config is sent as -1 for bitrate, channel and codec. Otherwise config.channel and
     * config.codecID must both be non-null for value() to work.
     */
    public static void setAudioConfig( final ZegoAudioConfig config) {

        int errorCode = ZEGO_ERRCODE_SUCCESS;
        if (config != null) {
            errorCode = setAudioConfigJni(config.bitrate, config.channel.value(), config.codecID.value());
        }
        else {
            errorCode = setAudioConfigJni(-1, -1, -1);
        }
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setAudioConfig", errorCode);
    }

    public native static int setCaptureVolumeJni(int volume);
    /**
     * The volume goes to native code unchanged, and no range is checked on the Java side.
     */
    public static void setCaptureVolume(int volume) {
        int errorCode = setCaptureVolumeJni(volume);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setCaptureVolume", errorCode);
    }

    public native static int enableTrafficControlJni(boolean enable, int controlTypeBitMask);
    /**
     * The bit mask is passed as given. It is up to the caller to combine control-type values
     * correctly.
     */
    public static void enableTrafficControl(boolean enable, int controlTypeBitMask) {
        int errorCode = enableTrafficControlJni(enable, controlTypeBitMask);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableTrafficControl", errorCode);
    }

    public native static int enablePublishDirectToCDNJni(boolean enable, final ZegoCDNConfig zegoCDNConfig, int channel);
    public static void enablePublishDirectToCDN(boolean enable, final ZegoCDNConfig zegoCDNConfig, final ZegoPublishChannel channel) {
        enablePublishDirectToCDNJni(enable, zegoCDNConfig, channel.value());
    }

    public native static int addPublishCdnUrlJni( String streamID,  String targetURL);
    /**
     * Adding and removing a CDN URL register in the same map. One result method serves both, and
     * the lookup uses only the sequence number, not the stream or URL.
     */
    public static void addPublishCdnUrl( String streamID,  String targetURL, IZegoPublisherUpdateCdnUrlCallback handler) {
        final int seq = addPublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(seq, handler);
        }
    }

    public native static int removePublishCdnUrlJni( String streamID,  String targetURL);
    public static void removePublishCdnUrl( String streamID,  String targetURL, IZegoPublisherUpdateCdnUrlCallback handler) {
        final int seq = removePublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(seq, handler);
        }
    }

    public native static int setCapturePipelineScaleModeJni(int mode);
    /**
     * mode must be non-null. Unlike the other enum parameters here it has no fallback.
     */
    public static void setCapturePipelineScaleMode(final ZegoCapturePipelineScaleMode mode) {
        int errorCode = setCapturePipelineScaleModeJni(mode.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", errorCode);
    }

    public native static int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channel);
    /**
     * The watermark object and preview-visibility flag are passed as is, and the channel is
     * converted with value().
     */
    public static void setPublishWatermark(final ZegoWatermark watermark, boolean isPreviewVisible, final ZegoPublishChannel channel) {
        int errorCode = setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setPublishWatermark", errorCode);
    }


    public native static int enableHardwareEncoderJni(boolean enable);
    /**
     * The hardware and audio-processing toggles all follow the same pattern: the boolean goes in,
     * the code comes out and is logged under PUBLISHER.
     */
    public static void enableHardwareEncoder(boolean enable) {
        int errorCode = enableHardwareEncoderJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", errorCode);
    }

    public native static int enableDTXJni(boolean enable);
    public static void enableDTX(boolean enable) {
        int errorCode = enableDTXJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableDTX", errorCode);
    }

    public native static int enableVADJni(boolean enable);
    public static void enableVAD(boolean enable) {
        int errorCode = enableVADJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableVAD", errorCode);
    }

    public native static int startPlayingStreamJni( String streamID, Object view, int viewMode, int backgroundColor,  ZegoCDNConfig cdnConfig, int videoLayer);
    /**
     * Builds the native arguments from three optional inputs. videoLayer defaults to AUTO,
     * cdnConfig to null, and a null canvas becomes a null view with viewMode 0 and background 0. A
     * canvas without viewMode uses ASPECT_FIT. The native code is both logged and returned.
     */
    public static int startPlayingStream( String streamID,  ZegoCanvas canvas,  ZegoPlayerConfig config) {

        int videoLayer = ZegoPlayerVideoLayer.AUTO.value();
        if (config != null && config.videoLayer != null) {
            videoLayer = config.videoLayer.value();
        }

        int errorCode = ZEGO_ERRCODE_SUCCESS;
        ZegoCDNConfig zegoCDNConfig = null;
        if (config != null && config.cdnConfig != null) {
            zegoCDNConfig = config.cdnConfig;
        }
        if (canvas == null) {
            errorCode = startPlayingStreamJni(streamID, null, 0, 0, zegoCDNConfig, videoLayer);
        }
        else {
            errorCode = startPlayingStreamJni(streamID, canvas.view, canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor, zegoCDNConfig, videoLayer);
        }
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PLAYER, "startPlayingStream", errorCode);
        return errorCode;
    }

    public native static int stopPlayingStreamJni( String streamID);
    /**
     * The player wrappers pass the stream ID as is, including null, and log under PLAYER.
     */
    public static void stopPlayingStream( String streamID) {
        int errorCode = stopPlayingStreamJni(streamID);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PLAYER, "stopPlayingStream", errorCode);
    }

    public native static int setPlayVolumeJni( String streamID, int volume);
    public static void setPlayVolume( String streamID, int volume) {
        int errorCode = setPlayVolumeJni(streamID, volume);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PLAYER, "setPlayVolume", errorCode);
    }

    public native static int mutePlayStreamAudioJni( String streamID, boolean mute);
    public static void mutePlayStreamAudio( String streamID, boolean mute) {
        int errorCode = mutePlayStreamAudioJni(streamID, mute);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", errorCode);
    }

    public native static int mutePlayStreamVideoJni( String streamID, boolean mute);
    public static void mutePlayStreamVideo( String streamID, boolean mute) {
        int errorCode = mutePlayStreamVideoJni(streamID, mute);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", errorCode);
    }

    public native static int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode);
    /**
     * Neither the error code is logged nor a fallback given, and mode must be non-null.
     */
    public static void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        setMinVideoBitrateForTrafficControlJni(bitrate, mode.value());
    }

    public native static int enableHardwareDecoderJni(boolean enable);
    /**
     * Logged under PLAYER, while the matching encoder toggle logs under PUBLISHER.
     */
    public static void enableHardwareDecoder(boolean enable) {
        int errorCode = enableHardwareDecoderJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", errorCode);
    }

    public native static int startMixerJni( ZegoMixerTask task);
    /**
     * The native result is a sequence number, so the log line always reports success, whatever
     * happens to the task. The real result reaches the handler through onMixerStartResult.
     */
    public static void startMixerTask( final ZegoMixerTask task, IZegoMixerStartCallback handler) {

        int seq = startMixerJni(task);
        synchronized (ZegoExpressEngineJni.class) {
            sMixerStartResultHandler.put(seq, handler);
        }

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", ZEGO_ERRCODE_SUCCESS);
    }

    public native static int stopMixerJni( ZegoMixerTask task);
    /**
     * Same contract as startMixerTask, using the stop map and onMixerStopResult.
     */
    public static void stopMixerTask( final ZegoMixerTask task, IZegoMixerStopCallback handler) {
        int seq = stopMixerJni(task);

        synchronized (ZegoExpressEngineJni.class) {
            sMixerStopResultHandler.put(seq, handler);
        }

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", ZEGO_ERRCODE_SUCCESS);
    }

    public native static int muteMicrophoneJni(boolean mute);
    /**
     * The microphone, output and speaker mutes all log under PUBLISHER, whatever device they
     * affect.
     */
    public static void muteMicrophone(boolean mute) {
        int errorCode = muteMicrophoneJni(mute);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "muteMicrophone", errorCode);
    }


    public native static int muteAudioOutputJni(boolean mute);
    public static void muteAudioOutput(boolean mute) {
        int errorCode = muteAudioOutputJni(mute);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "muteAudioOutput", errorCode);
    }

    public native static int muteSpeakerJni(boolean mute);
    public static void muteSpeaker(boolean mute) {
        int errorCode = muteSpeakerJni(mute);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "muteSpeaker", errorCode);
    }


    public native static int enableCameraJni(boolean enable, int channel);
    /**
     * The camera toggles take a channel, so main and auxiliary publishing can be controlled
     * separately.
     */
    public static void enableCamera(boolean enable, final ZegoPublishChannel channel) {
        int errorCode = enableCameraJni(enable, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableCamera", errorCode);
    }


    public native static int useFrontCameraJni(boolean enable, int channel);
    public static void useFrontCamera(boolean enable, final ZegoPublishChannel channel) {
        int errorCode = useFrontCameraJni(enable, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "useFrontCamera", errorCode);
    }

    public native static int startSoundLevelMonitorJni();
    /**
     * Starting the monitor lets sound-level updates arrive later through
     * onCapturedSoundLevelUpdate and onPlayerSoundLevelUpdate.
     */
    public static void startSoundLevelMonitor() {
        int errorCode = startSoundLevelMonitorJni();
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", errorCode);
    }


    public native static int stopSoundLevelMonitorJni();
    public static void stopSoundLevelMonitor() {
        int errorCode = stopSoundLevelMonitorJni();
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", errorCode);
    }


    public native static int startFrequencySpectrumMonitorJni();
    /**
     * The public name says audio spectrum, but the native call and its log entry use the
     * frequency-spectrum name.
     */
    public static void startAudioSpectrumMonitor() {
        int errorCode = startFrequencySpectrumMonitorJni();
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "startFrequencySpectrumMonitor", errorCode);
    }

    public native static int stopFrequencySpectrumMonitorJni();
    public static void stopAudioSpectrumMonitor() {
        int errorCode = stopFrequencySpectrumMonitorJni();
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "stopFrequencySpectrumMonitor", errorCode);
    }


    public native static int enableCaptureDeviceJni(boolean enable);
     /**
      * Logged as "enableCaptureDevice", matching the native name rather than this method's name.
      */
     public static void enableAudioCaptureDevice(boolean enable) {
        int errorCode = enableCaptureDeviceJni(enable);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
       printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableCaptureDevice", errorCode);
    }

    // enable-AEC, set-AEC-Mode

    public native static int enableAECJni(boolean enable);
    public static void enableAEC(boolean enable) {
        int errorCode = enableAECJni(enable);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableAEC", errorCode);
    }

    public native static int setAECModeJni(int mode);
    public static void setAECMode(final ZegoAECMode mode) {
        // mode must be non-null, because only its value() code is sent.
        int errorCode = setAECModeJni(mode.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setAECMode", errorCode);
    }

    public native static int enableCheckPocJni(boolean enable);
    public static void enableCheckPoc(boolean enable) {
        int errorCode = enableCheckPocJni(enable);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableCheckPoc", errorCode);
    }

    public native static int enableAGCJni(boolean enable);
    public static void enableAGC(boolean enable) {
        int errorCode = enableAGCJni(enable);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableAGC", errorCode);
    }

    public native static int enableANSJni(boolean enable);
    public static void enableANS(boolean enable) {
        int errorCode = enableANSJni(enable);
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableANS", errorCode);
    }

    public native static int enableVirtualStereoJni(boolean enable, int angle);

    public native static int enableReverbJni(boolean enable, int mode);

    public native static int setReverbParamsJni(ZegoReverbParam param);

    public native static int setWatermarkImagePathJni(String path);

    public native static int setPreviewWatermarkPositionJni(int x, int y, int width, int height);

    public native static int setPublishWatermarkPositionJni(int x, int y, int width, int height);

    public native static int enableBeautifyJni(int feature, int channel);
    /**
     * The feature value is passed unchanged, along with the channel's value() code.
     */
    public static void enableBeautify(int feature, final ZegoPublishChannel channel) {
        int errorCode = enableBeautifyJni(feature, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "enableBeautify", errorCode);
    }

    public native static int setBeautifyOptionJni( ZegoBeautifyOption option, int channel);
    /**
     * The option object is passed as is, so a null option reaches native code.
     */
    public static void setBeautifyOption( ZegoBeautifyOption option, final ZegoPublishChannel channel) {
         int errorCode = setBeautifyOptionJni(option, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "setBeautifyOption", errorCode);
    }

    static native int sendSEIJni(byte[] data, int channel);
    /**
     * The byte array is passed as is. On the receiving side such data is delivered through
     * onPlayerRecvSEI.
     */
    public static void sendSEI(byte[] data, final ZegoPublishChannel channel) {
        int errorCode = sendSEIJni(data, channel.value());
        ZegoDebugLevel debugLevel = errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR;
        printDebugInfo(debugLevel, ZegoInnerModule.PUBLISHER, "sendSEI", errorCode);
    }

    private native static int sendBarrageMessageJni( String roomID,  String message);
    /**
     * Like the other IM sends, it keeps the callback under the returned sequence number, and
     * onIMSendBarrageMessageResult uses it.
     */
    public static void sendBarrageMessage( final String roomID, final String message, IZegoIMSendBarrageMessageCallback handler) {

        int seq = sendBarrageMessageJni(roomID, message);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBarrageMessageHandler.put(seq, handler);
        }
    }


    /**
     * Delegates entirely to ZegoMediaPlayerJni. release later destroys every player through the
     * same class.
     */
    public static ZegoMediaPlayer createMediaPlayer() {
        return ZegoMediaPlayerJni.createMediaPlayer();
    }


    /**
     * Written directly without posting or locking. The render callbacks read it on whatever thread
     * calls them, so a change takes effect on the next frame.
     */
    public static void setCustomVideoRenderHandler( IZegoCustomVideoRenderHandler handler) {
        mCustomVideoRenderHandler = handler;
    }

    /**
     * The write is posted so that the field changes only on the main looper, where the start and
     * stop runnables read it. A handler set before a capture-start notification is posted is
     * applied first, because the looper runs posts in order. Before createEngine or after
     * destroyEngine the call is ignored.
     */
    public static void setCustomVideoCaptureHandler( final IZegoCustomVideoCaptureHandler handler) {
        if (mUIHandler == null) {
            return;
        }
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                ZegoExpressEngineJni.mCustomVideoCaptureHandler = handler;
            }
        });
    }

    // Invoked before custom video capture starts
    static void onCustomVideoCaptureWillStart(final int channel) {
        if (mUIHandler == null) {
            return;
        }
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoCustomVideoCaptureHandler customVideoCaptureHandler = mCustomVideoCaptureHandler;
                if (customVideoCaptureHandler != null) {
                    customVideoCaptureHandler.onStart(ZegoPublishChannel.values()[channel]);

                    isCustomVideoCapturing = true;
                }
            }
        });
    }

    // Invoked before custom video capture stops
    public static void onCustomVideoCaptureWillStop(final int channel) {
        if (mUIHandler == null) {
            return;
        }
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoCustomVideoCaptureHandler customVideoCaptureHandler = mCustomVideoCaptureHandler;
                if (customVideoCaptureHandler != null && isCustomVideoCapturing) {
                    customVideoCaptureHandler.onStop(ZegoPublishChannel.values()[channel]);
                    isCustomVideoCapturing = false;
                }
            }
        });
    }

    /**
     * Logs success as soon as the request is handed over, because the native call returns a
     * sequence number. Delivery status arrives later through onIMSendBroadcastMessageResult.
     */
    public native static int sendBroadcastMessageJni( String roomID,  String message);
    public static void sendBroadcastMessage( final String roomID, final String message, IZegoIMSendBroadcastMessageCallback callback) {
        int seq = sendBroadcastMessageJni(roomID, message);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBroadcastMessageHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", ZEGO_ERRCODE_SUCCESS);
    }

    public native static int sendCustomerMessageJni( String command,  ZegoUser[] toUserList,  String roomID);
    /**
     * toUserList must be non-null. An empty list becomes an empty array, and the argument order
     * changes to command, users, room for the native call.
     */
    public static void sendCustomCommand( final String roomID, final String command, final ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {

        ZegoUser[] userList = toUserList.toArray(new ZegoUser[toUserList.size()]);
        int seq = sendCustomerMessageJni(command, userList, roomID);

        synchronized (ZegoExpressEngineJni.class) {
            sIMSendCustomCommandHandler.put(seq, callback);
        }

        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", ZEGO_ERRCODE_SUCCESS);
    }


    private native static int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides,
                                                              int width, int height, long referenceTimeMillisecond,
                                                              int channel, int rotation);
    /**
     * The frame parameters are unpacked into separate arguments. params and its format, and
     * channel, must be non-null, and the strides array is passed as is.
     */
    public static void sendCustomVideoCaptureRawData( ByteBuffer data, int dataLength, final ZegoVideoFrameParam params,
                                                      long referenceTimeMillisecond, final ZegoPublishChannel channel) {

        int errorCode = sendCustomVideoCaptureRawDataJni(data, dataLength, params.format.value(), params.strides,
                params.width, params.height, referenceTimeMillisecond, channel.value(), params.rotation);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", errorCode);
    }


    private native static int setCustomVideoCaptureFillModeJni(int value, int channel);
    /**
     * Takes raw ints for both mode and channel. No enum conversion or default is applied here.
     */
    public static void setCustomVideoCaptureFillMode(int value, int channel) {
        int errorCode = setCustomVideoCaptureFillModeJni(value, channel);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", errorCode);
    }

    private native static int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTimeMillisecond, int channel);
    /**
     * The timestamp is a double here, while the raw-data path takes a long.
     */
    public static void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel) {
        int errorCode = sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", errorCode);
    }

    private native static SurfaceTexture getCustomVideoCaptureSurfaceTextureJni();
    /**
     * Returns whatever native code provides, without logging.
     */
    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        return getCustomVideoCaptureSurfaceTextureJni();
    }

    private native static int setBuiltInSpeakerOnJni(boolean enable);
    /**
     * Logged under DEVICE, unlike the other audio-output controls, which use PUBLISHER.
     */
    public static void setBuiltInSpeakerOn(boolean enable) {
        int errorCode = setBuiltInSpeakerOnJni(enable);
        printDebugInfo(errorCode == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setBuiltInSpeakerOn", errorCode);
    }

    private native static int engineInitJni(long appID, String appSign, boolean isTestEnvironment, int scenario, Context application);
    private native static void setEngineInitConfigToJni(ZegoEngineConfig engineConfig, boolean enableCustomVideoRender,
                                                 int customVideoRenderSeries, boolean isEngineRender, int customVideoRenderType, boolean enableCustomVideoCaptureMain, int customVideoCaptureMainType,
                                                 boolean enableCustomVideoCaptureAux, int customVideoCaptureAuxType, String logPath, long logSize, String advanceConfig);
    private native static int engineUninitAsyncJni();
    private native static String getVersionJni();
    private native static void setDebugVerboseJni(boolean enable, int language);
    private native static void uploadLogJni();


    public static native int triggerCallback();

    private native static int loginRoomJni( ZegoUser user, String roomID,  ZegoRoomConfig config);
    private native static int loginRoomJni( ZegoUser user, String roomID,  ZegoRoomConfig config, String token);

    /**
     * Module IDs 0 to 11 that are passed with each debug and log message so native code can tag
     * its origin.
     */
    public final static class ZegoInnerModule {
        public static final int COMMON = 0;
        public static final int ENGINE = 1;
        public static final int ROOM = 2;
        public static final int PUBLISHER = 3;
        public static final int PLAYER = 4;
        public static final int MIXER = 5;
        public static final int DEVICE = 6;
        public static final int PREPROCESS = 7;
        public static final int MEDIAPLAYER = 8;
        public static final int IM = 9;
        public static final int RECORDER = 10;
        public static final int CUSTOM_VIDEO_IO = 11;
    }

    public static native String printDebugInfoJni(int level, int module, String funcName, int errorCode, Object... args);
    /**
     * Native code builds the message, and an empty result ends processing. A non-zero code in a
     * test environment with toasts enabled shows a toast. A success code stops here unless
     * enableDebugErrorAlways is set. Otherwise, with a live Handler, onDebugError delivers the
     * message. For example, a failure after destroyEngine shows no toast and reaches no listener.
     */
    public static void printDebugInfo( final ZegoDebugLevel level, int module, String funcName, int errorCode, Object... args) {
        String msg = printDebugInfoJni(level.value(), module, funcName, errorCode, args);
        if (!msg.equals("")) {
            // The toast depends only on errorCode, not on level. Callers that pass INFO with a
            // non-zero code still show one.
            if (errorCode != ZEGO_ERRCODE_SUCCESS) {
                if (mIsTestEnv && enableToastOnTestEnv) {
                    showToastMsg(msg, context);
                }
            }

            if (errorCode == ZEGO_ERRCODE_SUCCESS && !enableDebugErrorAlways) {
                return;
            }

            if (mUIHandler == null) {
                return;
            }
            onDebugError(errorCode, funcName, msg);
        }
    }

    public static void logInfo( String fileName,  String funcName, int line,  ZegoDebugLevel level,  final ZegoDebugLayer layer,
                                int module,  String format,  Object... args) {
    }

    public native static void logInfoJni( String fileName,  String funcName, int line,  int level,  int layer,
                                           int module,  String format,  Object... args);

    public native static int setTestCase(int caseID, int module, String parameter, boolean onOff);

    /**
     * The native array is copied into a list before the Handler check. The listener reads it later
     * on the main thread, and updateType is mapped by ordinal, so it must be a valid index into
     * ZegoUpdateType.values().
     */
    public static void onRoomStreamUpdate( final String roomID, final int updateType, final  ZegoStream[] streamList) {

        final ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int i = 0; i < streamList.length; ++i) {
            streamArrayList.add(streamList[i]);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The handler is read when the Runnable runs, not when it is posted. If the
                // handler is cleared or replaced in between, the event goes to whatever is set at
                // run time, or is dropped.
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList);
                }
            }
        });
    }

    /**
     * A DISCONNECTED state with a non-zero code goes through printDebugInfo at INFO level. It can
     * still toast and reach onDebugError, because those checks look at the code. extendedData is
     * parsed into JSON on the main thread.
     */
    public static void onRoomStateUpdate( final String roomID, final int state, final int errorCode, String extendedData) {
        if (state == ZegoRoomState.DISCONNECTED.value() && errorCode != ZEGO_ERRCODE_SUCCESS) {
            printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onRoomStateUpdate", errorCode);
        }
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    public static void onStreamExtraInfoUpdate(final  ZegoStream[] streamList, final int streamInfoCount, final String roomID) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                }
            }
        });
    }

    /**
     * Same shape as onRoomStreamUpdate. The user array becomes a list and updateType is mapped by
     * ordinal.
     */
    public static void onRoomUserUpdate( final String roomID, final int updateType, final  ZegoUser[] userList) {

        final ArrayList<ZegoUser> userArrayList = new ArrayList<ZegoUser>();
        for (int i = 0; i < userList.length; ++i) {
            userArrayList.add(userList[i]);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                }
            }
        });
    }

    /**
     * Mirrors the room check. A NO_PUBLISH state with an error goes to printDebugInfo before the
     * state change is posted.
     */
    public static void onPublisherStateUpdate( final String streamID, final int state, final int errorCode,  String extendedData) {
        if (state == ZegoPublisherState.NO_PUBLISH.value() && errorCode != ZEGO_ERRCODE_SUCCESS) {
            printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherStateUpdate", errorCode);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Turns native text into a JSONObject. Malformed JSON or null input prints the stack trace and
     * yields an empty object, so listeners never receive null. For example, "" fails to parse and
     * gives {}.
     */
    private static JSONObject getJsonObject(String extendedData) {
        try {
            return new JSONObject(extendedData);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * streamID is received but not forwarded, because the callback gets only the error code. The
     * same map serves both add and remove requests.
     */
    public static void onPublisherUpdateCdnUrlResult( final String streamID, final int errorCode, final int seq) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The entry is removed only when a non-null handler is found.
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoPublisherUpdateCdnUrlCallback handler = sPublisherUpdateCDNURLHandler.get(seq);
                    if (handler != null) {
                        handler.onPublisherUpdateCdnUrlResult(errorCode);
                        sPublisherUpdateCDNURLHandler.remove(seq);
                    }
                }
            }
        });
    }


    /**
     * dataLength is not forwarded. The listener receives the whole array and must use its length.
     */
    public static void onPlayerRecvSEI( final String streamID, final byte[] data, int dataLength) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerRecvSEI(streamID, data);
                }
            }
        });
    }

    /**
     * Like the CDN URL result, the entry is removed only after a non-null handler has been called.
     */
    public static void onPublisherUpdateStreamExtraInfoResult( final int errorCode, final int seq) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoPublisherSetStreamExtraInfoCallback handler = sPublisherUpdateStreamExtraInfoHandler.get(seq);
                    if (handler != null) {
                        handler.onPublisherSetStreamExtraInfoResult(errorCode);
                        sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                    }
                }
            }
        });
    }

    /**
     * The quality object is passed to the listener as received, with no copying.
     */
    public static void onPublisherQualityUpdate( final String streamID,  final ZegoPublishStreamQuality quality) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPublisherQualityUpdate(streamID, quality);
                }
            }
        });
    }

    public static void onPublisherMediaEvent( final int mediaEvent,  final int reason, final String streamID) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
            }
        });
    }

    /**
     * Delivered to the listener as onPublisherCapturedAudioFirstFrame, so the native and listener
     * names differ.
     */
    public static void onPublisherRecvAudioFirstFrame() {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPublisherCapturedAudioFirstFrame();
                }
            }
        });
    }

    /**
     * The channel arrives as an ordinal and must index into ZegoPublishChannel.values().
     */
    public static void onPublisherRecvVideoFirstFrame( final int zegoPublishChannel) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPublisherCapturedVideoFirstFrame(ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Width and height are passed unchanged, with the channel mapped by ordinal.
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height, final int channel) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPublisherVideoSizeChanged(width, height, ZegoPublishChannel.values()[channel]);
                }
            }
        });
    }

    /**
     * The info array is copied into a list before posting, the same way as the room and IM events.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infoList) {

        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int i=0; i<infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                }
            }
        });
    }

    /**
     * A NO_PLAY state with a non-zero code is reported through printDebugInfo first, matching the
     * room and publisher state handlers.
     */
    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode, String extendedData) {
        if (state == ZegoPlayerState.NO_PLAY.value() && errorCode != ZEGO_ERRCODE_SUCCESS) {
            printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerStateUpdate", errorCode);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }


    /**
     * Like the publisher version, the quality object goes to the listener unchanged.
     */
    public static void onPlayerQualityUpdate( final String streamID,  final ZegoPlayStreamQuality quality) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerQualityUpdate(streamID, quality);
                }
            }
        });
    }


    /**
     * mediaEvent is an ordinal into ZegoPlayerMediaEvent.values(). An out-of-range value throws on
     * the main thread.
     */
    public static void onPlayerMediaEvent(final String streamID, final int mediaEvent) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                }
            }
        });
    }

    /**
     * The first-frame events carry only the stream ID, and each is forwarded one-to-one on the
     * main thread.
     */
    public static void onPlayerRecvAudioFirstFrame(final String streamID) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerRecvAudioFirstFrame(streamID);
                }
            }
        });
    }

    public static void onPlayerRecvVideoFirstFrame(final String streamID) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerRecvVideoFirstFrame(streamID);
                }
            }
        });
    }

    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerRenderVideoFirstFrame(streamID);
                }
            }
        });
    }

    /**
     * Width and height are forwarded unchanged.
     */
    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onPlayerVideoSizeChanged(streamID, width, height);
                }
            }
        });
    }

    /**
     * The array is copied into a list before the Handler check, the same way as
     * onRoomStreamUpdate.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, final  ZegoStream[] streamList) {

        final ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int i = 0; i < streamList.length; ++i) {
            streamArrayList.add(streamList[i]);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }
            }
        });
    }

    /**
     * Received broadcast messages are copied into a list in native order.
     */
    public static void onIMRecvBroadcastMessage( final String roomID, final ZegoBroadcastMessageInfo[] messageList) {

        final ArrayList<ZegoBroadcastMessageInfo> messageArrayList = new ArrayList<ZegoBroadcastMessageInfo>();
        for (int i=0; i<messageList.length; i++) {
            messageArrayList.add(messageList[i]);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onIMRecvBroadcastMessage(roomID, messageArrayList);
                }
            }
        });
    }

    /**
     * fromUser is forwarded as the native object, and no list conversion is needed.
     */
    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final  String command) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                }
            }
        });
    }

    /**
     * roomID is not forwarded, while the long messageID is. The map entry is always removed, so a
     * second result with the same sequence number finds nothing.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The entry is removed even when the stored callback is null.
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoIMSendBroadcastMessageCallback callback = sIMSendBroadcastMessageHandler.get(seq);
                    if (callback != null) {
                        callback.onIMSendBroadcastMessageResult(errorCode, messageID);
                    }
                    sIMSendBroadcastMessageHandler.remove(seq);
                }
            }
        });

    }

    /**
     * Arrays.asList plus addAll copies the messages the same way the index loops do elsewhere. A
     * null array throws before the Handler check.
     */
    public static void onIMRecvBarrageMessage(final String roomID, final ZegoBarrageMessageInfo[] messageList) {

        final ArrayList<ZegoBarrageMessageInfo> messageArrayList = new ArrayList<ZegoBarrageMessageInfo>();
        messageArrayList.addAll(Arrays.asList(messageList));

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onIMRecvBarrageMessage(roomID, messageArrayList);
                }
            }
        });

    }

    /**
     * The parameter order starts with seq, unlike the other result methods, and messageID is a
     * String here but a long for broadcast results.
     */
    public static void onIMSendBarrageMessageResult(final int seq, final int errorCode, final String messageID) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoIMSendBarrageMessageCallback callback = sIMSendBarrageMessageHandler.get(seq);
                    if (callback != null) {
                        callback.onIMSendBarrageMessageResult(errorCode, messageID);
                    }
                    sIMSendBarrageMessageHandler.remove(seq);
                }
            }
        });
    }

    /**
     * roomID is unused. The callback receives only the error code, and the entry is removed
     * whether or not a callback was stored.
     */
    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoIMSendCustomCommandCallback callback = sIMSendCustomCommandHandler.get(seq);
                    if (callback != null) {
                        callback.onIMSendCustomCommandResult(errorCode);
                    }
                    sIMSendCustomCommandHandler.remove(seq);
                }
            }
        });
    }

    /**
     * state is an ordinal into ZegoRemoteDeviceState.values(), shared with the microphone handler.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRemoteCameraStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Forwarded to the listener as onRemoteMicStateUpdate, so the capitalisation differs from this
     * method's name.
     */
    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    public static void onEngineStateUpdate(int zegoEngineState) {
    }

    /**
     * It does not post through mUIHandler, which release has already cleared during destroyEngine.
     * The completion callback therefore runs on the thread that calls this method.
     */
    public static void onEngineUninitUpdate() {
        IZegoDestroyCompletionCallback mIZegoDestroyCompletionCallback = iZegoDestroyCompletionCallback;
        if (mIZegoDestroyCompletionCallback != null) {
            mIZegoDestroyCompletionCallback.onDestroyCompletion();
        }
    }

    /**
     * The captured parameters are not declared final but are never reassigned, so the anonymous
     * Runnable can still use them.
     */
    public static void onDeviceError(int errorCode, String deviceName) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onDeviceError(errorCode, deviceName);
                }
            }
        });
    }

    /**
     * The map is passed to the listener by reference, not copied.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * A single float for the local capture level, forwarded unchanged.
     */
    public static void onCapturedSoundLevelUpdate(final float soundLevel)
    {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onCapturedSoundLevelUpdate(soundLevel);
                }
            }
        });
    }

    /**
     * The float array is handed over as is, so the listener sees the same array instance.
     */
    public static void onCapturedFrequencySpectrumUpdate(final float[] frequencySpectrum)
    {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                }
            }
        });
    }

    /**
     * Per-stream spectra are forwarded as the original map.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> frequencySpectrums)
    {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrums);
                }
            }
        });
    }

    /**
     * mixerResult is parsed with getJsonObject, so bad or null text reaches the callback as an
     * empty object. The entry is removed even when no callback was stored.
     */
    public static void onMixerStartResult(final int seq, final int errorCode,  String mixerResult) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoMixerStartCallback callback = sMixerStartResultHandler.get(seq);
                    if (callback != null) {
                        callback.onMixerStartResult(errorCode, getJsonObject(mixerResult));
                    }
                    sMixerStartResultHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Same lookup-and-remove pattern as the start result, with only the error code passed on.
     */
    public static void onMixerStopResult(final int seq, final int errorCode) {
        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineJni.class) {
                    IZegoMixerStopCallback callback = sMixerStopResultHandler.get(seq);
                    if (callback != null) {
                        callback.onMixerStopResult(errorCode);
                    }
                    sMixerStopResultHandler.remove(seq);
                }
            }
        });
    }

    /**
     * The count is forwarded unchanged with its room ID.
     */
    public static void onRoomOnlineUserCountUpdate(final String roomID, final int count) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onRoomOnlineUserCountUpdate(roomID, count);
                }
            }
        });
    }

    /**
     * The argument order changes for the listener, which receives taskID first and then the copied
     * list.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {

        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int i=0; i<infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onMixerRelayCDNStateUpdate(taskID, infoArrayList);
                }
            }
        });
    }

    /**
     * Runs on the calling thread with no posting, reading the render handler once. Strides are
     * copied into a new ZegoVideoFrameParam, so its own strides array must be at least as long.
     * For example, {640, 320, 320} fills indexes 0 to 2. Format, flip mode and channel are mapped
     * by ordinal, and rotation is left at its default.
     */
    public static void onCustomVideoRenderCapturedFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides,
                                                            final int width, final int height, final int videoPixelFormat, final int videoFlipMode, final int channel) {
        IZegoCustomVideoRenderHandler customVideoRenderHandler = mCustomVideoRenderHandler;
        if (customVideoRenderHandler != null) {
            ZegoVideoFrameParam zegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                zegoVideoFrameParam.strides[i] = strides[i];
            }
            zegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            zegoVideoFrameParam.width = width;
            zegoVideoFrameParam.height = height;
            customVideoRenderHandler.onCapturedVideoFrameRawData(buffers, dataLen, zegoVideoFrameParam, ZegoVideoFlipMode.values()[videoFlipMode], ZegoPublishChannel.values()[channel]);
        }

    }

    /**
     * Same frame packing as the captured-frame path, but without flip mode or channel. The stream
     * ID identifies the source.
     */
    public static void onCustomVideoRenderRemoteFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides,
                                                          final int width, final int height, final int videoPixelFormat, final String streamID) {

        IZegoCustomVideoRenderHandler customVideoRenderHandler = mCustomVideoRenderHandler;
        if (customVideoRenderHandler != null) {
            ZegoVideoFrameParam zegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                zegoVideoFrameParam.strides[i] = strides[i];
            }
            zegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            zegoVideoFrameParam.width = width;
            zegoVideoFrameParam.height = height;
            customVideoRenderHandler.onRemoteVideoFrameRawData(buffers, dataLen, zegoVideoFrameParam, streamID);
        }
    }

    /**
     * Does nothing without a context. On the main thread it shows the toast directly, otherwise it
     * posts through mUIHandler. Any exception, including one from a null Handler, is caught, so a
     * toast failure never reaches the caller.
     */
    public static void showToastMsg(final String msg, final Context context) {
        if (context == null) {
            return;
        }
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else{
                Handler uiHandler = mUIHandler;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts the formatted message to the listener on the main thread. Like the other event
     * methods, it drops it when the Handler or the listener is missing.
     */
    public static void onDebugError( final int errorCode,  final String funcName,  final String info) {

        Handler uiHandler = mUIHandler;
        if (uiHandler == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onDebugError(errorCode, funcName, info);
                }
            }
        });
    }
}
