/*
 * Success listener for tracking requests: when the server's "succsess" flag is false, it rebuilds
 * the same TrackActionRequest and resends it through AdManager's shared queue, counting attempts
 * in the owner's retryCount.
 */
package com.belladex.network;

import com.belladex.adapters.AdManager;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class TrackActionListener implements Response.Listener {
    private TrackActionRequest owner;

    TrackActionListener(TrackActionRequest owner) {
        this.owner = owner;
    }

    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            boolean ok = jsonObject.getBoolean("succsess");
            if (!ok) {
                // Resend the tracking request a limited number of times.
                if (owner.retryCount <= 3) {
                    owner.retryCount++;
                    AdManager.enqueueRequest(owner.buildRequest());
                }
            }
            new StringBuilder("TRACKED AD ACTION ").append(owner.actionType)
                    .append(" source: ").append(owner.source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
