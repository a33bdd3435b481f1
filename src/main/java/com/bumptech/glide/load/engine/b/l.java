/*
 * Produces a string for a c_2 key by writing the key into a pooled MessageDigest and converting
 * the digest bytes with n.a. Results are kept in field a, read through a.a and written through
 * a.b_5, always under a's own lock. The public method looks up first and hashes only on a miss.
 * b(key) borrows an a_2 wrapper from pool b and returns it in finally, so a wrapper leaves the
 * pool only for one hash.
 */
package com.bumptech.glide.load.engine.b;

import androidx.core.g.e_2;

import com.bumptech.glide.f.a.d_2;
import com.bumptech.glide.f.a.g;
import com.bumptech.glide.f.i;
import com.bumptech.glide.f.n;
import com.bumptech.glide.load.c_2;

import java.security.MessageDigest;

/**
 * Creates and caches string keys computed from message digests of keys.
 */
public class l {
    private final i<c_2, String> a = new i<>(1000L);
    private final e_2<a_2> b = d_2.a(10, new k(this));

    public String a(c_2 key) {
        String safeKey;
        synchronized (a) {
            safeKey = a.a(key);
        }
        // Hashing runs outside the lock, so two threads missing the same key may both compute it
        // before either stores.
        if (safeKey == null) {
            safeKey = b(key);
        }
        synchronized (a) {
            // The store also runs on a hit, rewriting the entry with the value just read.
            a.b_5(key, safeKey);
        }

        return safeKey;
    }

    private String b(c_2 key) {
        a_2 messageDigest = b.a();
        com.bumptech.glide.f.l.a(messageDigest);

        String safeKey;
        try {
            key.a(messageDigest.a);
            safeKey = n.a(messageDigest.a.digest());
        } finally {
            // Runs even when key.a throws, so a failing key still gives its digest wrapper back to
            // the pool.
            b.a(messageDigest);
        }

        return safeKey;
    }

    /**
     * Pooled holder for one MessageDigest; c() hands out the g created with it.
     */
    static final class a_2 implements d_2.c_2 {
        final MessageDigest a;
        private final g b = g.a();

        a_2(MessageDigest digest) {
            a = digest;
        }

        @Override
        public g c() {
            return this.b;
        }
    }
}
