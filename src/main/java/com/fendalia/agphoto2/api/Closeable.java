/*
 * Single close method that each list and context interface here extends.
 */
package com.fendalia.agphoto2.api;

public interface Closeable {
    void close();
}
