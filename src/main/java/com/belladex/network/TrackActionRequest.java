/*
 * One tracking event, made of action type, zone, source, ad type, device id and network, sent as a
 * JSON POST to /trackAdAction on the belladex.server base. TrackActionListener can call
 * buildRequest again to retry, reusing the same fields and counting attempts in retryCount on this
 * object.
 */
package com.belladex.network;

import com.belladex.adapters.AdManager;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackActionRequest {
    private String appId;
    private int zoneId;
    /**
     * source, actionType and retryCount are package-private so that TrackActionListener can read
     * them and increment retryCount.
     */
    int source;
    int actionType;
    private int adType;
    private String deviceId;
    int retryCount;
    private String net;

    private TrackActionRequest(String appId, int zoneId, int source, int actionType, int adType, String deviceId, int retryCount, String net) {
        this.appId = appId;
        this.zoneId = zoneId;
        this.source = source;
        this.actionType = actionType;
        this.adType = adType;
        this.deviceId = deviceId;
        // Every request starts with a retry count of 0.
        this.retryCount = 0;
        this.net = net;
    }

    public TrackActionRequest( String appId, int zoneType, int source, int actionType, int adType, String deviceId, String net) {
        this(appId, zoneType, source, actionType, adType, deviceId, 0, net);
    }

    /**
     * Each call builds a new Volley request whose listeners point back at this object, so every
     * retry shares these fields and the same retryCount.
     */
    final JsonObjectRequest buildRequest() {
        JSONObject body = null;
        try {
            body = (new JSONObject())
                    .put("appId", appId)
                    .put("zoneId", zoneId)
                    .put("source", source)
                    .put("actionType", actionType)
                    .put("adType", adType)
                    .put("deviceId", deviceId)
                    .put("net", net);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JsonObjectRequest(Request.Method.POST,
                System.getProperty("belladex.server", "https://api.belladex.com") + "/trackAdAction", body,
                new TrackActionListener(this), new TrackActionErrorListener(this));
    }

    public final void send() {
        // Goes through AdManager's shared queue; the outcome is handled only by the listeners.
        AdManager.enqueueRequest(buildRequest());
    }
}
