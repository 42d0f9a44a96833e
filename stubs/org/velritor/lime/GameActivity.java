// Stand-in for the engine's game activity, the screen that "dratavia.update" opens. It does only the
// host's part for the extensions: it sets itself as their activity and context, creates XCrashSDK
// and DalsaRiaSDK, and hands onCreate and onActivityResult on to them. The game itself is not here.
package org.velritor.lime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.velritor.extension.DalsaRiaSDK;
import org.velritor.extension.Extension;
import org.velritor.extension.XCrashSDK;

public class GameActivity extends Activity {

	private final Extension[] extensions = { new XCrashSDK(), new DalsaRiaSDK() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Extension.mainActivity = this;
		Extension.mainContext = this;
		for (Extension extension : extensions) {
			extension.onCreate(savedInstanceState);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (Extension extension : extensions) {
			extension.onActivityResult(requestCode, resultCode, data);
		}
	}
}
