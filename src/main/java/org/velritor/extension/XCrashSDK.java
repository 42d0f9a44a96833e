/*
 * Captures Java, native and ANR crashes through xCrash and uploads a short report to baseUrl.
 * onCreate registers one callback for all crash kinds; on a crash it stamps the time, joins the
 * stored log URLs, reads the device serial, copies the tombstone text into error, saves these
 * static fields to errlog.json in the xCrash log folder, and posts them on a new thread, deleting
 * errlog.json after an HTTP 200. At startup a background thread resends any errlog.json left
 * behind. Report fields are static, shared by every instance and thread, and set through
 * initLogFile and setLogUrl before a crash.
 */
package org.velritor.extension;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import xcrash.ICrashCallback;
import xcrash.TombstoneManager;
import xcrash.XCrash;

public class XCrashSDK extends Extension {

    /**
     * Read when each upload thread starts, so a change applies to later uploads.
     */
    public static String baseUrl = "https://crash.example/cat/crash/"; //日志上传地址
    private static final String TAG = "XCrashSDK";
    /**
     * Null until saveErrLog has read a crash's tombstone.
     */
    public static String error;
    /**
     * Newest first and capped at 20 by setLogUrl; it stays null until the first setLogUrl call,
     * and while null no errlog.json is written.
     */
    public static ArrayList<String> logUrls;
    /**
     * holder, channel, distrib, version and gamer come from initLogFile and stay null until it
     * runs; serial, time and data are filled by the crash callback.
     */
    public static String holder;
    public static String channel;
    public static String distrib;
    public static String version;
    public static String serial;
    public static String gamer;
    public static String time;
    public static String data;

    /**
     * Multiplies by 100 in int arithmetic, so 3 gives 300 and values beyond about 21 million wrap
     * around.
     */
    public static int sampleMethod(int a) {
        return a * 100;
    }

    @Override
    public boolean onActivityResult (int requestCode, int resultCode, Intent data) {

        return true;
    }

    @Override
	public void onCreate (Bundle savedInstanceState) {
		
        //捕获到错误的回调
        ICrashCallback callback = new ICrashCallback() 
        {
            @Override
            public void onCrash(String log, String emergency)
            {
                Log.i(TAG, "捕获错误callback" + log);
                Date mDate = new Date();
                // Formats year through seconds as 14 digits with no separators, in the device's
                // default time zone.
                SimpleDateFormat mfFormatter = new SimpleDateFormat("yyyyMMddHHmmss"); //设置日期变量的格式
                time = mfFormatter.format(mDate);  //日志时间
                // time, data and serial must be set before saveErrLog, which writes these static
                // fields into errlog.json.
                data = getLogUrl();        //日志URL
                serial = getDeviceSN();    //设备串号
                saveErrLog(log);           //保存错误信息

                //发送日志方法
                sendThenDeleteCrashLog(holder, channel, distrib, version, serial, gamer, time, data, error);
            }
        };
        Log.i(TAG, "XCrash.init...");
        // The same callback serves Java, native, ANR and fast ANR events; each kind has its
        // rethrow flag on and keeps at most 10 logs, and the app version given to xCrash is fixed
        // at "v1.0.0" rather than taken from the version field.
        XCrash.init(mainContext,
                new XCrash.InitParameters().setAppVersion("v1.0.0")
                        .setJavaRethrow(true)
                        .setJavaLogCountMax(10)
                        .setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"})
                        .setJavaDumpAllThreadsCountMax(10)
                        .setJavaCallback(callback)
                        .setNativeRethrow(true)
                        .setNativeLogCountMax(10)
                        .setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"})
                        .setNativeDumpAllThreadsCountMax(10)
                        .setNativeCallback(callback)
                        .setAnrRethrow(true)
                        .setAnrLogCountMax(10)
                        .setAnrCallback(callback)
                        .setAnrFastCallback(callback)
                        .setPlaceholderCountMax(3)
                        .setPlaceholderSizeKb(512)
                        .setLogFileMaintainDelayMs(1000));

        // Runs off the main thread, once XCrash.init has set the log folder that it reads. It clears
        // all tombstones, then resends any errlog.json saved by an earlier run. That file holds its own copy of the error text, so clearing
        // tombstones first does not lose it.
        new Thread(new Runnable() 
        {
            @Override
            public void run() 
            {
                TombstoneManager.clearAllTombstones();
				testSendCrash();
            }
        }).start();
	}
	
	/**
	 * Lines are joined without line breaks. The saved report is read into locals, so the current
	 * fields stay; a missing key reads as empty, and a file that does not parse is kept and not sent.
	 */
	private static void testSendCrash()
	{
		Log.i(TAG, "testSendCrash");
		String serial, gamer, time, version, channel, data, holder, distrib, error;
		// The same path that saveErrLog writes and a successful upload deletes, so a report
		// survives until it is sent with status 200.
		File file = new File(XCrash.getLogDir() + "/errlog.json");
		if(file.exists())
		{
			try
			{
				FileReader fileReader = new FileReader(file);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				StringBuilder stringBuilder = new StringBuilder();
				String line = bufferedReader.readLine();
				while(line != null)
				{
					stringBuilder.append(line);
					line = bufferedReader.readLine();
				}
				fileReader.close();
				bufferedReader.close();
				
				JSONObject jsonObject = new JSONObject(stringBuilder.toString());
				serial = jsonObject.optString("serial");
				gamer = jsonObject.optString("gamer");
				time = jsonObject.optString("time");
				version = jsonObject.optString("version");
				channel = jsonObject.optString("channel");
				data = jsonObject.optString("data");
				holder = jsonObject.optString("holder");
				distrib = jsonObject.optString("distrib");
				error = jsonObject.optString("error");
				// On failure the file stays and is tried again the next time onCreate starts this
				// thread.
				sendThenDeleteCrashLog(holder, channel, distrib, version, serial, gamer, time, data, error);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
        }
	}
	
    //上传日志
    private static void sendThenDeleteCrashLog(final String holder, final String channel, final String distrib, final String version,
            final String serial, final String gamer, final String time, final String data, final String error) {
        //开启线程联网请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化http连接
                HttpClient httpclient = new DefaultHttpClient();
                //设置连接超时时间
                httpclient.getParams().setParameter("http.connection.timeout", 30000);
                //设置数据读取超时时间
                httpclient.getParams().setParameter("http.socket.timeout", 30000);

                Log.i(TAG, "上传日志" + baseUrl);

                 //实例化HttpPost对象
                HttpPost httpRequest = new HttpPost(baseUrl);
                //将数据进行Urlencoding处理，该方法必须将参数封装到一个List<NameValuePair>对象中才有用
                List<NameValuePair> params =new ArrayList<NameValuePair>();

                params.add(new BasicNameValuePair("holder",holder));
                params.add(new BasicNameValuePair("channel",channel));
                params.add(new BasicNameValuePair("distrib",distrib));
                params.add(new BasicNameValuePair("version",version));
                // model, brand and vendor are always sent as empty strings; the other nine fields
                // come from the arguments.
                params.add(new BasicNameValuePair("model",""));
                params.add(new BasicNameValuePair("brand",""));
                params.add(new BasicNameValuePair("serial",serial));
                params.add(new BasicNameValuePair("vendor",""));
                params.add(new BasicNameValuePair("gamer",gamer));
                params.add(new BasicNameValuePair("time",time));
                params.add(new BasicNameValuePair("data",data));
                params.add(new BasicNameValuePair("error",error));

                // Logged only if a response arrives; a non-200 status leaves this failure text,
                // while an exception skips the log.
                String rep = "请求失败，请重试";
                try{
                    httpRequest.setEntity(new UrlEncodedFormEntity(params,"utf-8"));
                    //设置编码
                    httpRequest.setHeader("Content-Type","application/x-www-form-urlencoded; charset=utf-8");
                    HttpResponse httpResponse = httpclient.execute(httpRequest);
                    //判断是否请求成功
                    if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                        rep = "闪退上传成功";
                        //删除文件
                        File errLogFile = new File(XCrash.getLogDir() + "/errlog.json");
                        if(errLogFile.exists())
                            errLogFile.delete();
                        Log.i(TAG, "删除文件");
                    }
                    Log.i(TAG, rep);
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including exceptions, so the client's connections are
                    // released.
                    httpclient.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    //日志url
    private static String getLogUrl() {
        // Null only before any setLogUrl call; an empty list returns "" so saveErrLog still writes
        // the file.
        if(logUrls == null) {
            return null;
        }
        String s = "";
        for (int i = 0; i < logUrls.size(); i++) {
            // Each URL is followed by a newline, so ["b", "a"] gives "b\na\n" with a trailing
            // break.
            s += logUrls.get(i) + "\n";
        }
        return s;
    }

    //获取设备串号
	private static String getDeviceSN() {
        String serial = "";
        try {
            // Reads the ro.serialno system property through reflection on the hidden
            // SystemProperties class; the static method ignores the receiver passed to invoke, and
            // any failure leaves the empty string.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * error is taken from this crash's tombstone (the callback's log), at most 30 lines joined
     * without line breaks. If that tombstone does not exist, error keeps its earlier value.
     */
    private static void  saveErrLog(String log){
	    File[] tombstones = TombstoneManager.getAllTombstones();
	    for(int i =0; i<tombstones.length;i++){
	        File file = tombstones[i];
	        int maxLines = 30;
	        // A tombstone is matched by comparing its absolute path with the log path the callback
	        // received.
	        if(file.exists() && file.getAbsolutePath().equals(log)){
                try{
                    FileReader fileReader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(fileReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    int readSize = 0;
                    String line = bufferedReader.readLine();
                    while(line != null && (readSize < maxLines))
                    {
                        stringBuilder.append(line);
                        readSize ++;
                        line = bufferedReader.readLine();
                    }
                    fileReader.close();
                    bufferedReader.close();
                    error = stringBuilder.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Stops at the first match whether or not reading succeeded, so an IOException
                // leaves error unchanged.
                break;
            }
        }

        Log.i(TAG, "saveErrLog");
        //若日志url不为空则保存至文件
        if (getLogUrl() != null){
            FileWriter fileWriter = null;
            try{
                File errLogFile = new File(XCrash.getLogDir() + "/errlog.json");
                Log.i("11111",XCrash.getLogDir());
                if(!errLogFile.exists())
                    errLogFile.createNewFile();
                // Overwrite mode replaces the previous file, so only the latest crash's report is
                // kept for resending.
                fileWriter = new FileWriter(errLogFile, false);
                JSONObject joRoot = new JSONObject();
                // org.json drops a key whose value is null, so fields never set are absent from
                // the file and read back as empty strings by testSendCrash.
                joRoot.put("time",time);
                joRoot.put("gamer",gamer);
                joRoot.put("channel",channel);
                joRoot.put("distrib",distrib);
                joRoot.put("version",version);
                joRoot.put("data",data);
                joRoot.put("holder",holder);
                joRoot.put("serial",serial);
                joRoot.put("error",error);
                fileWriter.write(joRoot.toString());
            }
            catch (Exception e)
            {
                Log.d("1111","debug failed", e);
            }
            finally
            {
                if(fileWriter != null)
                {
                    try
                    {
                        fileWriter.close();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
    }
    //初始化日志上报字段
	public static void initLogFile(String _holder,String _channel,String _distrib,String _version,String _gamer)
	{
        // Values stay until the next call and are used by every later crash report, so call this
        // before a crash can happen.
        holder = _holder;
        channel = _channel;
        distrib = _distrib;
        version = _version;
        gamer = _gamer;
	}

	//更新日志url
    public static  void setLogUrl(String url) {
        // Both branches put the URL at index 0, so the list is newest first.
        Log.i(TAG, "setLogUrl" + url);
        //如果没有日志url数组,新建一个
        if (logUrls == null) {
            logUrls = new ArrayList<String>();
        }
        //如果日志个数为0，添加日志url，否则添加到下标0
        if (logUrls.size() == 0) {
            logUrls.add(url);
        } else {
            logUrls.add(0, url);
        }
        //如果日志url大于20个则删除最后一个url
        if (logUrls.size() > 20) {
            logUrls.remove(logUrls.size() - 1);
        }
    }

	/**
	 * Lifecycle hooks do nothing here.
	 */
	@Override public void onPause () {}
	 
	@Override public void onResume () {}
	 
	@Override public void onStart () {}
	 
	@Override public void onStop () {}
	 
	@Override public void onRestart () {}
	 
	@Override public void onDestroy () {}
	
}
