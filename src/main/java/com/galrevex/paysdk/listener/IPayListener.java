package com.galrevex.paysdk.listener;

import com.galrevex.paysdk.controller.IRetryCallBack;

/**
 * 支付状态的监听,在许多地方都会用到,如接口请求,支付等
 */
public interface IPayListener{
	/**
	 * 支付成功,至少需要productid,交易uuid
	 * @param productid
	 * @param uuid
	 */
	public void success(String productid,String uuid);
	
	/**
	 * 支付失败
	 * @param errorcode
	 */
	public void failed(int errorcode,String errormsg);

    /**
	 * 支付取消
	 */
    public void cancel();

    /**
     * 支付失败时,此回调返回一个对象,调用其方法重试支付
     * @param callback
     */
    public void retry(IRetryCallBack callback);
    /**
     * 切量检测完毕时,回调新的appid和appkey
     */
    public void detectComplete(String appid,String appkey);
}
