/*
 * Asks the server which source to use next. It POSTs {"appId": ...} to /getNextSource on the
 * belladex.server base through AdManager's shared queue, and NextSourceListener delivers the int
 * result to callback.
 */
package com.belladex.network;

import com.belladex.adapters.AdManager;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextSourceRequest {
    private String appId;
    /**
     * Package-private so that NextSourceListener can reach it.
     */
    ResultCallback callback;

    public NextSourceRequest( String appId, ResultCallback callback) {
        this.appId = appId;
        this.callback = callback;
    }

    /**
     * A new Volley request on each call, with listeners that point back at this object; on a
     * JSONException it returns null.
     */
    private JsonObjectRequest buildRequest() {
        JSONObject body = null;
        JsonObjectRequest jsonRequest = null;
        try {
            body = (new JSONObject()).put("appId", appId);
            jsonRequest = new JsonObjectRequest(Request.Method.POST,
                    System.getProperty("belladex.server", "https://api.belladex.com") + "/getNextSource", body,
                    new NextSourceListener(this), new NextSourceErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    public final void send() {
        // Returns without waiting; the result arrives only through callback.
        AdManager.enqueueRequest(buildRequest());
    }
}
