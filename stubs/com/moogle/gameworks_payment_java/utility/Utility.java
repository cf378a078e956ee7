// Stand-in for the payment SDK's Utility helpers (com.moogle.gameworks_payment_java), which are not
// served by any registry: asset text, JSON object to map, and a CRC of the device's build info.
package com.moogle.gameworks_payment_java.utility;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.CRC32;

public class Utility {
	/** The asset's text, or "" when it can't be read. */
	public static String ReadTextFileFromAssets(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toString(StandardCharsets.UTF_8.name());
		} catch (IOException e) {
			return "";
		}
	}

	/** A JSON object's entries as strings; bad JSON throws IllegalArgumentException. */
	public static Map<String, String> JsonMapConverter(String json) {
		try {
			JSONObject object = new JSONObject(json);
			Map<String, String> map = new HashMap<String, String>();
			for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
				String key = keys.next();
				map.put(key, object.getString(key));
			}
			return map;
		} catch (JSONException e) {
			throw new IllegalArgumentException("Not a JSON object: " + json, e);
		}
	}

	/** CRC32 of the device's build info, in hexadecimal. */
	public static String GetFakeDeviceCRC() {
		CRC32 crc = new CRC32();
		String info = Build.BRAND + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE
				+ "|" + Build.BOARD + "|" + Build.HARDWARE;
		crc.update(info.getBytes(StandardCharsets.UTF_8));
		return Long.toHexString(crc.getValue()).toUpperCase();
	}
}
