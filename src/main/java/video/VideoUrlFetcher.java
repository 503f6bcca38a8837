/*
 * Turns a video page URL into its map of stream URLs keyed by quality. fetch starts a thread that
 * builds the config URL from the page's last path segment, downloads and parses the config JSON,
 * and hands either the result or any exception to the callback. The shared instance holds no
 * state, so concurrent fetches do not interact.
 */
package video;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Resolves a video page URL (https://host/123456) to its progressive stream URLs by reading the
 * host's player configuration (https://host/video/123456/config, JSON with
 * request.files.progressive[] entries holding quality and url).
 */
public final class VideoUrlFetcher {
    private static final VideoUrlFetcher INSTANCE = new VideoUrlFetcher();

    public static VideoUrlFetcher getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the configuration on a background thread and answers there. A password, when given,
     * goes with the request as its password query parameter.
     */
    public void fetch(final String url, final String password, final VideoUrlCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception thrown by onSuccess itself is also caught and passed to
                    // onFailure.
                    callback.onSuccess(new VideoInfo(readStreams(configUrl(url, password))));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        }).start();
    }

    private static URL configUrl(String pageUrl, String password) throws IOException {
        URL page = new URL(pageUrl);
        String path = page.getPath();
        // Dropping one trailing slash makes a path of /123456/ give the id 123456 rather than an
        // empty string; the config path is then /video/123456/config.
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        String file = "/video/" + id + "/config";
        if (password != null) {
            file += "?password=" + URLEncoder.encode(password, "UTF-8");
        }
        // Keeps the page's scheme, host and port; a port of -1, meaning none was given, makes the
        // URL use the scheme's default.
        return new URL(page.getProtocol(), page.getHost(), page.getPort(), file);
    }

    private static Map<String, String> readStreams(URL config) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) config.openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException, which fetch turns into onFailure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + config);
            }
            JSONArray progressive = new JSONObject(readAll(connection.getInputStream()))
                    .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            // LinkedHashMap keeps the config's order; a repeated quality keeps its first position
            // but takes the later url. Missing keys throw JSONException, which is also reported
            // through onFailure.
            Map<String, String> streams = new LinkedHashMap<>();
            for (int i = 0; i < progressive.length(); i++) {
                JSONObject file = progressive.getJSONObject(i);
                streams.put(file.getString("quality"), file.getString("url"));
            }
            return streams;
        } finally {
            // Runs on success and on every failure, after the body is read.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps a multi-byte UTF-8 character
            // intact even when it is split across two reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
