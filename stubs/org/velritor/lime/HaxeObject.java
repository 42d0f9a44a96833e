// Stand-in for the engine's HaxeObject, the handle through which Java calls back into the Haxe
// game. There is no Haxe runtime here, so each call logs the function and its arguments.
package org.velritor.lime;

import android.util.Log;

import java.util.Arrays;

public class HaxeObject {

	private static final String TAG = "HaxeObject";

	public Object call0(String function) {
		return call(function);
	}

	public Object call1(String function, Object arg0) {
		return call(function, arg0);
	}

	public Object call2(String function, Object arg0, Object arg1) {
		return call(function, arg0, arg1);
	}

	public Object call3(String function, Object arg0, Object arg1, Object arg2) {
		return call(function, arg0, arg1, arg2);
	}

	private Object call(String function, Object... args) {
		Log.i(TAG, function + Arrays.toString(args));
		return null;
	}
}
