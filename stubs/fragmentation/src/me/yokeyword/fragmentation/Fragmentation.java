/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the global settings installed once by the application (Fragmentation.builder()...install()).
 */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings. The stand-in has no stack view, so the mode is only kept; the exception handler
 * receives the transaction problems that the stand-in would otherwise throw or swallow.
 */
public class Fragmentation {
    /** Stack view modes (kept, not drawn). */
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation INSTANCE;

    private boolean debug;
    private int mode = BUBBLE;
    private ExceptionHandler handler;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        mode = builder.mode;
        handler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return debug;
    }

    public int getMode() {
        return mode;
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    /**
     * Passes a problem to the installed handler; without a handler it is thrown in debug mode and
     * otherwise only printed.
     */
    static void report(RuntimeException e) {
        Fragmentation f = getDefault();
        if (f.handler != null) {
            f.handler.onException(e);
        } else if (f.debug) {
            throw e;
        } else {
            e.printStackTrace();
        }
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = BUBBLE;
        ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                INSTANCE = new Fragmentation(this);
                return INSTANCE;
            }
        }
    }
}
