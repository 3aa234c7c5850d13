/*
 * Closeable list of camera abilities from the gphoto2 bindings, filled by load and read by index.
 */
package com.fendalia.agphoto2.api;

import swig.org.gphoto2.CameraAbilities;
import swig.org.gphoto2._CameraAbilitiesList;

public interface CameraAbilitiesList extends Closeable {
    int size();

    CameraAbilities getCameraAbilities(int index);

    _CameraAbilitiesList get_CameraAbilitiesList();

    void load(Context context);
}
