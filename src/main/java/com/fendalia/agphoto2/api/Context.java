/*
 * Closeable handle that exposes the native gphoto2 context used by the list calls.
 */
package com.fendalia.agphoto2.api;

import swig.org.gphoto2._GPContext;

public interface Context extends Closeable {
    _GPContext getGPContext();
}
