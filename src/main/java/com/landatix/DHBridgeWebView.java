package com.landatix;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.android.business.common.CommonModuleProxy;
import com.dalvotra.base.business.BusinessException;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

/**
 * The bridge between a page and the app: the page calls a handler that the app registers by name, through the
 * JavaScript object "DHBridge", and gets the handler's answer; the app calls the page's handlers through
 * callJsHandler.
 */
public class DHBridgeWebView {
    public static final int REQUEST_EDIT_IMAGE = 665;
    public static final int REQUEST_CHOOSE_FILE = 666;
    private static final String TAG = "DHBridgeWebView";

    /**
     * A handler of the app that the page calls; its answer goes back to the page as text.
     */
    public interface BridgeHandler {
        Object handle(String payload);
    }

    private final WebView webView;
    private final FragmentActivity activity;
    private final Map<String, BridgeHandler> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ValueCallback<Uri[]> fileCallback;

    public DHBridgeWebView(WebView webView, FragmentActivity activity) {
        this.webView = webView;
        this.activity = activity;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "DHBridgeNative");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_CHOOSE_FILE);
                return true;
            }
        });
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /**
     * The page's entry point: runs the app's handler of that name on the main thread and answers its result. Only a
     * page of the platform's own address reaches the handlers; another site's page gets no answer.
     */
    @JavascriptInterface
    public String callHandler(String name, String payload) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            Log.w(TAG, "no handler " + name);
            return null;
        }
        FutureTask<Object> task = new FutureTask<>(() -> isPlatformPage(webView.getUrl()) ? handler.handle(payload) : null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
        try {
            Object result = task.get();
            return result == null || result instanceof kotlin.Unit ? null : String.valueOf(result);
        } catch (Exception e) {
            Log.e(TAG, "handler " + name + " failed", e);
            return null;
        }
    }

    private static boolean isPlatformPage(String url) throws BusinessException {
        String domain = CommonModuleProxy.getInstance().getEnvironmentInfo().getServerDomain();
        return url != null && (url.equals(domain) || url.startsWith(domain + "/"));
    }

    /**
     * Calls the page's handler of that name with data; callback gets the page's answer.
     */
    public void callJsHandler(String name, String data, ValueCallback<String> callback) {
        String script = "window.DHBridge && window.DHBridge._handleMessage(" + JSONObject.quote(name) + ", "
                + JSONObject.quote(data == null ? "" : data) + ")";
        mainHandler.post(() -> webView.evaluateJavascript(script, callback));
    }

    /**
     * Gives the loaded page its "DHBridge" object: callHandler(name, data) reaches the app's handlers, and the
     * page registers its own handlers for callJsHandler.
     */
    public void injectJS() {
        webView.evaluateJavascript("(function(){if(window.DHBridge)return;var h={};window.DHBridge={"
                + "callHandler:function(n,d){return DHBridgeNative.callHandler(n,typeof d==='string'?d:JSON.stringify(d));},"
                + "registerHandler:function(n,f){h[n]=f;},"
                + "_handleMessage:function(n,d){return h[n]?h[n](d):undefined;}};"
                + "document.dispatchEvent(new Event('DHBridgeReady'));})();", null);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    public void destroy() {
        handlers.clear();
        webView.removeJavascriptInterface("DHBridgeNative");
        webView.destroy();
    }
}
