/*
 * Answers calls from Dart on the com.quavotec.www/comm channel: opening a URL, copying text,
 * switching screen orientation, acknowledging login and logout, and reporting device details. Work
 * that needs an Activity goes through the static MainActivity instance, so calls assume that
 * activity has been constructed. The device report combines Build fields, the app's version name,
 * an emulator check and a root check. The root check looks for a su binary and, failing that,
 * tries writing a file under /data and reading it back. One lazily created instance serves as the
 * channel's handler.
 */
package com.quavotec.future.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;

import com.quavotec.future.MainActivity;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CommChannelHandler extends BaseChannelHandler {

    public static CommChannelHandler instance = null;
    private CommChannelHandler() {
        super();
        channelName = "com.quavotec.www/comm";
    }

    public static void register(FlutterEngine flutterEngine) {
        getInstance().registerChannel(flutterEngine);
    }


    private String getAppVersion(Context context) {
        String version = "";
        try {
            // Flag 0 asks for basic package info only; on NameNotFoundException the method logs
            // and returns the empty string.
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(),0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("",Objects.requireNonNull(e.getMessage()));
        }

        return version;
    }

    /**
     * Creates or overwrites the file with the message encoded in the platform default charset; any
     * exception yields false.
     */
    public  static Boolean  writeFile(String filePath, String message) {
        try{
            FileOutputStream outStr = new FileOutputStream(filePath);

            outStr.write(message.getBytes());

            outStr.close();
            return true;

        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static String readFile(String filePath) {
        File file = new File(filePath);
        // Stays null if opening or reading fails, so callers get null rather than an exception.
        String strRead=null;
        try{

            FileInputStream inputStream = new FileInputStream(file);

            byte[] arr=new byte[1024];
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int len;
            // read returns -1 at end of stream, which ends the loop; e.g. a 2500-byte file is
            // copied as 1024, 1024 and 452 bytes.
            while ((len = inputStream.read(arr))>0){
                buffer.write(arr,0,len);
            }
            inputStream.close();
            strRead = new String(buffer.toByteArray());
            Log.i("", strRead);

        }catch(Exception e){
            e.printStackTrace();
        }
        return strRead;
    }

    /**
     * Returns true only when the written text reads back unchanged, which needs the process to be
     * able to write under /data; if both the write and the read fail, readFile returns null and
     * the check is false.
     */
    public  static synchronized boolean testRootAccess()
    {
        boolean bRet = false;

        try {
            String fileName = "/data/su_test";
            String strWrite = "test_ok";
            String strRead;

            Log.i("", "to write /data");
            if(writeFile(fileName, strWrite))
                Log.i("", "write ok");
            else
                Log.i("", "write failed");

            Log.i("", "to read /data");
            strRead = readFile(fileName);
            Log.i("", "strRead=" + strRead);



            if(strWrite.equals(strRead)) {

                bRet = true;

            }else {
                bRet = false;
            }
        } catch (Exception e) {
            Log.i("", "Unexpected error - Here is what I know: " + e.getMessage());

        }

        return bRet;
    }


    /**
     * Probes five fixed directories for a file named su and stops at the first one found;
     * exceptions from the checks are printed and count as not found.
     */
    public static boolean hasSuBinary() {
        String[] path = new String[]{
            "/system/bin/",
            "/system/xbin/",
            "/system/sbin/",
            "/sbin/",
            "/vendor/bin/"
        };
        try {
            for (int i = 0; i < path.length; ++i) {
                File su = new File(path[i] + "su");
                if(su.exists()) {
                    Log.i("", "find su in : " + path[i]);
                    return true;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    public static CommChannelHandler getInstance() {
        // Creates the handler on first use and returns the same object afterwards, so register
        // always binds the single instance.
        if (instance == null)
            instance = new CommChannelHandler();
        return instance;
    }

    /**
     * Hands the URI to an activity that handles ACTION_VIEW and replies true right after starting
     * it.
     */
    public void openUrl(String urlString,MethodChannel.Result result){
        Intent intent= new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(urlString);
        intent.setData(content_url);
        MainActivity.getInstance().startActivity(intent);
        result.success(true);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object resultObj;
        // call.arguments is a bare String for openUrl and copy; login expects a List whose first
        // element is an Integer.
        if (call.method.equals("openUrl")) {
            openUrl((String)call.arguments,result);
            return;
        } else if (call.method.equals("copy")){
            // Uses the android.text ClipboardManager, whose setText stores plain text.
            ClipboardManager clipboard = (ClipboardManager) MainActivity.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText((String)call.arguments);
            resultObj = true;
        } else if(call.method.equals("screenOrientationUnspecified")) {
            MainActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            resultObj = true;
        } else if(call.method.equals("screenOrientationPortrait")) {
            MainActivity.getInstance().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            resultObj = true;
        } else if(call.method.equals("login")) {
            List<Object> args = (List<Object>) call.arguments;
            Integer loginType = (Integer)args.get(0);


            resultObj = true;
        } else if(call.method.equals("logout")) {


            resultObj = true;
        } else if (call.method.equals("deviceInfo")) {
            String model = android.os.Build.MODEL;
            // Build.VERSION.SDK gives the API level as a String.
            String osSdk = android.os.Build.VERSION.SDK;
            String osVersion = android.os.Build.VERSION.RELEASE;
            String appVersion = getAppVersion(MainActivity.getInstance());
            // Any single match on fingerprint, model, manufacturer, brand with device, or product
            // marks an emulator; e.g. a fingerprint starting with "generic" is enough on its own.
            Boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);
            JSONObject infoObj = new JSONObject();
            try {
                infoObj.put("model",model);
                infoObj.put("osSdk",osSdk);
                infoObj.put("osVersion",osVersion);
                infoObj.put("appVersion",appVersion);
                infoObj.put("isEmulator",isEmulator?"1":"0");
                // The || short-circuits, so the /data write test runs only when no su binary is
                // found; both flags are sent as the strings "1" or "0".
                infoObj.put("isRoot",hasSuBinary()||testRootAccess() ? "1":"0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The report is sent as a JSON string; if a put fails, the keys already added are
            // still sent.
            resultObj = infoObj.toString();
        }else {
            // Other method names return without calling result.
            return;
        }
        // Single reply point for the branches that set resultObj; openUrl replies itself and has
        // already returned.
        result.success(resultObj);
    }
}
