/*
 * Downloads the app's zone configuration with an HTTP GET on a background thread and hands the
 * parsed ZoneConfig to a ResultCallback from onPostExecute. The server base comes from the
 * belladex.server system property, with a built-in default. The query carries the app id, version
 * "1.2" and the platform, and any network failure gives a null result.
 */
package com.belladex.network;

import android.os.AsyncTask;

import com.belladex.adapters.AdManager;
import com.belladex.manager.ZoneConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;

public final class ConfigFetchTask extends AsyncTask {
    private String appId;
    private ResultCallback callback;

    public ConfigFetchTask(String appId, ResultCallback callback) {
        this.appId = appId;
        this.callback = callback;
    }

    private ZoneConfig fetchConfig() {
        HttpURLConnection urlConnection = null;
        try {
            // For appId "my app" the query becomes appId=my+app&ver=1.2&platform=android, appended
            // after /getConfig?.
            URL url = new URL(System.getProperty("belladex.server", "https://api.belladex.com") + "/getConfig?" + buildConfigUrl(appId, "1.2"));
            urlConnection = (HttpURLConnection) url.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            // Lines are joined with no separator, so ZoneConfig.parse gets the whole body as one
            // string without line breaks.
            String result = "";
            String buf;
            while ((buf = in.readLine()) != null) {
                result += buf;
            }
            return ZoneConfig.parse(result);
        } catch (UnknownHostException e) {
            AdManager.logDebug("Unable to connect to BellaDex servers. Please check if your device is connected to the Internet and you have <uses-permission android:name=\"android.permission.INTERNET\" /> added to your AndroidManifest.xml");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and failure alike, so the connection is released either way.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Both values are URL-encoded so that spaces or & in the app id cannot break the query string.
     */
    private static String buildConfigUrl(String placementId, String version) {
        String url = null;
        try {
            url = String.format("appId=%s&ver=%s&platform=android", URLEncoder.encode(placementId, "UTF-8"), URLEncoder.encode(version, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    protected final Object doInBackground(Object... params) {
        return fetchConfig();
    }

    protected final void onPostExecute(Object config) {
        super.onPostExecute(config);
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onResult(config);
        }
    }
}
