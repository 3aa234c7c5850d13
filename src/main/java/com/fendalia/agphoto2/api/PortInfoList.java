package com.fendalia.agphoto2.api;

import swig.org.gphoto2.GPPortInfo;
import swig.org.gphoto2._GPPortInfoList;

/**
 * load() fills the list; size() and getPortInfo() read from it.
 */
public interface PortInfoList extends Closeable {
    int size();

    GPPortInfo getPortInfo(int index);

    _GPPortInfoList get_GPPortInfoList();

    void load();
}
