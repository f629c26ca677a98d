package com.google.firebase.l;

/** Tags a consumer of heart beats. */
public interface e_2 {}
