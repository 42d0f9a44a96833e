// Stand-in for the engine's Extension base class: the engine creates each extension, gives it the
// game activity and forwards that activity's lifecycle to it.
package org.velritor.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Extension {

	public static Activity mainActivity;
	public static Context mainContext;

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return true;
	}

	public void onCreate(Bundle savedInstanceState) {}

	public void onPause() {}

	public void onResume() {}

	public void onStart() {}

	public void onStop() {}

	public void onRestart() {}

	public void onDestroy() {}
}
