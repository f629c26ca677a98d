/*
 * Hosts the Flutter UI as the app's Android activity and locks it to portrait. At creation it
 * builds an outbound channel to Dart, runs the startup module, registers every method channel
 * handler and attaches the activity module. The constructor publishes the instance through a
 * static field, so channel handlers can reach it for intents, the clipboard and orientation. On
 * each resume it checks whether the activity was launched for OAuth. If so, it asks Dart for the
 * user's decision and returns the answer to the caller as a result intent, then finishes.
 * Lifecycle and back-press events go to MoPub after the framework's own handling.
 */
package com.quavotec.future;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.quavotec.future.channel.ChannelRegistry;
import com.quavotec.future.modules.activity.ActivityModule;
import com.quavotec.future.modules.startup.StartupModule;
import com.mopub.common.MoPub;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class MainActivity extends FlutterActivity {
    /**
     * Set in the constructor and never cleared here, so it holds the most recently constructed
     * activity; CommChannelHandler reads it through getInstance.
     */
    public static Activity instance = null;
    public MainActivity() {
        super();
        instance = this;
    }
    public static Activity getInstance() {
        return instance;
    }
    /**
     * Assigned in onCreate, which runs before onResume, so handleOAuthIntent can use it.
     */
    MethodChannel channel  ;
    //oauth
    public void handleOAuthIntent(){
        final Intent intent = getIntent();
        // Only a launch carrying the extra type=oauth starts the exchange; any other launch, or a
        // missing extra, does nothing.
        if("oauth".equals(intent.getStringExtra("type"))) {

            Log.v("verbose", "toFlutter-start: ");
            HashMap<String, String> map = new HashMap<>();
            channel.invokeMethod("oauth", map, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    Log.v("verbose", "toFlutter-success: "+result);
                    final Bundle resultIntentExtra = intent.getExtras();

                    // A null reply from Dart means refusal: code -1 and msg "user refuse". Any
                    // other reply is read as a map holding userId, avatar and nickname, and gets
                    // code 0.
                    if(result == null) {
                        resultIntentExtra.putString("code", "-1");
                        resultIntentExtra.putString("msg", "user refuse");
                    }else {
                        HashMap<String, Object> userInfo = (HashMap<String, Object>) result;
                        resultIntentExtra.putString("code", "0");
                        resultIntentExtra.putString("msg", "success");
                        resultIntentExtra.putString("userId", userInfo.get("userId").toString());
                        resultIntentExtra.putString("avatar", userInfo.get("avatar").toString());
                        resultIntentExtra.putString("nickname", userInfo.get("nickname").toString());
                    }

                    // Writes the filled bundle back into the launching intent, which is returned
                    // with RESULT_OK before the activity closes.
                    intent.putExtras(resultIntentExtra);
                    MainActivity.this.setResult(RESULT_OK ,intent);
                    MainActivity.this.finish();
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    Log.v("verbose", "toFlutter-error: "+errorMessage);
                }

                @Override
                public void notImplemented() {
                    Log.v("verbose", "toFlutter-notImplemented: ");
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestStoragePermission() {
        // Runtime permission requests apply from API 23; below that, storage permissions are
        // granted at install and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                123);
        }
    }
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Built on the engine's messenger after super.onCreate. It must exist before onResume
        // calls handleOAuthIntent.
        channel = new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(),"com.quavotec.www/toFlutter");
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StartupModule.init();
        ChannelRegistry.registerAll(this.getFlutterEngine());
        ActivityModule.getInstance().attach(this);
        requestStoragePermission();
    }
    // MoPub Activity lifecycle
    @Override
    public void onStart() {
        super.onStart();
        MoPub.onStart(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MoPub.onResume(this);

        //处理OAuth登录请求返回
        handleOAuthIntent();
    }
    @Override
    public void onPause() {
        super.onPause();
        MoPub.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MoPub.onRestart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MoPub.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // You should also notify the SDK that the physical back button was pressed
        MoPub.onBackPressed(this);
    }
}
