package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;
import android.support.v4.c.f;

/**
 * Cache of Drawable values keyed by Object, fixed at a capacity of 10 entries.
 */
public final class zak extends f<Object, Drawable> {
  public zak()
  {
    super(10);
  }
}
