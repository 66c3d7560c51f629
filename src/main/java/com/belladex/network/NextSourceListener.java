/*
 * Volley success listener that reads the next source from the server response and passes it to the
 * owning NextSourceRequest's callback.
 */
package com.belladex.network;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class NextSourceListener implements Response.Listener {
    private NextSourceRequest owner;

    NextSourceListener(NextSourceRequest owner) {
        this.owner = owner;
    }

    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            // The callback gets 0 when "succsess" is false. If a key is missing, the JSONException
            // is printed and the callback is not called.
            int source = 0;
            if (jsonObject.getBoolean("succsess")) {
                source = jsonObject.getInt("source");
            }
            owner.callback.onResult(source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
