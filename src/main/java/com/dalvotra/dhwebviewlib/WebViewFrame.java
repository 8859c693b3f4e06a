/*
 * Wraps a WebView with a DHBridgeWebView bound to a host FragmentActivity and reports page start,
 * page finish and main-frame failures to an optional PageListener. init must run first: it stores
 * the activity and listener, allows mixed content, creates the bridge and installs the client
 * through it. registerFinishHandler, handleActivityResult and the SSL prompt all rely on what init
 * set. The client injects the bridge script after each page, blanks the view on main-frame
 * failures, sends mail, map, phone and SMS links to other apps, and asks before accepting a
 * certificate error. release detaches the view and destroys the bridge.
 */
package com.dalvotra.dhwebviewlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.landatix.DHBridgeWebView;
import com.dalvotra.ui.dialog.CommonDialog;

import java.net.HttpURLConnection;

import util.PreferenceHelper;

/**
 * 重用的WebView类
 * init()方法必须在registerFinishHandler()方法之前调用
 *
 */
public class WebViewFrame extends WebView {
    /**
     * Stays null until init has run.
     */
    public DHBridgeWebView bridge;

    private FragmentActivity activity;
    private PageListener pageListener;
    /**
     * Created once by setupWebViewClient and reused for every certificate error prompt.
     */
    private CommonDialog sslDialog;

    /**
     * onPageError fires only for main-frame failures, not for failed sub-resources.
     */
    public interface PageListener {
        void onPageError();

        void onPageStarted();

        void onPageFinished();
    }

    /**
     * 建立与js的通信桥梁
     */

    public static class JavascriptBridge {

        //用于定义js中的“android”对象中的方法
        BridgeCallback callback;

        JavascriptBridge(BridgeCallback callback) {
            this.callback = callback;
        }

        /**
         * Page script calls this as android.back(code) after addJavascriptBridge has run. Android
         * invokes it on a WebView background thread, not the UI thread. It returns the callback's
         * reply, or "success" when no callback was given.
         */
        @JavascriptInterface
        public String back(int code) {
            return callback == null ? "success" : callback.onBack(code);
        }

        @JavascriptInterface
        public String customPara(String para) {
            return callback == null ? "success" : callback.onCustomParam(para);
        }
    }

    public interface BridgeCallback {
        String onBack(int code);

        String onCustomParam(String para);
    }

    public WebViewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initWebView() {

        // Lets an HTTPS page load HTTP sub-resources.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Must come before setupWebViewClient, which installs the client through this bridge.
        bridge = new DHBridgeWebView(this, activity);

        setupWebViewClient();

    }

    /**
     * Removes this view from its parent first, then its own children, and then destroys the
     * bridge. The null check lets release run even if init never did.
     */
    public void release(){
        ViewParent parent = getParent();
        if(parent != null){
            ViewGroup group = (ViewGroup) parent;
            group.removeView(this);
        }

        removeAllViews();
        if(bridge != null){
            bridge.destroy();
        }
    }

    public void init(FragmentActivity activity, PageListener pageListener) {
        this.activity = activity;
        this.pageListener = pageListener;
        initWebView();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two bridge request codes are forwarded; any other result is ignored. init must
        // have run, because the bridge is used here.
        if (DHBridgeWebView.REQUEST_EDIT_IMAGE == requestCode || DHBridgeWebView.REQUEST_CHOOSE_FILE == requestCode) {
            bridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void addJavascriptBridge(BridgeCallback bridgeCallback) {
        // Exposes the callback to page script under the name android. The WebView makes it visible
        // only to pages loaded after this call.
        addJavascriptInterface(new JavascriptBridge(bridgeCallback), "android");
    }

    public void registerFinishHandler(Activity activity) {
        // When page script calls finish, this closes the activity passed here, which may differ
        // from the one given to init. The handler replies with null.
        bridge.registerHandler("finish", json -> {
            activity.finish();
            return null;
        });

    }

    private void setupWebViewClient() {

        // Keeps one dialog across repeated setup calls.
        if (sslDialog == null) {
            sslDialog = new CommonDialog();
        }

        bridge.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after every finished load, including the about:blank page loaded after an
                // error.
                bridge.injectJS();
                if (pageListener != null) {
                    pageListener.onPageFinished();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                if (pageListener != null) {
                    pageListener.onPageStarted();
                }

            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                // Every client certificate request continues without a certificate.
                request.ignore();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("120281", "onReceivedError");

                // A failed sub-resource is only logged. A failed main frame is replaced with a
                // blank page and reported to the listener.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    if (pageListener != null) {
                        pageListener.onPageError();
                    }

                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Example: a 404 on the main page blanks the view and calls onPageError. A 500 on
                // the main page, or a 404 on an image, is only logged.
                Log.d("120281", "onReceivedHttpError");

                // only a missing main page blanks the view, not a missing sub-resource
                if (request.isForMainFrame() && HttpURLConnection.HTTP_NOT_FOUND == errorResponse.getStatusCode()) {
                    view.loadUrl("about:blank");
                    if (pageListener != null) {
                        pageListener.onPageError();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // When the stored TRUSTED_CERTIFICATE flag is true, every certificate error is
                // accepted without a prompt. The flag reads false when it is absent.
                if (PreferenceHelper.getInstance(activity.getApplicationContext()).getBoolean("TRUSTED_CERTIFICATE", false)) {
                    handler.proceed();
                    return;
                }

                String message = activity.getString(R.string.common_ssl_error);
                // Any primary error other than the four listed keeps the generic message. The
                // continue question is then appended to whichever message was chosen.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_EXPIRED:
                        message = activity.getString(R.string.common_ssl_expired);
                        break;

                    case SslError.SSL_NOTYETVALID:
                        message = activity.getString(R.string.common_ssl_valid);
                        break;

                    case SslError.SSL_UNTRUSTED:
                        message = activity.getString(R.string.common_ssl_not_trusted);
                        break;

                    case SslError.SSL_IDMISMATCH:
                        message = activity.getString(R.string.common_ssl_mismatch);
                        break;

                    default:
                        break;
                }

                message += activity.getString(R.string.common_do_you_want_continue);

                // The dialog is shown through the host activity's fragment manager under the tag
                // SSLCertificate. The load waits until Continue calls proceed or Cancel calls
                // cancel on the handler.
                sslDialog.setTitle(activity.getString(R.string.common_ssl_error_title)).setMessage(message)
                        .setPositiveButton(activity.getString(R.string.common_continue), view1 -> proceedUntrustedCert(handler, view1)).setNegativeButton(R.string.common_cancel, view1 -> {
                    handler.cancel();
                }).show(activity.getSupportFragmentManager(), "SSLCertificate");
            }

            private void proceedUntrustedCert(SslErrorHandler handler, View view) {
                handler.proceed();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Example: a tel: link is sent as an ACTION_VIEW intent to whichever app handles
                // it, and true keeps this WebView from loading it. If no app handles it, the link
                // is logged and still consumed. Any other URL returns false and loads in this
                // view.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("smsto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("120281", "no activity for " + url);
                    }
                    return true;
                }

                return false;
            }

        });
    }

}
