/*
 * Drives MainActivity under Robolectric from the Dart end of its Flutter engine: calls go out
 * through the peer executor and the replies are counted. The tests check launch setup, the OAuth
 * result in its three outcomes, and the order of lifecycle calls logged for the ad SDK. They also
 * check each comm method's effect on intents, clipboard, orientation and device info.
 */
package com.quavotec.future;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** What the Dart side got back from one call; answers stays 0 where none came. */
    private static final class Answer implements MethodChannel.Result {
        /**
         * Counts callbacks so a test can tell no reply apart from a null reply.
         */
        int answers;
        Object value;

        @Override
        public void success(Object result) {
            answers++;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers++;
            // Keeps only the message, because that is what the tests compare.
            value = errorMessage;
        }

        @Override
        public void notImplemented() {
            // Leaves value unchanged, so only the count reveals this case.
            answers++;
        }
    }

    private static DartExecutor dartSide(Activity activity) {
        // Sends through the peer arrive at the activity's channel handlers, and handlers set on
        // the peer receive what the activity sends.
        return ((MainActivity) activity).getFlutterEngine().getDartExecutor().getPeer();
    }

    private static Answer call(Activity activity, String channel, String method, Object arguments) {
        Answer answer = new Answer();
        dartSide(activity).send(channel, new MethodCall(method, arguments), answer);
        // Read only after send returns, so the count covers synchronous replies alone.
        return answer;
    }

    private static Object comm(Activity activity, String method, Object arguments) {
        Answer answer = call(activity, "com.quavotec.www/comm", method, arguments);
        // Exactly one reply is required: none means the method was not handled, and two would mean
        // it answered twice.
        assertEquals(1, answer.answers);
        return answer.value;
    }

    private static Activity launch() {
        // setup() drives the activity through creation until it is resumed and visible, so its
        // channels exist before any call.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchLocksPortraitRegistersChannelsAndAsksForStorage() {
        Activity activity = launch();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code and both storage permissions are checked exactly as requested at
        // launch.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // A registered handler takes a method it doesn't know and gives no answer; with no handler
        // on the channel, the messenger would answer notImplemented.
        for (String channel : Arrays.asList("comm", "feature", "service", "extension")) {
            // The channel name is the assertion message, so a failure shows which handler
            // answered.
            assertEquals(channel, 0, call(activity, "com.quavotec.www/" + channel, "unknown", null).answers);
        }
    }

    private static ActivityController<MainActivity> oauth(MethodChannel.MethodCallHandler dart) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", "oauth");
        // Only created, so the toFlutter handler is set before start and resume run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        dartSide(controller.get()).setMessageHandler("com.quavotec.www/toFlutter", dart);
        return controller.start().resume();
    }

    @Test
    public void oauthReturnsTheUserOrARefusalAndLogsAnError() {
        HashMap<String, Object> user = new HashMap<>();
        // An Integer id, expected back in the result extras as the string 42.
        user.put("userId", 42);
        user.put("avatar", "https://example.org/a.png");
        user.put("nickname", "Ann");
        MainActivity accepted = oauth((call, result) -> {
            assertEquals("oauth", call.method);
            result.success(user);
        }).get();
        assertEquals(Activity.RESULT_OK, shadowOf(accepted).getResultCode());
        Bundle extras = shadowOf(accepted).getResultIntent().getExtras();
        // code 0 with msg success marks an accepted request, and the activity also finishes.
        assertEquals("0", extras.getString("code"));
        assertEquals("success", extras.getString("msg"));
        assertEquals("42", extras.getString("userId"));
        assertEquals("https://example.org/a.png", extras.getString("avatar"));
        assertEquals("Ann", extras.getString("nickname"));
        assertTrue(accepted.isFinishing());

        // A null reply is the refusal: code -1 and msg user refuse, and the activity still
        // finishes.
        MainActivity refused = oauth((call, result) -> result.success(null)).get();
        extras = shadowOf(refused).getResultIntent().getExtras();
        assertEquals("-1", extras.getString("code"));
        assertEquals("user refuse", extras.getString("msg"));
        assertTrue(refused.isFinishing());

        // An error reply leaves the activity running and only logs toFlutter-error with the
        // message under the verbose tag.
        MainActivity failed = oauth((call, result) -> result.error("E", "no user", null)).get();
        assertFalse(failed.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("verbose").stream().anyMatch(l -> l.msg.equals("toFlutter-error: no user")));
    }

    @Test
    public void lifecycleReachesTheAdSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The logged list below starts at onStart. setup adds onStart and onResume, then pause,
        // stop and restart add onPause, onStop, onRestart and onStart.
        controller.pause().stop().restart();
        controller.get().onBackPressed();
        controller.destroy();

        // Compared as a list, so both the order and the count of the calls matter.
        List<String> calls = ShadowLog.getLogsForTag("MoPub").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onBackPressed", "onDestroy"), calls);
    }

    @Test
    public void openUrlStartsView() {
        Activity activity = launch();
        // The first started intent is consumed so that the next one read is the URL view.
        shadowOf(activity).getNextStartedActivity(); // the permission request

        // Each comm call here answers true on success.
        assertEquals(true, comm(activity, "openUrl", "https://example.org/a"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a", started.getDataString());
    }

    @Test
    public void copyPutsTextOnTheClipboard() {
        Activity activity = launch();

        assertEquals(true, comm(activity, "copy", "hello"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getText().toString());
    }

    @Test
    public void orientationCallsSetIt() {
        Activity activity = launch();

        // Unspecified is set first, because launch already locked portrait and setting portrait
        // alone would prove nothing.
        assertEquals(true, comm(activity, "screenOrientationUnspecified", null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertEquals(true, comm(activity, "screenOrientationPortrait", null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void loginAndLogoutAnswerTrue() {
        Activity activity = launch();

        // login takes a one-element list holding an Integer type.
        assertEquals(true, comm(activity, "login", Collections.singletonList(2)));
        assertEquals(true, comm(activity, "logout", null));
    }

    @Test
    public void deviceInfoDescribesTheDeviceAndApp() throws Exception {
        Activity activity = launch();

        // deviceInfo answers with a JSON string, parsed here so each field can be compared.
        JSONObject info = new JSONObject((String) comm(activity, "deviceInfo", null));
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), info.getString("osSdk"));
        assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
        assertEquals("1.0.0", info.getString("appVersion"));
        // The Robolectric device is expected to report 0 here; isRoot is only checked to be
        // present.
        assertEquals("0", info.getString("isEmulator"));
        assertTrue(info.has("isRoot"));
    }
}
