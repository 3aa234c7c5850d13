/*
 * Creates a native gphoto2 context when built and releases it with gp_context_unref on close.
 */
package com.fendalia.agphoto2.api;

import swig.org.gphoto2._GPContext;
import swig.org.gphoto2.gphoto2;

public class ContextImpl implements Context {
    private final _GPContext ctx;

    /**
     * Private, so createNew is the only way in, and callers always get the CloseableWrapper form
     * typed as Context.
     */
    private ContextImpl() {
        ctx = gphoto2.gp_context_new();
    }

    public static Context createNew() {
        return CloseableWrapper.wrap(Context.class, new ContextImpl());
    }

    @Override
    public _GPContext getGPContext() {
        return ctx;
    }

    @Override
    public void close() {
        gphoto2.gp_context_unref(ctx);
    }
}
