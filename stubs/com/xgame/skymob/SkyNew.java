// Stand-in for the SkyMob ad library, which can't be had here. It is not the real library: it
// shows no ad and leaves the activity's window and content alone.
package com.xgame.skymob;

import android.app.Activity;

public class SkyNew {

	public static void start(Activity activity) {
	}
}
