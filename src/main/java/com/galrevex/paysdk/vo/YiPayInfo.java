/*
 * Holds payment session data parsed from JSON text, with every field public so callers read it
 * directly. getDataFromJson fills the payment list, pivot, order and the optional subway, setting
 * note and profile keys; getWayPayDataFromJson only sets the game order id. Both return the same
 * instance for chaining and swallow parse errors, leaving fields at whatever they held before.
 */
package com.galrevex.paysdk.vo;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiPayInfo {

	public ArrayList payment = null;
	public Map setting = null;
	public String pivot = null;
	public String subway = null;
	public String result = null;
	public String sign = null;
	public String distrib = null;
	public String params = null;
	public String order = null; //中间层订单号
	public String game_order = null; 
	public String notifyUrl = null;
	public String product = null;
	public String pid = null;
	
	public String title = null;
	public String holder = null;
	public String addon = "qrc";
	
	public String appKey;
	public String appId;
	
	//下发channel允许的地址
	public String accepts = null;

	public int price = 0;
	public String version = "1.0";
	public String payer = "";
	public String gamer = "";
	public String channel = null;
	public String slots = null;
	public String player = null;
	//厂商，品牌，型号
	public String model = null;
	public String serial = null;
	public String brand = null;
	public boolean hasQrc = false;
	public boolean hasApp = false;
	public String extra = "";
	
	public YiPayInfo(){
		payment = new ArrayList();
		setting = new HashMap();
	}
	
    public YiPayInfo getDataFromJson(String data){

        try{
            JSONObject jsobj = new JSONObject(data);
            // Payments are appended, not replaced, so parsing twice into one instance duplicates
            // the entries; Jstolist catches its own errors, so a bad array does not stop the rest
            // of the parse.
            if(jsobj.has("payments"))
            	Jstolist("payments",jsobj);
            
            // pivot and order are required: getString throws when either is missing and the catch
            // skips every later field, so without "order" pivot is set but subway, setting and
            // profile stay unchanged.
            pivot = jsobj.getString("pivot");
            order = jsobj.getString("order");
            if(jsobj.has("subway"))
                subway = jsobj.getString("subway");
			if(jsobj.has("setting")){
				Log.i("YiPayInfo", "jsobj HasSetting"); 
				// Only the "note" entry of setting is copied.
				setting.put("note", jsobj.getJSONObject("setting").getString("note"));
			}
			if(jsobj.has("profile")){
				appKey = jsobj.getJSONObject("profile").getString("APPKEY");
				appId = jsobj.getJSONObject("profile").getString("APPID");
			}

			
        }catch(JSONException e){
            e.printStackTrace();
        }
		return this;
    }
	
	//读取游戏订单号
	public YiPayInfo getWayPayDataFromJson(String data){
        try{
            JSONObject jsobj = new JSONObject(data);

			if(jsobj.has("app_order_id"))
				game_order = jsobj.getString("app_order_id");
        }catch(JSONException e){
            e.printStackTrace();
        }
		return this;
    }
    
	private void Jstolist(String key,JSONObject jsobj){

		try {
			JSONArray jsArray = jsobj.getJSONArray(key);
			for(int i=0;i<jsArray.length();i++){
				payment.add(jsArray.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}
    
}
