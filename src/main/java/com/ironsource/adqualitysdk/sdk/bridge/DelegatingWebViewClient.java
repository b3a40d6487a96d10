package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks;

import java.util.List;

public class DelegatingWebViewClient extends WebViewClient implements CommandHandler, WebViewClientProvider{

    static long classId = 4060033960L;
private WebViewClient webViewClient;
    private WebViewClient delegate;

    public DelegatingWebViewClient(WebViewClient webViewClient, WebViewClient delegate) {
        this.webViewClient = webViewClient;
        this.delegate = delegate;
    }

    @Override
    public final WebViewClient getWebViewClient() {
        return webViewClient;
    }

    private Object getDelegate() {
        return delegate;

    }

    private boolean isWrappingCustomClient() {
        return this.webViewClient != null && !this.webViewClient.getClass().equals(WebViewClient.class);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        return dispatchOverrideUrl(view, url, false);
    }

    private boolean dispatchOverrideUrl(WebView view, final String url, boolean isStack) {
        boolean handled = false;
        try {

            if (delegate.shouldOverrideUrlLoading(view, url) || isStack) {
                if(webViewClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient)webViewClient).dispatchOverrideUrl(view, url, true);
                }
                return true;
            }
        }
        catch (Throwable throwable) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BridgeErrorLogger.log(decryptString(TextUtils.getOffsetBefore("", 0) + 127, null, null, "").intern(), decryptPairString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 100), "", TextUtils.indexOf("", "") + 50).intern(), throwable, false);
        }
        if (isWrappingCustomClient()) {
            
            try {
                handled = webViewClient.shouldOverrideUrlLoading(view, url);
            }
            catch (Throwable throwable) {
                BridgeErrorLogger.log(decryptString((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, null, "").intern(), decryptPairString((byte) (124 - Gravity.getAbsoluteGravity(0, 0)), "", 52 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), throwable, false);
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        else {
        return super.shouldOverrideUrlLoading(view, url);
    }
        return handled;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return dispatchOverrideRequest(webView, request, false);
    }

    private boolean dispatchOverrideRequest(WebView webView, WebResourceRequest request, boolean isStack) {
        try  {
            if (delegate.shouldOverrideUrlLoading(webView, request) || isStack) {
                if (webViewClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient)webViewClient).dispatchOverrideRequest(webView, request, true);
                }
                return true;
            }
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(126 - MotionEvent.axisFromString(""), null, null, "").intern(), decryptString(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            try {
                return webViewClient.shouldOverrideUrlLoading(webView, request);
            }
            catch(Throwable throwable) {
                BridgeErrorLogger.log(decryptString(127 - KeyEvent.normalizeMetaState(0), null, null, "").intern(), decryptString((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null, "").intern(), throwable, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    private void onPageStartedInternal(WebView webView, final String url, final Bitmap icon) {
        try {
            delegate.onPageStarted(webView, url, icon);
        }
        catch(Throwable throwable) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BridgeErrorLogger.log(decryptString(TextUtils.getOffsetBefore("", 0) + 127, null, null, "").intern(), decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onPageStarted(webView, url, icon);
        }
        else {
            super.onPageStarted(webView, url, icon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, final String url) {
        try  {
            delegate.onPageFinished(webView, url);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern(), decryptPairString((byte) (TextUtils.indexOf("", '0', 0) + 12), "", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 35).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onPageFinished(webView, url);
        }
        else {
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, final String url) {
        try  {
            delegate.onLoadResource(webView, url);
        }
        catch(Throwable throwable) {
            long uptimeMillis = SystemClock.uptimeMillis();
            BridgeErrorLogger.log(decryptString(Color.red(0) + 127, null, null, "").intern(), decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onLoadResource(webView, url);
        }
        else {
            super.onLoadResource(webView, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            delegate.shouldInterceptRequest(webView, url);
        }
        catch(Throwable throwable) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BridgeErrorLogger.log(decryptString(126 - ExpandableListView.getPackedPositionChild(0L), null, null, "").intern(), decryptString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            return webViewClient.shouldInterceptRequest(webView, url);
        }
        else {
            return super.shouldInterceptRequest(webView, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        try  {
            delegate.shouldInterceptRequest(webView, request);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(-16777089 - Color.rgb(0, 0, 0), null, null, "").intern(), decryptString(TextUtils.indexOf("", '0') + 128, null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            return webViewClient.shouldInterceptRequest(webView, request);
        }
        else {
            return super.shouldInterceptRequest(webView, request);
        }
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        try  {
            delegate.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
        catch(Throwable throwable) {
            long uptimeMillis = SystemClock.uptimeMillis();
            BridgeErrorLogger.log(decryptString(TextUtils.indexOf("", "", 0) + 127, null, null, "").intern(), decryptString(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
        else {
            super.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView webView, final int errorCode, final String description, final String failingUrl) {
        try {
            delegate.onReceivedError(webView, errorCode, description, failingUrl);
        }
        catch(Throwable throwable) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long uptimeMillis = SystemClock.uptimeMillis();
            BridgeErrorLogger.log(decryptString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null, null, "").intern(), decryptPairString((byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 79), "", 37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedError(webView, errorCode, description, failingUrl);
        }
        else {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        try {
            delegate.onFormResubmission(webView, dontResend, resend);
        }
        catch(Throwable throwable){
            BridgeErrorLogger.log(decryptString(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null, "").intern(), decryptString(126 - ImageFormat.getBitsPerPixel(0), null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onFormResubmission(webView, dontResend, resend);
        }
        else {
            super.onFormResubmission(webView, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        try {
            delegate.doUpdateVisitedHistory(webView, url, isReload);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(127 - TextUtils.getCapsMode("", 0, 0), null, null, "").intern(), decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(webView, url, isReload);
        }
        else {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        try {
            delegate.onReceivedSslError(webView, handler, error);
        }
        catch(Throwable throwable) {
            float minVolume = AudioTrack.getMinVolume();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BridgeErrorLogger.log(decryptString(127 - (android.os.Process.myPid() >> 22), null, null, "").intern(), decryptPairString((byte) (97 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "", 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedSslError(webView, handler, error);
        }
        else {
            super.onReceivedSslError(webView, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
        try {
            delegate.onReceivedClientCertRequest(webView, request);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, null, "").intern(), decryptPairString((byte) (99 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", KeyEvent.normalizeMetaState(0) + 48).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedClientCertRequest(webView, request);
        }
        else {
            super.onReceivedClientCertRequest(webView, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        try {
            delegate.onReceivedHttpAuthRequest(webView, handler, host, realm);
        }
        catch(Throwable throwable) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BridgeErrorLogger.log(decryptString(android.os.Process.getGidForName("") + 128, null, null, "").intern(), decryptPairString((byte) (114 - TextUtils.indexOf("", "")), "", 47 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(webView, handler, host, realm);
        }
        else {
            super.onReceivedHttpAuthRequest(webView, handler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        try {
            delegate.shouldOverrideKeyEvent(webView, event);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(126 - ExpandableListView.getPackedPositionChild(0L), null, null, "").intern(), decryptPairString((byte) (47 - KeyEvent.keyCodeFromString("")), "", 43 - TextUtils.indexOf("", "", 0)).intern(), throwable, false);
        }
        if(webViewClient != null) {
            return webViewClient.shouldOverrideKeyEvent(webView, event);
        }
        else {
            return super.shouldOverrideKeyEvent(webView, event);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        try {
            delegate.onUnhandledKeyEvent(webView, event);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(127 - (ViewConfiguration.getTouchSlop() >> 8), null, null, "").intern(), decryptPairString((byte) (105 - View.MeasureSpec.makeMeasureSpec(0, 0)), "", 40 - TextUtils.indexOf("", "")).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(webView, event);
        }
        else {
            super.onUnhandledKeyEvent(webView, event);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        try {
            delegate.onScaleChanged(webView, oldScale, newScale);
        }
        catch(Throwable throwable) {
            BridgeErrorLogger.log(decryptString(127 - View.resolveSize(0, 0), null, null, "").intern(), decryptPairString((byte) (72 - (ViewConfiguration.getScrollBarSize() >> 8)), "", (ViewConfiguration.getEdgeSlop() >> 16) + 35).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onScaleChanged(webView, oldScale, newScale);
        }
        else {
            super.onScaleChanged(webView, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, final String account, final String args) {
        try {
            delegate.onReceivedLoginRequest(webView, realm, account, args);
        }
        catch(Throwable throwable) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            BridgeErrorLogger.log(decryptString(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern(), decryptPairString((byte) (13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), "", 43 - View.getDefaultSize(0, 0)).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedLoginRequest(webView, realm, account, args);
        }
        else {
            super.onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, final String url) {
        try {
            delegate.onPageCommitVisible(webView, url);
        }
        catch(Throwable throwable) {
            long uptimeMillis = SystemClock.uptimeMillis();
            BridgeErrorLogger.log(decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null, null, "").intern(), decryptString(126 - MotionEvent.axisFromString(""), null, null, "").intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onPageCommitVisible(webView, url);
        }
        else {
            super.onPageCommitVisible(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        try {
            delegate.onReceivedError(webView, request, error);
        }
        catch(Throwable throwable) {
            float maxVolume = AudioTrack.getMaxVolume();
            BridgeErrorLogger.log(decryptString(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, null, "").intern(), decryptPairString((byte) (TextUtils.indexOf("", '0', 0) + 81), "", View.combineMeasuredStates(0, 0) + 36).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedError(webView, request, error);
        }
        else {
            super.onReceivedError(webView, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, final WebResourceResponse errorResponse) {
        try {
            delegate.onReceivedHttpError(webView, request, errorResponse);
        }
        catch(Throwable throwable) {
            byte key = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 109);
            float length = PointF.length(0.0F, 0.0F);
            BridgeErrorLogger.log(decryptString(View.MeasureSpec.getMode(0) + 127, null, null, "").intern(), decryptPairString(key, "", 40 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), throwable, false);
        }
        if(webViewClient != null) {
            webViewClient.onReceivedHttpError(webView, request, errorResponse);
        }
        else {
            super.onReceivedHttpError(webView, request, errorResponse);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        try {
            delegate.onRenderProcessGone(webView, detail);
        }
        catch(Throwable th) {
            BridgeErrorLogger.log(decryptString(TextUtils.getOffsetAfter("", 0) + 127, null, null, "").intern(), decryptString(KeyEvent.keyCodeFromString("") + 127, null, null, "").intern(), th, false);
        }
        if(webViewClient != null) {
            return webViewClient.onRenderProcessGone(webView, detail);
        }
        else {
            return true;
        }
    }

    @Override
    public final Object invoke(String command, List<Object> args, CommandCallback commandCallback) {
        switch(command.hashCode()) {
            case 381550901:
                if (command.equals(decryptPairString((byte) (-16777208 - Color.rgb(0, 0, 0)), "", 23 - (android.os.Process.myTid() >> 22)).intern())) {
                    return getWebViewClient();
                }
                break;
            case 368095040:
                if (command.equals(decryptPairString((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 68), "", 18 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return getDelegate();
                }
                break;
        }
        return null;
    }
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static int charOffset = 274;
    private static char[] charTable = {};
    private static char gridSize = '\u0007';
    private static char[] pairTable = {};
    // Decodes a string by reversed lookup in the character table.
    private static String decryptString(int offset, int[] codes, String charSource, String byteSource) {
        try {
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            synchronized (CipherState.lock) {
                char[] table = charTable;
                int shift = charOffset;
                char[] decoded;
                if (useByteInput) {
                    decoded = new char[CipherState.length = bytes.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        decoded[CipherState.index] = (char) (table[bytes[CipherState.length - 1 - CipherState.index] + offset] - shift);
                        CipherState.index++;
                    }
                } else {
                    if (useCharInput) {
                        decoded = new char[CipherState.length = chars.length];
                        CipherState.index = 0;
                        while (CipherState.index < CipherState.length) {
                            decoded[CipherState.index] = (char) (table[chars[CipherState.length - 1 - CipherState.index] - offset] - shift);
                            CipherState.index++;
                        }
                    } else {
                        decoded = new char[CipherState.length = codes.length];
                        CipherState.index = 0;
                        while (CipherState.index < CipherState.length) {
                            decoded[CipherState.index] = (char) (table[codes[CipherState.length - 1 - CipherState.index] - offset] - shift);
                            CipherState.index++;
                        }
                    }
                }
                return new String(decoded);
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }
    // Decodes a string two characters at a time using a square substitution grid.
    private static String decryptPairString(byte shift, String drivesList, int counter) {
        char[] chars = (char[]) (drivesList != null ? drivesList.toCharArray()
                : drivesList);
        synchronized (PairCipherState.lock) {
            char[] chars2 = pairTable;
            char size = gridSize;
            char[] decoded = new char[counter];
            if (counter % 2 != 0)
                decoded[--counter] = (char) (chars[counter] - shift);
            if (counter > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < counter) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = chars2[firstIndex];
                            decoded[PairCipherState.index + 1] = chars2[secondIndex];
                        } else {
                            if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                                int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                decoded[PairCipherState.index] = chars2[firstIndex];
                                decoded[PairCipherState.index + 1] = chars2[secondIndex];
                            } else {
                                int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                                int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                                decoded[PairCipherState.index] = chars2[firstIndex];
                                decoded[PairCipherState.index + 1] = chars2[secondIndex];
                            }
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            return new String(decoded);
        }
    }
    public long $_getClassId() {
        return classId;
    }
	@Override
	public void onPageStarted(WebView webView, final String url, final Bitmap icon) {
		// Subclasses report a different class id and skip the hook here.
		if ($_getClassId() != classId) {
			onPageStartedInternal(webView, url, icon);
			return;
		}
		WebViewClientSwazzledHooks._preOnPageStarted(webView, url, icon);
		onPageStartedInternal(webView, url, icon);
	}

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
