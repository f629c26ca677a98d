package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ContainerTest {

  @Test
  public void containerGivesSetsAndOneInstanceAndRefusesAMissingDependency() {
    k container = new k(null, Arrays.asList(
        d_2.a("one", String.class),
        d_2.a("two", String.class),
        d_2.a(StringBuilder.class)
            .a(q.b(Context.class))
            .a(q.c(String.class))
            .a(c -> new StringBuilder(String.join(",", c.a(String.class))))
            .a()));

    assertEquals(Arrays.asList("one", "two"), Arrays.asList(container.a(String.class).toArray()));
    assertEquals(Collections.emptySet(), container.a(Long.class));
    assertEquals("one,two", container.get(StringBuilder.class).toString());
    assertSame(container.get(StringBuilder.class), container.get(StringBuilder.class));

    try {
      new k(null, Arrays.asList(d_2.a(StringBuilder.class).a(q.b(Integer.class)).a(c -> null).a()));
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("java.lang.Integer"));
    }
  }
}
