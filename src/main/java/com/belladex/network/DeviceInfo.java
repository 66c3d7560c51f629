/*
 * Takes a snapshot of device, network, locale and app details in the constructor, from Android
 * system services, Build constants and an optional GeoInfo, and toJson serializes it to a JSON
 * string. Fields do not change after construction except through the clear methods, which set
 * single fields to null before serialization.
 */
package com.belladex.network;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.belladex.manager.BellaDex;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    private String deviceId;
    private String appId;
    private String engine;
    private String platform = "Android";
    private String brand = Build.MANUFACTURER;
    private String platformVersion = Build.VERSION.RELEASE;
    private String deviceModel = Build.MODEL;
    private String deviceLocale = Locale.getDefault().toString();
    private String sdkVersion = "1.2";
    private String countryCode = Locale.getDefault().getCountry();

    private String deviceName = null;
    private String systemName = "Android OS";
    private String systemTimeZone = TimeZone.getDefault().getID();
    private String carrierName;
    private String networkCode;
    private boolean preloading = true;
    /**
     * Stream volume step of STREAM_MUSIC as returned by AudioManager, a step index rather than a
     * percentage, stored as a double.
     */
    private double mediaVolume;
    private String networkType;
    private String isoCountryCode;
    private String deviceHardware;
    private String city;
    private String ip;
    private String bundleId;
    private String country;

    public DeviceInfo(Activity activity, String deviceId, String appId, GeoInfo geoInfo) {
        this.deviceId = deviceId;
        this.carrierName = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();

        String operator = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        // The operator string is the mobile country code's three digits followed by the network
        // code; for "12345" this keeps "45". A null operator or one shorter than 4 characters,
        // such as an empty string, gives null.
        this.networkCode = operator != null && operator.length() >= 4 ? operator.substring(3) : null;

        this.mediaVolume = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);

        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();
        // "wifi" for TYPE_WIFI, "3g" for any other connected type, and "n/a" when there is no
        // active network or it is not connected.
        this.networkType = isConnected ? (info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "3g") : "n/a";

        this.isoCountryCode = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The startsWith check is case-sensitive: manufacturer "acme" with model "acme X1" gives
        // "Acme X1", model "X1" gives "acme X1", and manufacturer "Acme" with model "acme X1"
        // gives "Acme acme X1".
        this.deviceHardware = model.startsWith(manufacturer) ? capitalize(model) : (capitalize(manufacturer) + " " + model);

        // With no GeoInfo, city, ip and country stay null.
        if (geoInfo != null) {
            this.city = geoInfo.city;
            this.ip = geoInfo.query;
            this.country = geoInfo.country;
        }

        this.appId = appId;
        this.engine = BellaDex.getEngine();
        this.bundleId = activity.getPackageName();
    }

    /**
     * Only the first character changes; null or empty input returns "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public final String toJson() {
        String body;
        try {
            // Android's JSONObject.put removes the key for a null value, so null fields such as
            // deviceName or a missing city are left out of the output.
            body = (new JSONObject())
                    .put("platform", platform)
                    .put("brand", brand)
                    .put("platformVersion", platformVersion)
                    .put("deviceId", deviceId)
                    .put("deviceModel", deviceModel)
                    .put("deviceLocale", deviceLocale)
                    .put("sdkVersion", sdkVersion)
                    .put("countryCode", countryCode)
                    .put("deviceName", deviceName)
                    .put("systemName", systemName)
                    .put("systemTimeZone", systemTimeZone)
                    .put("carrierName", carrierName)
                    .put("networkCode", networkCode)
                    .put("isoCountryCode", isoCountryCode)
                    .put("preloading", preloading)
                    .put("mediaVolume", mediaVolume)
                    .put("networkType", networkType)
                    .put("deviceHardware", deviceHardware)
                    .put("city", city)
                    .put("country", country)
                    .put("ip", ip)
                    .put("appId", appId)
                    .put("engine", engine)
                    .put("bundleId", bundleId)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If any put throws, the result falls back to "{}", so callers still get a JSON object
            // string.
            body = "{}";
        }
        return body;
    }

    /**
     * Sets the field to null without reading the argument; the later toJson leaves the key out.
     * The other clear methods do the same for their fields.
     */
    public final void clearDeviceName(String deviceName) {
        this.deviceName = null;
    }

    public final void clearTimeZone(String systemTimeZone) {
        this.systemTimeZone = null;
    }

    public final void clearCity(String city) {
        this.city = null;
    }

    public final void clearIp(String ip) {
        this.ip = null;
    }
}
