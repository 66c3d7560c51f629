/*
 * Sends one device registration after setup. The constructor may blank device fields,
 * doInBackground posts the JSON and parses the reply, and each caught failure is only logged or
 * printed.
 */
package com.belladex.network;

import android.os.AsyncTask;

import com.belladex.adapters.AdManager;
import com.belladex.manager.BellaDex;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the device description in deviceInfo to the track-register endpoint once; the result
 * is neither returned nor stored.
 */
public final class TrackRegisterTask extends AsyncTask<Void, Void, Void> {

	private DeviceInfo deviceInfo;
	
	public TrackRegisterTask(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
		
		// Read once at construction, from the forChildren value ZoneConfig.parse stored; the four
		// clear calls run before any JSON is built.
		if (BellaDex.isPendingAction()) {
			deviceInfo.clearCity(null);
			deviceInfo.clearTimeZone(null);
			deviceInfo.clearIp(null);
			deviceInfo.clearDeviceName(null);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		HttpURLConnection httpcon = null;
		try {
			// When set, the belladex.server system property replaces the default server.
			httpcon = (HttpURLConnection) (new URL(System.getProperty("belladex.server", "https://api.belladex.com") + "/trackRegister")).openConnection();
			httpcon.setDoOutput(true);
			httpcon.setDoInput(true);
			// A redirect response is not followed.
			httpcon.setInstanceFollowRedirects(false);
			httpcon.setRequestMethod("POST");
			httpcon.setRequestProperty("Content-Type", "application/json");
			httpcon.setRequestProperty("charset", "utf-8");
			
			DataOutputStream wr = new DataOutputStream(httpcon.getOutputStream());
			
			String jsonString = deviceInfo.toJson();
			// Sent as UTF-8, as the charset header declares.
			wr.write(jsonString.getBytes("UTF-8"));
			wr.flush();
			wr.close();
			
			// readResponse joins the response lines into one string.
			String response = readResponse(httpcon);
			JSONObject json = new JSONObject(response);
			// The value is discarded; only a missing or non-boolean field matters, since it throws
			// JSONException, which is printed.
			json.getBoolean("succsess");
		}
		catch (UnknownHostException uhe) {
			// Its catch must stay ahead of IOException, its superclass, or Java rejects the later
			// catch as unreachable.
			AdManager.logDebug("Unable to connect to BellaDex servers. Please check if your device is connected to the Internet and you have <uses-permission android:name=\"android.permission.INTERNET\" /> added to your AndroidManifest.xml");
		} 
		catch (IOException ioe) { 
			ioe.printStackTrace(); 
		}
		catch (JSONException jsone) { 
			jsone.printStackTrace(); 
		}
		finally {
			if (httpcon != null) {
				// Runs after success and after any caught failure.
				httpcon.disconnect();
			}
		}
		
		return null;
	}
	
	/**
	 * Lines are joined without separators and decoded with the platform default charset; an error
	 * status makes getInputStream throw IOException, which the caller catches.
	 */
	private static String readResponse(HttpURLConnection httpcon) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
		String result = "";
		for (String line = ""; (line = br.readLine()) != null;) {
			result += line;
		}
		
		return result;
	}
}
