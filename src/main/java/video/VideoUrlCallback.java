/*
 * Receives either the resolved streams or the error that stopped the lookup.
 */
package video;

/** Result of VideoUrlFetcher.fetch; called on the fetcher's background thread. */
public interface VideoUrlCallback {
    void onSuccess(VideoInfo video);

    void onFailure(Throwable throwable);
}
