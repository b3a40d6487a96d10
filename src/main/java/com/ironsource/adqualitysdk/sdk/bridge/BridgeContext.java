package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The context a script runs in: its id, its global scope and the JSON data its functions share. A task of the
 * task manager is one: its chain of config entries holds the functions its events run.
 */
public final class BridgeContext {
    private final String id;
    private final ScriptScope environment;
    private JSONObject jsonData;
    private final JSONObject extras = new JSONObject();
    private final List<JsonProcessor> processors = new CopyOnWriteArrayList<>();
    private Processor processor;
    private MethodFinder chain;
    private TaskManager taskManager;
    private LifecycleEventReporter lifecycleListener;
    private ActivityMonitor visibilityMonitor;

    public BridgeContext(String id) {
        this.id = id;
        this.environment = new ScriptScope(null);
    }

    // A task of the task manager: its scope is forked from the config's global one, and it follows the activities
    // its chain names (every lifecycle call, and the app's coming to the foreground or going to the background).
    public BridgeContext(TaskManager taskManager, Processor processor, AdapterBase adapter, MethodFinder chain,
                         ScriptScope loader) {
        this.id = chain.getName();
        this.environment = new ScriptScope(loader);
        this.taskManager = taskManager;
        this.processor = processor;
        this.chain = chain;
        List<String> names = chain.getNames();
        this.lifecycleListener = new LifecycleEventReporter(this, names);
        ActivityHolder.getInstance().addListener(lifecycleListener);
        this.visibilityMonitor = new ActivityMonitor(new ActivityCallbacks(this, names));
    }

    static ScriptScope scopeOf(BridgeContext context) {
        return context.environment;
    }

    // Whether the activity is one the names pick (all activities when there are none).
    static boolean canSend(Activity activity, List<String> names) {
        return names.isEmpty() || names.contains(activity.getClass().getName());
    }

    static boolean isActivityPicked(Activity activity, List<String> names) {
        return canSend(activity, names);
    }

    // Runs the function of the context's chain that the event names, with the event's arguments. The callers deliver
    // an event on their own thread (onCaller) and again from the SDK's queue or the main thread (onMain).
    static void postEvent(BridgeContext context, String event, boolean onCaller, boolean onMain, List<?> args) {
        BridgeInvoker handler = context.chain != null ? context.chain.findNamedEntry(event) : null;
        if (handler != null) {
            handler.invoke(context.environment, context, args);
        }
    }

    static void postChainEvent(BridgeContext context, String event, boolean onCaller, boolean onMain, List<?> args) {
        postEvent(context, event, onCaller, onMain, args);
    }

    // Runs the task on the main thread, or else on the SDK's queue.
    static void runOnMainOrQueue(BridgeContext context, Task task, boolean onMain) {
        if (onMain) {
            TaskExecutor.post(task);
        } else {
            TaskExecutor.executeQueued(task);
        }
    }

    public final String getId() {
        return id;
    }

    public final String getLogTag() {
        return id;
    }

    public final String getTag() {
        return id;
    }

    public final ScriptScope getEnvironment() {
        return environment;
    }

    public final JSONObject getJsonData() {
        return jsonData;
    }

    public final void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final TaskManager getTaskManager() {
        return taskManager;
    }

    // The values of the ad the task runs for (its click URL and the like).
    public final TaskManager getAdContext() {
        return taskManager;
    }

    public final Context getContext() {
        return taskManager.getAppContext();
    }

    public final MethodFinder getChain() {
        return chain;
    }

    public final void addProcessor(JsonProcessor jsonProcessor) {
        processors.add(jsonProcessor);
    }

    // The scripts' JSON event goes through the context's processors (one may drop it) to the task manager's processor.
    public final void sendJson(String name, JSONObject data) {
        for (JsonProcessor jsonProcessor : processors) {
            data = jsonProcessor.process(name, data);
            if (data == null) {
                return;
            }
        }
        if (processor != null) {
            processor.process(name, data);
        }
    }

    // A command the task manager hands to all its tasks: an event for the context's functions.
    public final void handle(String command, List<Object> args) {
        postEvent(this, command, true, false, args);
    }

    // The task ends (TaskManager.reset): it no longer follows the activities.
    public final void execute() {
        if (lifecycleListener != null) {
            ActivityHolder.getInstance().removeListener(lifecycleListener);
            visibilityMonitor.release();
        }
    }
}
