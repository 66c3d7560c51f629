/*
 * Fetches geolocation data for the device's public IP as JSON with an HTTP GET on a background
 * thread and passes a GeoInfo to a ResultCallback from onPostExecute. The belladex.geo system
 * property can override the endpoint. A network failure gives null. A malformed or partial
 * response gives a GeoInfo with fields set only up to the first missing key.
 */
package com.belladex.network;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeoLookupTask extends AsyncTask {
    private ResultCallback callback;

    public GeoLookupTask(ResultCallback callback) {
        this.callback = callback;
    }

    private GeoInfo fetchGeo() {

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(System.getProperty("belladex.geo", "http://ip-api.com/json"));
            urlConnection = (HttpURLConnection) url.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            // Lines are joined with no separator before the whole body is parsed as JSON.
            String result = "";
            String buf;
            while ((buf = in.readLine()) != null) {
                result += buf;
            }
            return parseGeo(result);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * getString throws on a missing key, so later fields stay null: a response without "country"
     * sets city but leaves country and query null, and non-JSON text leaves all three null.
     */
    private GeoInfo parseGeo(String responseString) {
        GeoInfo geoInfo = new GeoInfo(this);
        try {
            JSONObject json = new JSONObject(responseString);
            geoInfo.city = json.getString("city");
            geoInfo.country = json.getString("country");
            geoInfo.query = json.getString("query");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return geoInfo;
    }

    protected final Object doInBackground(Object... params) {
        return fetchGeo();
    }

    protected final void onPostExecute(Object geo) {
        super.onPostExecute(geo);
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onResult(geo);
        }
    }
}
