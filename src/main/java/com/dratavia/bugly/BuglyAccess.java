/*
 * Wraps the Bugly crash SDK in static calls. initParams stores the context that initCrashReport
 * and setUserSceneTag pass to Bugly, so it must run first. postCatchedException turns
 * newline-separated stack text into a Throwable, splitting each frame line with
 * analyzeStackElement, and reports it as a caught exception.
 */
package com.dratavia.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyAccess {

	private static String appid = "YOUR_BUGLY_APP_ID";
	
	private static Context appContext = null;
	
	public static void initCrashReport(String _channel, String _version){
		CrashReport.UserStrategy mstrategy = new CrashReport.UserStrategy(appContext);
		mstrategy.setAppChannel(_channel); //设置渠道
		// The reported version is the channel and version joined with no separator, so channel
		// "ch1" and version "2.0" give "ch12.0".
		mstrategy.setAppVersion(_channel + _version); //app版本信息
		CrashReport.initCrashReport(appContext, appid, true, mstrategy);
	}
	
	/**
	 * 设置应用上下文
	 * @param _aContext
	 */
	public static void initParams(Context _aContext){
		BuglyAccess.appContext = _aContext;
	}
	
	public static void setUserSceneTag(int _ATag){
		CrashReport.setUserSceneTag(appContext, _ATag);
	}
	
	public static void setUserId(String _AName){
		CrashReport.setUserId(_AName);
	}
	
	public static void postCatchedException( String stack){
		//第一行为错误名称 
		//剩下的都存放栈帧信息  长度应为ms.length - 1
		
		String[] ms = stack.split("\n");
		
		Throwable t = null;
		// A one-line stack gives a zero-length array, so the Throwable is reported with an empty
		// trace.
		StackTraceElement[] s = new StackTraceElement[ms.length -1];
		for(int i = 0; i < ms.length; i++){
			if(i == 0)
				t = new Throwable(ms[0]);
			else{
				String[] ae = analyzeStackElement( ms[i]);
				s[i-1] = new StackTraceElement(ae[0], ae[1], ae[2], Integer.parseInt(ae[3]));
			}
		}
		t.setStackTrace(s);
		CrashReport.postCatchedException(t);
	}
	
	//解析栈帧信息：跳过前12个字符的前缀，括号前为 类全名.方法名，
	//括号内为 文件名 与 "line 行号"
	//返回 {类全名, 方法名, 文件名, 行号}
	public static String[] analyzeStackElement( String st){
		int beg1 = st.indexOf("(");
		String cmStr = st.substring(12, beg1);
		String flStr = st.substring(beg1 + 1, st.length() - 1);
		
		int pos = cmStr.lastIndexOf(".");
		String classStr = cmStr.substring(0, pos);
		String mStr = cmStr.substring(pos + 1);
		
		int pos2 = flStr.lastIndexOf("line");
		String fStr = flStr.substring(0, pos2);
		String lineStr = flStr.substring(pos2 + 5);
		
		return new String[]{classStr,mStr,fStr,lineStr};
	}
	
	
	public static void testJavaCrash(){
		CrashReport.testJavaCrash();
	}
	
	//日志打印
	public static void buglyLog(int level, String tag, String msg)
	{
		// Levels 1 to 5 map to verbose, debug, info, warn and error; any other level logs nothing.
		if(level == 1)
			BuglyLog.v(tag, msg);
		else if(level == 2)
			BuglyLog.d(tag, msg);
		else if(level == 3)
			BuglyLog.i(tag, msg);
		else if(level == 4)
			BuglyLog.w(tag, msg);
		else if(level == 5)
			BuglyLog.e(tag, msg);
	}
	
    public static native void main();
}
