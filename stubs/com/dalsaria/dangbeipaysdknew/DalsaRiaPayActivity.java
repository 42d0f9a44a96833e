// Stand-in for the pay SDK's pay screen, a billing service that is not here. It answers at once and
// unpaid (back=0), handing the order and extra back; only a test's own call sets paid (back=1).
package com.dalsaria.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DalsaRiaPayActivity extends Activity {

	public static int back = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("back", back);
		result.putExtra("Out_trade_no", getIntent().getStringExtra("order"));
		result.putExtra("extra", getIntent().getStringExtra("extra"));
		setResult(RESULT_OK, result);
		finish();
	}
}
