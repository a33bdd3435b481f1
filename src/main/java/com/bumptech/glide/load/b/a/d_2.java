/*
 * Returns a Uri-to-InputStream result only when two checks pass: the static b_2.a test on the
 * requested width and height, and a Long option read from options under key E.a that equals -1.
 * Otherwise it returns null. The nested a_2 factory builds a d_2 from the context it was given.
 */
package com.bumptech.glide.load.b.a;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.b.u;
import com.bumptech.glide.load.b.v;
import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.resource.bitmap.E;

import java.io.InputStream;

public class d_2 implements u<Uri, InputStream> {
  private final Context a;

  public static class a_2 implements v<Uri, InputStream> {
    private final Context a;

    public a_2(Context context) {
      this.a = context;
    }

    @Override
    public u<Uri, InputStream> a(y multiFactory) {
      return new d_2(a);
    }
  }

  public d_2(Context context) {
    // Only the application context is kept, so this object does not hold on to the caller's
    // activity or other short-lived context.
    this.a = context.getApplicationContext();
  }

  private boolean a(f_2 options) {
    Long frame = options.a(E.a);
    // A missing option yields false, and the null test runs first because comparing a null Long
    // with -1 would unbox it and throw.
    return frame != null && frame == -1;
  }

  @Override
  public u.a_2<InputStream> a(Uri uri, int width, int height, f_2 options) {
    // The result pairs an e.d_2 built from the uri with the stream from c_2.b(context, uri); any
    // failed check gives null.
    return com.bumptech.glide.load.a.a.b_2.a(width, height) && a(options)
        ? new u.a_2<>(new com.bumptech.glide.e.d_2(uri), com.bumptech.glide.load.a.a.c_2.b(a, uri)) : null;
  }

  @Override
  public boolean a(Uri uri) {
    // Which uris this accepts is decided entirely by b_2.c.
    return com.bumptech.glide.load.a.a.b_2.c(uri);
  }
}
