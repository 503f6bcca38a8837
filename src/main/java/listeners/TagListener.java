/*
 * Page-load start and finish callbacks, identified by the loading view's tag.
 */
package listeners;

/** Told by PlayerWebView when the page of the view with this tag starts and finishes loading. */
public interface TagListener {
    void onPageStarted(String tag);

    void onPageFinished(String tag);
}
