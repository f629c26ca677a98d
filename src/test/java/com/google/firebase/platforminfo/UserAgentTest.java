/*
 * Checks that the user agent names every registered library and that the Kotlin version has three
 * numeric parts.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

  @Test
  public void userAgentListsEveryLibraryVersion() {
    Context context = RuntimeEnvironment.getApplication();
    // One fixed version, and one computed from the Context that yields the application's package
    // name.
    ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        Component.of(context, Context.class),
        DefaultUserAgentPublisher.component(),
        LibraryVersionComponent.create("fire-core", "20.3.0"),
        LibraryVersionComponent.fromContext("app-package", Context::getPackageName));

    // The container keeps the libraries in a set, in no fixed order.
    assertEquals(new HashSet<>(Arrays.asList("fire-core/20.3.0", "app-package/com.quavotec.future")),
        new HashSet<>(Arrays.asList(container.get(UserAgentPublisher.class).getUserAgent().split(" "))));
  }

  @Test
  public void kotlinDetectorGivesTheVersion() {
    // KotlinVersion prints as major.minor.patch; if the Kotlin runtime is missing, null comes back
    // and this call fails.
    assertTrue(KotlinDetector.detectVersion().matches("\\d+\\.\\d+\\.\\d+"));
  }
}
