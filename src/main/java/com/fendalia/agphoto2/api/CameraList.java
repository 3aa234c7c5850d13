/*
 * Closeable list of cameras, filled by detect from abilities, ports and a context, then read by
 * index.
 */
package com.fendalia.agphoto2.api;

public interface CameraList extends Closeable {
    int size();

    String getCameraName(int index);

    String getCameraPortPath(int index);

    void detect(CameraAbilitiesList _cameraAbilitiesList, PortInfoList _portInfoList, Context _context);
}
