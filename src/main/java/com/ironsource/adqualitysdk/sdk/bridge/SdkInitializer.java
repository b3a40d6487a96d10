package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * The SDK core's start: follows the app's activities, starts the remote config (RemoteConfigManager) and, once
 * there is a config, the networks' checks (StartChecksTask), keeps the ad listener the detected ads go to, and reports
 * the init to the bridge's init listener once the networks had their time to load (InitTimeoutTask).
 */
public final class SdkInitializer implements Processor, Initializer {
    private static SdkInitializer instance;

    private Context context;
    private String appKey;
    private ISAdQualityAdListener adListener;
    private ISAdQualityInitListener initListener;
    private SessionRegistry sessionRegistry;
    private EventReceivedListener eventListener;
    private RemoteConfig config;
    private final Settings settings = new Settings();
    private final Map<String, TaskManager> connectors = new HashMap<>();
    private final Map<String, String> errors = new HashMap<>();
    static final long CONNECTOR_LOAD_TIMEOUT_MILLIS = 3000L;

    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public final synchronized void init(Context context, String appKey, ISAdQualityInitListener initListener,
                                        ISAdQualityAdListener adListener, EventReceivedListener eventListener) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.adListener = adListener;
        this.initListener = initListener;
        this.eventListener = eventListener;
        this.sessionRegistry = new SessionRegistry();
        getReportTracker();
        ActivityHolder.getInstance().init(this.context);
        ConfigManager.getInstance().init(this.context);
        SdkHolder.getInstance().setInitializer(this);
        ConfigManager.getInstance().getGlobals().put(SdkController.NAME, SdkController.getInstance().getCommandHandler());
        TaskExecutor.executeQueued(new TaskBase() {
            @Override
            public final void execute() {
                startConfig();
            }
        });
        TaskExecutor.execute(new InitTimeoutTask(this), CONNECTOR_LOAD_TIMEOUT_MILLIS);
    }

    /** The remote config, on the SDK's queue; the networks' checks start once there is a config (StartChecksTask). */
    private void startConfig() {
        RemoteConfigManager remoteConfig = new RemoteConfigManager(ConfigManager.getInstance(),
                new Storage(this.context, RemoteConfigManager.STORAGE_NAME));
        remoteConfig.runWhenReady(() -> TaskExecutor.executeQueued(
                new StartChecksTask(this, this.context, SdkController.getInstance()::start)));
        remoteConfig.requestConfig();
    }

    final ISAdQualityInitListener getListener() {
        return initListener;
    }

    /** The scripts' JSON events, as their task managers hand them on: told to the bridge. */
    @Override
    public final void process(String name, JSONObject data) {
        if (this.eventListener != null) {
            this.eventListener.onEventReceived(data);
        }
    }

    /**
     * Starts the checks of the networks under these keys that the app holds (DetectedCheckStartTask each, its session under the
     * key), then the default network's (DefaultCheckStartTask), which runs onDone.
     */
    private void startChecks(Context context, List<String> keys, Runnable onDone) {
        for (String key : keys) {
            if (CheckRegistry.isDetected(key)) {
                this.sessionRegistry.register(key);
                TaskExecutor.executeQueued(new DetectedCheckStartTask(this, key, context, key, CheckRegistry.getAvailableChecks(key)));
            }
        }
        TaskExecutor.executeQueued(new DefaultCheckStartTask(this, context, onDone));
    }

    /** A detected network's task managers: one on each of its available checks' adapters. */
    static void connectChecks(SdkInitializer sdk, Context context, String userId, String ownerName, List checks) {
        for (Object check : checks) {
            AdNetworkInfo info = (AdNetworkInfo) check;
            TaskManager connector = newTaskManager(sdk, context, sdk.appKey, info.getConfig());
            registerConnector(sdk, context, userId, ownerName, info, connector, true, info.getConfig(), () -> { });
        }
    }

    /** A script command goes to every network's task manager. */
    @Override
    public final void dispatch(String command, List<Object> args) {
        for (TaskManager connector : connectors()) {
            connector.dispatch(command, args);
        }
    }

    private synchronized List<TaskManager> connectors() {
        return new ArrayList<>(connectors.values());
    }

    /** Starts the networks' task managers (SdkController's start). */
    final void startConnectors() {
        for (TaskManager connector : connectors()) {
            connector.init();
        }
    }

    /** Resets the networks' task managers (SdkController's stop). */
    final void stopConnectors() {
        for (TaskManager connector : connectors()) {
            TaskExecutor.executeQueued(new TaskManagerResetTask(connector));
        }
    }

    /** A network's task manager, on the current config with the SDK's settings; its events come here. */
    static TaskManager newTaskManager(SdkInitializer sdk, Context context, String appKey, AdapterBase adapter) {
        return new TaskManager(context, sdk.config, sdk.settings, sdk, adapter);
    }

    /**
     * A network's task manager is kept under its session's key and its adapter, and joins that session (SessionAttachTask); asked to start,
     * it starts now if the controller runs (else with the controller). Then onDone runs.
     */
    static void registerConnector(SdkInitializer sdk, Context context, String userId, String ownerName, AdNetworkInfo info,
                             TaskManager connector, boolean start, AdapterBase adapter, Runnable onDone) {
        synchronized (sdk) {
            sdk.connectors.put(userId + "#" + System.identityHashCode(adapter), connector);
        }
        TaskExecutor.executeQueued(new SessionAttachTask(sdk.sessionRegistry, userId, connector, start));
        if (start && SdkController.getInstance().isStarted()) {
            connector.init();
        }
        onDone.run();
    }

    static void startChecksFor(SdkInitializer sdk, Context context, List<String> keys, Runnable onDone) {
        sdk.startChecks(context, keys, onDone);
    }

    /** The config the networks' task managers start with. */
    static void setStartConfig(SdkInitializer sdk, RemoteConfig config) {
        sdk.config = config;
    }

    static SessionRegistry sessionRegistryOf(SdkInitializer sdk) {
        return sdk.sessionRegistry;
    }

    static Map<String, String> errorsOf(SdkInitializer sdk) {
        return sdk.errors;
    }

    /** A new config: the controller starts or stops as it says. */
    static void applyConfigChange(SdkInitializer sdk) {
        SdkController.getInstance().applyConfig();
    }

    /** An ad shown in the app: handed to the ad listener. */
    public final void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
        if (this.adListener != null) {
            this.adListener.adDisplayed(adUnitId, adType);
        }
    }

    public final void adClosed(String adUnitId, ISAdQualityAdType adType) {
        if (this.adListener != null) {
            this.adListener.adClosed(adUnitId, adType);
        }
    }

    private ReportTracker reportTracker;
    private MediationRevenueReporter revenueReporter;

    /** The SDK's reports (and crash handler), started with the SDK's init. */
    public final synchronized ReportTracker getReportTracker() {
        if (reportTracker == null) {
            reportTracker = new ReportTracker(context, appKey);
        }
        return reportTracker;
    }

    public final synchronized MediationRevenueReporter getRevenueReporter() {
        if (revenueReporter == null) {
            revenueReporter = new MediationRevenueReporter(this);
        }
        return revenueReporter;
    }

    /** The fields every report carries: the app key and the SDK version. */
    final JSONObject getCommonFields() {
        JSONObject fields = new JSONObject();
        try {
            fields.put("appKey", appKey);
            fields.put("sdkVersion", com.ironsource.adqualitysdk.sdk.IronSourceAdQuality.getSDKVersion());
        } catch (org.json.JSONException e) {
        }
        return fields;
    }

    // No extra report fields are set in the app.
    final JSONObject getExtraFields() {
        return new JSONObject();
    }
}
