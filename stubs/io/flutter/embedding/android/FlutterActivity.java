// Stand-in for Flutter's Android embedding, which no registry here serves: an Activity that makes
// its FlutterEngine in onCreate. No Dart code runs; the Dart side is played through DartExecutor.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always a new engine; the real activity can reuse a cached one.
        flutterEngine = new FlutterEngine();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
