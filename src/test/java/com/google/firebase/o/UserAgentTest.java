package com.google.firebase.o;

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
    ComponentRuntime container = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        Component.of(context, Context.class),
        c.b(),
        h_2.a("fire-core", "20.3.0"),
        h_2.a("app-package", Context::getPackageName));

    // The container keeps the libraries in a set, in no fixed order.
    assertEquals(new HashSet<>(Arrays.asList("fire-core/20.3.0", "app-package/com.quavotec.future")),
        new HashSet<>(Arrays.asList(container.get(i_2.class).a().split(" "))));
  }

  @Test
  public void kotlinDetectorGivesTheVersion() {
    assertTrue(e_2.a().matches("\\d+\\.\\d+\\.\\d+"));
  }
}
