/*
 * Bridges a Haxe game to the payment activity. dalsaRiaPay saves the Haxe callback in a static
 * field and starts DalsaRiaPayActivity for a result with request code 0, passing the order details
 * as extras. onActivityResult turns that activity's reply into a "payResult" call with true or
 * false on the saved callback, so dalsaRiaPay must run before a result arrives.
 */
package org.velritor.extension;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

import org.velritor.lime.HaxeObject;

public class DalsaRiaSDK extends Extension
{


	/**
	 * Scales the input by 100; for example, 3 gives 300.
	 */
	public static int sampleMethod (int inputValue) {
		
		return inputValue * 100;
		
	}


	/**
	 * Shared by dalsaRiaPay and onActivityResult; a later payment call replaces the earlier
	 * callback.
	 */
	public static HaxeObject callback;



	//调用当贝支付方法
	public static void dalsaRiaPay(String PID,String Pname,String Pprice,String Pdesc,String Pchannel,String order,String extra,HaxeObject call)
	{		
		callback=call;
		Intent intent =new Intent();
		intent.setClass(mainActivity, DalsaRiaPayActivity.class);		
		intent.putExtra("PID", PID);		
		intent.putExtra("Pname", Pname);
		intent.putExtra("Pchannel", Pchannel);
		intent.putExtra("Pprice", Pprice);			
		// A blank or whitespace-only description is replaced by a default product name before it
		// is sent.
		if(Pdesc.trim().equals("")){Pdesc="玉符商品";}
		Log.i("dalsaRiaPay", "Pdesc = " + Pdesc);
		intent.putExtra("Pdesc", Pdesc);
		intent.putExtra("order", order);
		intent.putExtra("extra", extra);
		Log.i("dalsaRiaPay" , "PID = " + PID + ",Pname = " + Pname + ",Pprice =" + Pprice + ",Pdesc=" + Pdesc + ",Pchannel =" + Pchannel + ",order=" + order);
		mainActivity.startActivityForResult(intent, 0);
	}
	//用于接收Activity的返回值用于回调appgame
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == android.app.Activity.RESULT_OK) {
				Bundle extras = data.getExtras();
				int back= extras.getInt("back");
				// Success needs both RESULT_OK and a "back" extra of 1; any other "back" value, or
				// a result that is not OK, reports false.
				if (back == 1) {
					Toast.makeText(mainActivity, "付费成功", Toast.LENGTH_LONG).show();
					callback.call1("payResult",true);
					String Out_trade_no=extras.getString("Out_trade_no");  
					Log.i("orderid:","extra:"+Out_trade_no+"back "+back);  
				}else {
					String extra=extras.getString("extra");  
					Log.i("extra:","extra:"+extra+"back "+back);  
					Toast.makeText(mainActivity, "付费失败", Toast.LENGTH_LONG).show();
					callback.call1("payResult",false);
				}
			} else {
				callback.call1("payResult",false);
			}
		}

		// Returns true for every request code, including codes other than 0.
		return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onResume() {
		
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onStop() {
		
	}
	
	@Override
	public void onRestart() {
		
	}
	
	@Override
	public void onDestroy() {
		
	}
	
	
}
