/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the handler that Fragmentation.builder().handleException(..) installs.
 */
package me.yokeyword.fragmentation.helper;

import androidx.annotation.NonNull;

/**
 * Receives the problems the stand-in meets while it runs a fragment transaction (for example a
 * transaction after onSaveInstanceState), instead of letting them crash the app.
 */
public interface ExceptionHandler {
    void onException(@NonNull Exception e);
}
