package com.google.firebase.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.k;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

  @Test
  public void userAgentListsEveryLibraryVersion() {
    Context context = RuntimeEnvironment.getApplication();
    k container = new k(context, Arrays.asList(
        c.b(),
        h_2.a("fire-core", "20.3.0"),
        h_2.a("app-package", Context::getPackageName)));

    assertEquals("fire-core/20.3.0 app-package/com.quavotec.future", container.get(i_2.class).a());
  }

  @Test
  public void kotlinDetectorGivesTheVersion() {
    assertTrue(e_2.a().matches("\\d+\\.\\d+\\.\\d+"));
  }
}
