package br.com.landalia.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.landalia.activities.PlayerActivity;

import agenda.AgendaFragment;

import listeners.TagListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerWebView extends WebView {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Static, so every instance shares one listener, and the latest setCallback call replaces it
     * for all of them.
     */
    private static TagListener callback;

    public PlayerWebView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        initSettings();
    }

    public static final TagListener getCallback() {
        return callback;
    }

    private final void initSettings() {
        getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this lays the page out at its full width and zooms it
        // out to fit the view.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new PlayerWebViewClient());
    }

    public final void setCallback(PlayerActivity playerActivity) {
        Intrinsics.checkNotNullParameter(playerActivity, "activity");
        callback = playerActivity;
    }

    public final void setCallback(AgendaFragment agendaFragment) {
        Intrinsics.checkNotNullParameter(agendaFragment, "fragment");
        callback = agendaFragment;
    }

    public static final class Companion {
        private Companion() {
        }

        public final TagListener getCallback() {
            return PlayerWebView.getCallback();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class PlayerWebViewClient extends WebViewClient {
        public PlayerWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(str, "url");
            super.onPageFinished(webView, str);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Simulated tap in the middle of the view once the page has loaded
            float left = ((float) webView.getLeft()) + (webView.getWidth() / 2);
            // Integer halving: a 1081x600 view at (0,0) gets its tap at (540, 300).
            float top = ((float) webView.getTop()) + (webView.getHeight() / 2);
            // Both events share downTime, so they form one gesture. The up event comes 2 ms after
            // the down event.
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, 100 + uptimeMillis, 0, left, top, 0);
            Intrinsics.checkNotNullExpressionValue(obtain, "obtain(downTime, downTim\u2026ent.ACTION_DOWN, x, y, 0)");
            // 2 is InputDevice.SOURCE_CLASS_POINTER.
            obtain.setSource(2);
            MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis, 100 + uptimeMillis + 2, 1, left, top, 0);
            Intrinsics.checkNotNullExpressionValue(obtain2, "obtain(downTime, downTim\u2026Event.ACTION_UP, x, y, 0)");
            obtain2.setSource(2);
            webView.dispatchTouchEvent(obtain);
            webView.dispatchTouchEvent(obtain2);
            Companion companion = PlayerWebView.Companion;
            TagListener callback = companion.getCallback();
            Intrinsics.checkNotNull(callback);
            // The tap is sent before the listener hears of the load. The view's tag identifies it
            // to the listener, so each instance needs a tag set.
            callback.onPageFinished(webView.getTag().toString());
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            Companion companion = PlayerWebView.Companion;
            TagListener callback = companion.getCallback();
            Intrinsics.checkNotNull(callback);
            Intrinsics.checkNotNull(webView);
            callback.onPageStarted(webView.getTag().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Returning false lets this WebView load every navigation itself.
            return false;
        }
    }

    public PlayerWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        Intrinsics.checkNotNull(context);
        initSettings();
    }
}
