/*
 * Runs MainActivity inside a Robolectric test started from main(), passing the command-line
 * arguments through a system property because JUnit creates the test class itself. In app mode the
 * activity is created and a handler on the toFlutter channel answers the activity's calls. Each
 * argument is then sent over the comm channel and its reply printed, followed by orientation,
 * clipboard, started activities, any activity result and the ad SDK log lines. In firebase mode a
 * component runtime is built with the given libraries, and the user agent, heart beats and Kotlin
 * version are printed.
 */
package com.quavotec.future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.KotlinDetector;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.platforminfo.UserAgentPublisher;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity as Android starts it, under Robolectric, and plays the Dart side. Each
 * argument is one call on the comm channel, as METHOD or METHOD=ARGUMENT (login=TYPE sends a list);
 * oauth=USERID,AVATAR,NICKNAME starts the activity for another app's OAuth and answers with that
 * user (oauth= refuses). With "firebase" first, it runs the Firebase example instead, on the
 * libraries given after it as NAME/VERSION.
 */
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Joined with newlines and split again in Run, so an argument that itself contains a
        // newline becomes two.
        System.setProperty("launcher.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Each failure's trace goes to stderr first; the exit status is 0 only when the run
        // passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() {
            String joined = System.getProperty("launcher.args", "");
            // An empty property must become an empty list, because splitting an empty string gives
            // one empty element.
            List<String> args = joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split("\n"));
            // Only a first argument of exactly firebase chooses that mode, and the remaining
            // arguments are library entries.
            if (!args.isEmpty() && args.get(0).equals("firebase")) {
                firebase(args.subList(1, args.size()));
            } else {
                app(args);
            }
        }
    }

    private static void app(List<String> args) {
        String oauth = null;
        for (String arg : args) {
            // If oauth= appears more than once the last one wins, and an empty value still sets
            // oauth.
            if (arg.startsWith("oauth=")) {
                oauth = arg.substring("oauth=".length());
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (oauth != null) {
            // Any oauth argument, even an empty one, makes the activity start as an OAuth request.
            intent.putExtra("type", "oauth");
        }
        // Only created here, so the toFlutter handler can be installed before start and resume
        // run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        MainActivity activity = controller.get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor().getPeer();
        HashMap<String, Object> user = null;
        if (oauth != null && !oauth.isEmpty()) {
            // Limit 3 keeps further commas in the nickname: 7,a.png,Ann,B gives nickname Ann,B.
            // Missing fields become empty strings.
            String[] fields = oauth.split(",", 3);
            user = new HashMap<>();
            user.put("userId", fields[0]);
            user.put("avatar", fields.length > 1 ? fields[1] : "");
            user.put("nickname", fields.length > 2 ? fields[2] : "");
        }
        // An effectively final copy for the lambda; it stays null when oauth is absent or empty,
        // so every toFlutter call is answered with null.
        HashMap<String, Object> answer = user;
        dart.setMessageHandler("com.quavotec.www/toFlutter", (call, result) -> {
            System.out.println("Dart side got " + call.method + ", answers " + answer);
            result.success(answer);
        });
        controller.start().resume();

        for (String arg : args) {
            if (arg.startsWith("oauth=")) {
                continue;
            }
            // Limit 2 splits at the first = only: copy=a=b sends method copy with argument a=b,
            // and a bare name sends null.
            String[] parts = arg.split("=", 2);
            Object arguments = parts.length < 2 ? null
                    : parts[0].equals("login") ? Collections.singletonList(Integer.valueOf(parts[1])) : parts[1];
            // A one-element array lets the callback, an inner class, record that it ran.
            boolean[] answered = {false};
            dart.send("com.quavotec.www/comm", new MethodCall(parts[0], arguments), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answered[0] = true;
                    System.out.println(parts[0] + " -> " + result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    answered[0] = true;
                    System.out.println(parts[0] + " -> error " + errorCode + ": " + errorMessage);
                }

                @Override
                public void notImplemented() {
                    answered[0] = true;
                    System.out.println(parts[0] + " -> not implemented");
                }
            });
            // Checked right after send, so only a reply delivered before send returns counts.
            if (!answered[0]) {
                System.out.println(parts[0] + " -> no answer");
            }
        }

        System.out.println("requested orientation: " + activity.getRequestedOrientation());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("clipboard: " + clipboard.getText());
        // Drains, in order, every activity that MainActivity started.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started.getAction() + " " + started.getData());
        }
        // The result code and extras are printed only in OAuth mode; any code other than RESULT_OK
        // prints as its number.
        if (oauth != null) {
            int resultCode = shadowOf(activity).getResultCode();
            System.out.println("activity result: " + (resultCode == Activity.RESULT_OK ? "RESULT_OK" : resultCode));
            Intent data = shadowOf(activity).getResultIntent();
            if (data != null) {
                for (String key : data.getExtras().keySet()) {
                    System.out.println("result " + key + ": " + data.getExtras().get(key));
                }
            }
            System.out.println("finishing: " + activity.isFinishing());
        }
        // The ad SDK log lines are read after destroy, so the whole lifecycle shows.
        controller.pause().stop().destroy();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPub")) {
            System.out.println("MoPub: " + item.msg);
        }
    }

    private static void firebase(List<String> libraries) {
        Context context = RuntimeEnvironment.getApplication();
        List<Component<?>> components = new ArrayList<>(Arrays.asList(
                Component.of(context, Context.class),
                DefaultHeartBeatInfo.component(),
                DefaultUserAgentPublisher.component(),
                LibraryVersionComponent.fromContext("app-package", Context::getPackageName)));
        for (String library : libraries) {
            // Limit 2 keeps slashes in the version: a/b/c gives name a and version b/c. An entry
            // without a slash throws ArrayIndexOutOfBoundsException.
            String[] parts = library.split("/", 2);
            components.add(LibraryVersionComponent.create(parts[0], parts[1]));
        }
        // Runnable::run handles events on the calling thread, and no registrars are passed, so
        // only the components listed here exist.
        ComponentRuntime container = new ComponentRuntime(
                Runnable::run, Collections.emptyList(), components.toArray(new Component<?>[0]));
        System.out.println("user agent: " + container.get(UserAgentPublisher.class).getUserAgent());
        HeartBeatInfo heartBeat = container.get(HeartBeatInfo.class);
        // Needs at least two libraries, or get(1) throws; only the name before the first slash is
        // used as the tag.
        String first = libraries.get(0).split("/")[0];
        String second = libraries.get(1).split("/")[0];
        // When the preferences are empty at start, these print COMBINED, then NONE, then SDK, as
        // the heart beat test traces.
        System.out.println("heart beat " + first + ": " + heartBeat.getHeartBeatCode(first));
        System.out.println("heart beat " + first + " again: " + heartBeat.getHeartBeatCode(first));
        System.out.println("heart beat " + second + ": " + heartBeat.getHeartBeatCode(second));
        System.out.println("kotlin: " + KotlinDetector.detectVersion());
    }
}
