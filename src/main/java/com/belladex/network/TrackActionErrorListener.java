/*
 * Volley error listener for TrackActionRequest that ignores errors, so a failed tracking call is
 * neither retried nor reported.
 */
package com.belladex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TrackActionErrorListener implements Response.ErrorListener {
    TrackActionErrorListener(TrackActionRequest owner) {
    }

    public final void onErrorResponse(VolleyError error) {

    }
}
