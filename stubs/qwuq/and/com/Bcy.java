/*
 * Stand-in for the ad SDK qwuq.and.com.Bcy, which can't be had here: it shows no ad and only logs
 * each request under the tag "Bcy".
 */
package qwuq.and.com;

import android.app.Activity;
import android.util.Log;

public class Bcy {
	private static Bcy instance;

	public static Bcy getInstance(Activity act) {
		if (instance == null) {
			instance = new Bcy();
		}
		return instance;
	}

	public void show(Activity act, String appId) {
		Log.i("Bcy", "show " + appId);
	}
}
