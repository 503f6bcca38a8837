package br.com.landalia.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.landalia.activities.PlayerActivity;

import agenda.AgendaFragment;

import listeners.TagListener;

public final class PlayerWebView extends WebView {
    /**
     * Static, so one listener is shared by every PlayerWebView and the latest setCallback call
     * from any instance replaces it for all; it must be set before a page loads, since both page
     * events call it.
     */
    private static TagListener callback;

    public PlayerWebView(Context context) {
        super(context);
        initSettings();
    }

    /**
     * Both constructors call this, so inflated and code-created views get the same
     * JavaScript-enabled, wide-viewport, scrollbar-free setup and the same client.
     */
    private final void initSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new PlayerWebViewClient());
    }

    /**
     * Either overload swaps the shared listener for all instances.
     */
    public final void setCallback(PlayerActivity playerActivity) {
        callback = playerActivity;
    }

    public final void setCallback(AgendaFragment agendaFragment) {
        callback = agendaFragment;
    }

    private static final class PlayerWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Simulated tap in the middle of the view once the page has loaded
            float x = ((float) webView.getLeft()) + (webView.getWidth() / 2);
            float y = ((float) webView.getTop()) + (webView.getHeight() / 2);
            // The down event is stamped 100 ms after downTime and the up event 102 ms after, so
            // the pair dispatches as one short tap.
            MotionEvent downEvent = MotionEvent.obtain(uptimeMillis, 100 + uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0);
            downEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            MotionEvent upEvent = MotionEvent.obtain(uptimeMillis, 100 + uptimeMillis + 2, MotionEvent.ACTION_UP, x, y, 0);
            upEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            webView.dispatchTouchEvent(downEvent);
            webView.dispatchTouchEvent(upEvent);
            // The view's tag is turned into a string to tell the listener which player this is, so
            // a tag must be set on the view.
            callback.onPageFinished(webView.getTag().toString());
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            callback.onPageStarted(webView.getTag().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Returning false keeps every navigation inside this WebView.
            return false;
        }
    }

    public PlayerWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initSettings();
    }
}
