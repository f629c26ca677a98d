package com.google.firebase.components;

/** Makes a component's instance from the container. */
public interface h_2 {
  Object a(e_2 container);
}
