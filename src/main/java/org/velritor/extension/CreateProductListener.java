/*
 * Forwards each payment callback to a Haxe object by calling the method of the matching event
 * name, logging every event under the tag "YiPay".
 */
package org.velritor.extension;

import android.util.Log;

import com.galrevex.paysdk.controller.IRetryCallBack;
import com.galrevex.paysdk.listener.IPayListener;

import org.velritor.lime.HaxeObject;

class CreateProductListener implements IPayListener {

	private static final String TAG = "YiPay";
	private HaxeObject _callBack;
	/**
	 * Shared by all instances and replaced on each retry, so it holds only the latest retry handle
	 * for later use.
	 */
	public static IRetryCallBack retryCallBack;
	public CreateProductListener(HaxeObject callBack)
	{
		_callBack = callBack;
	}
	@Override
	public void cancel() {
		Log.i(TAG, " CreateProductListener onCancel");
		_callBack.call0("onCancel");
	}

	@Override
	public void failed(int errorcode, String errormsg) {
		Log.i(TAG, " CreateProductListener onFailure, errormsg:" + errormsg + "  errorcode:" + errorcode);
		_callBack.call2("onFailure",errorcode,errormsg);
	}

	@Override
	public void success(String productid, String uuid) {
		Log.i(TAG, " CreateProductListener onSuccess  productid:"+productid+"  uuid:"+uuid);
		// The constant 1 is passed as the second argument of onSuccess, between product id and
		// uuid.
		_callBack.call3("onSuccess",productid,1,uuid);
	}

	@Override
	public void retry(IRetryCallBack callBack) {
		Log.i(TAG, " CreateProductListener onRetry");
		retryCallBack = callBack;
		_callBack.call0("onRetry");
	}
	@Override
	public void detectComplete(String appid,String appkey) {
		Log.i(TAG, " CreateProductListener detectComplete");
		_callBack.call2("onDetectComplete",appid,appkey);
	}

}
