/*
 * Requests a payment QR code and can close the payment screen. getPayQRInfo runs the request on a
 * new thread, keeps the parsed reply in a static field and passes the QR URL or an error message
 * to the given interface; closePayWindow finishes the current DalsaRiaPayActivity instance if one
 * exists.
 */
package com.dalsaria.dangbeipaysdknew;

import android.text.TextUtils;

import com.dalsaria.dangbeipaysdknew.a.a_2;
import com.dalsaria.dangbeipaysdknew.http.PayLogUtils;

public class DalsaRiaPayManager {
	
	private static final String TAG = DalsaRiaPayManager.class.getSimpleName();
	/**
	 * Holds the last reply from getPayQRInfo; each request overwrites it, and concurrent calls
	 * share it.
	 */
	private static a_2 payQRInfo;
	
	public static void closePayWindow(){
		 try {
			DalsaRiaPayActivity instance = DalsaRiaPayActivity.getInstance();
			if (instance != null) {
				 instance.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**
     * 获取支付二维码信息，通过回调返回二维码 url
     * 
     * */
    public static void getPayQRInfo(final String pid,final String pname,final String price,final String pdesc,final String pchannel,
    		final String attach,final String extra,final String orderNo,final String payerId,final String source,final String mac,
    		final String device_type,final DalsaRiaPayQRInterface mDalsaRiaPayQRInterface){
		// Callbacks are invoked on this background thread, not on the caller's thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// With a null interface the thread does nothing, and the request is never sent.
				if (mDalsaRiaPayQRInterface != null) {
					try {
						payQRInfo = com.dalsaria.dangbeipaysdknew.http.a_2.a(pid, pname, price, pdesc, pchannel, attach, extra, orderNo,
								payerId, source, mac, device_type);
						if (payQRInfo == null) {
							mDalsaRiaPayQRInterface.onCallError("********返回 payQRInfo 为空");
						}else {
							// The URL from c().a() is used only when a() returns 0; any other
							// value reports b(), or "error" when b() is null.
							if (payQRInfo.a() == 0) {
								if (payQRInfo.c() != null && !TextUtils.isEmpty(payQRInfo.c().a())) {
									mDalsaRiaPayQRInterface.onCallBack(payQRInfo.c().a());
								}else {
									mDalsaRiaPayQRInterface.onCallError("********返回二维码 url 为空");
								}
							}else {
								String errrMsg = payQRInfo.b();
								if (errrMsg == null) {
									mDalsaRiaPayQRInterface.onCallError("error");
								}else {
									mDalsaRiaPayQRInterface.onCallError(errrMsg);
								}
							}
						}
					} catch (Exception e) {
						PayLogUtils.e(e.toString());
						mDalsaRiaPayQRInterface.onCallError(e.toString());
					}
					
				}
			}
		}).start();
    }
}
