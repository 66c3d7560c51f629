/*
 * Volley error listener for NextSourceRequest that ignores errors, so the request's callback is
 * never called when the request fails.
 */
package com.belladex.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NextSourceErrorListener implements Response.ErrorListener {
    NextSourceErrorListener(NextSourceRequest owner) {
    }

    public final void onErrorResponse(VolleyError error) {

    }
}
