/*
 * Reads the device's advertising ID with Google Play Services' AdvertisingIdClient on a background
 * thread and passes it to a ResultCallback from onPostExecute. The result is the ID, or "limited"
 * when the lookup fails or limit-ad-tracking is on.
 */
package com.belladex.network;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask extends AsyncTask {
    private final ResultCallback callback;
    private final Context context;

    public AdvertisingIdTask(Context context, ResultCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Each of the three exceptions is only printed, which leaves the info null, so any failure
     * ends in "limited" instead of propagating.
     */
    private String fetchAdvertisingId() {
        AdvertisingIdClient.Info advertisingIdInfo = null;
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        String adId = "limited";
        if (advertisingIdInfo != null) {
            if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                adId = advertisingIdInfo.getId();
            }
        }
        return adId;
    }

    protected final Object doInBackground(Object... params) {
        return fetchAdvertisingId();
    }

    protected final void onPostExecute(Object id) {
        super.onPostExecute(id);
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onResult(id);
        }
    }
}
