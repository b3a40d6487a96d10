package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

// A web view client made by the script: each finished page calls the script's function with (this client, the web
// view, the url) and the script's arguments, at once or from a task.
final class ScriptWebViewClient extends WebViewClient {
    private final List args;
    private final boolean syncDispatch;
    private final BridgeInvoker invoker;
    private final ScriptScope env;
    private final BridgeContext bridgeContext;

    ScriptWebViewClient(WebViewEventCommands commands, List args, boolean syncDispatch, BridgeInvoker invoker, ScriptScope environment, BridgeContext bridgeContext) {
        this.args = args;
        this.syncDispatch = syncDispatch;
        this.invoker = invoker;
        this.env = environment;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        final List arguments = WebViewEventCommands.mergeArgs(args, new Object[]{this, view, url});
        if (syncDispatch) {
            invoker.invoke(env, bridgeContext, arguments);
            return;
        }
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                invoker.invoke(env, bridgeContext, arguments);
            }
        });
    }
}
