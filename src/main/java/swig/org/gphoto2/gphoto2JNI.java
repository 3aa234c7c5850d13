/*
 * Exposes a native camera-control library to Java through JNI: every method is a static native
 * whose body lives in a shared library, and every native object crosses the boundary as a long
 * address. Struct types are reached through paired _get and _set accessors, with new_ and delete_
 * calls that allocate and release them. The gp_ functions drive ports, cameras, files, lists,
 * widgets, contexts and filesystems, and most return int status codes. Out-parameters go through
 * slot helpers: create a null slot, pass its address to a gp_ call that fills it, dereference it,
 * then delete it. Calls must follow the native library's order, for example creating a context and
 * a camera before init, and running init before capture or file access.
 */
package swig.org.gphoto2;

/**
 * The class is package-private, so only code in this package can reach these raw calls. The JVM
 * binds each native method on its first call, so the library that implements them must already be
 * loaded by then; otherwise the call throws UnsatisfiedLinkError. No method here checks an address
 * before using it, so an address of 0 or a stale address fails inside native code, not as a Java
 * exception.
 */
class gphoto2JNI {
  /**
   * Every struct accessor below follows the same pattern. jarg1 is the native address of the
   * struct, and jarg1_ is the Java object that holds that address. Passing the object as well
   * keeps it reachable for the length of the call, so it cannot be collected or finalized while
   * the native side still reads that address. A _get returns the field converted to a Java type,
   * and the matching _set writes a new value into the same field.
   */
  public final static native String CameraAbilities_library_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_library_set(long jarg1, CameraAbilities jarg1_, String jarg2);
  public final static native String CameraAbilities_id_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_id_set(long jarg1, CameraAbilities jarg1_, String jarg2);
  public final static native String CameraAbilities_model_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_model_set(long jarg1, CameraAbilities jarg1_, String jarg2);
  /**
   * These are plain C ints carried as Java int. In the native library, port, operations,
   * file_operations and folder_operations hold bit flags combined with OR. Test a capability with
   * a bitwise AND against the flag and check for a nonzero result, not with equality, because a
   * camera usually sets several flags at once.
   */
  public final static native int CameraAbilities_status_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_status_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_port_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_port_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native long CameraAbilities_speed_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_speed_set(long jarg1, CameraAbilities jarg1_, long jarg2);
  /**
   * USB vendor and product identifiers are 16-bit unsigned values under the USB standard, so every
   * legal value fits in a Java int without turning negative. A value of 0 in both fields usually
   * means the entry does not describe a USB device matched by identifier.
   */
  public final static native int CameraAbilities_usb_vendor_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_usb_vendor_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_usb_product_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_usb_product_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_usb_class_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_usb_class_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_usb_subclass_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_usb_subclass_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_usb_protocol_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_usb_protocol_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_operations_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_operations_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_file_operations_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_file_operations_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_folder_operations_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_folder_operations_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_device_type_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_device_type_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved2_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved2_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved3_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved3_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved4_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved4_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved5_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved5_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved6_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved6_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved7_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved7_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  public final static native int CameraAbilities_reserved8_get(long jarg1, CameraAbilities jarg1_);
  public final static native void CameraAbilities_reserved8_set(long jarg1, CameraAbilities jarg1_, int jarg2);
  /**
   * Every new_ call in this class returns the address of a freshly allocated native struct. Hand
   * that address to the matching delete_ call when it is no longer needed. The garbage collector
   * never reclaims native memory that is held only through a long. After delete_, the address and
   * any Java object built on it must not be used again.
   */
  public final static native long new_CameraAbilities();
  public final static native void delete_CameraAbilities(long jarg1);
  /**
   * CameraText is the output buffer for gp_camera_get_summary, gp_camera_get_manual and
   * gp_camera_get_about further down. Allocate it with new_CameraText, pass its address together
   * with its object to one of those calls, then read the filled text through text_get.
   */
  public final static native String CameraText_text_get(long jarg1, CameraText jarg1_);
  public final static native void CameraText_text_set(long jarg1, CameraText jarg1_, String jarg2);
  public final static native long new_CameraText();
  public final static native void delete_CameraText(long jarg1);
  /**
   * gp_camera_capture fills a CameraFilePath with the folder and name of the new image on the
   * camera. Those two strings then become the folder and name arguments of gp_camera_file_get,
   * gp_camera_file_get_info and gp_camera_file_delete, in that order, with the folder first.
   */
  public final static native String CameraFilePath_name_get(long jarg1, CameraFilePath jarg1_);
  public final static native void CameraFilePath_name_set(long jarg1, CameraFilePath jarg1_, String jarg2);
  public final static native String CameraFilePath_folder_get(long jarg1, CameraFilePath jarg1_);
  public final static native void CameraFilePath_folder_set(long jarg1, CameraFilePath jarg1_, String jarg2);
  public final static native long new_CameraFilePath();
  public final static native void delete_CameraFilePath(long jarg1);
  /**
   * In the native library, fields is a bit mask that records which of the other members hold valid
   * data. Check it before trusting size, width, height, mtime or permissions, because a driver may
   * leave a member unset. size is carried as a long so files above 2 GiB keep their value.
   */
  public final static native int CameraFileInfoFile_status_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_status_set(long jarg1, CameraFileInfoFile jarg1_, int jarg2);
  public final static native String CameraFileInfoFile_type_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_type_set(long jarg1, CameraFileInfoFile jarg1_, String jarg2);
  public final static native long CameraFileInfoFile_size_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_size_set(long jarg1, CameraFileInfoFile jarg1_, long jarg2);
  public final static native long CameraFileInfoFile_width_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_width_set(long jarg1, CameraFileInfoFile jarg1_, long jarg2);
  public final static native long CameraFileInfoFile_height_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_height_set(long jarg1, CameraFileInfoFile jarg1_, long jarg2);
  public final static native int CameraFileInfoFile_fields_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_fields_set(long jarg1, CameraFileInfoFile jarg1_, int jarg2);
  public final static native String CameraFileInfoFile_name_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_name_set(long jarg1, CameraFileInfoFile jarg1_, String jarg2);
  /**
   * mtime is a C time_t, counted in seconds since the Unix epoch. Multiply it by 1000 before
   * passing it to java.util.Date; for example, 1,700,000,000 seconds becomes 1,700,000,000,000
   * milliseconds.
   */
  public final static native long CameraFileInfoFile_mtime_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_mtime_set(long jarg1, CameraFileInfoFile jarg1_, long jarg2);
  public final static native int CameraFileInfoFile_permissions_get(long jarg1, CameraFileInfoFile jarg1_);
  public final static native void CameraFileInfoFile_permissions_set(long jarg1, CameraFileInfoFile jarg1_, int jarg2);
  public final static native long new_CameraFileInfoFile();
  public final static native void delete_CameraFileInfoFile(long jarg1);
  /**
   * The preview part of the file information mirrors the file part but has no name, mtime or
   * permissions. Its own fields mask covers only the members shown here, so read that mask, not
   * the file part's mask, before trusting these values.
   */
  public final static native int CameraFileInfoPreview_status_get(long jarg1, CameraFileInfoPreview jarg1_);
  public final static native void CameraFileInfoPreview_status_set(long jarg1, CameraFileInfoPreview jarg1_, int jarg2);
  public final static native String CameraFileInfoPreview_type_get(long jarg1, CameraFileInfoPreview jarg1_);
  public final static native void CameraFileInfoPreview_type_set(long jarg1, CameraFileInfoPreview jarg1_, String jarg2);
  public final static native long CameraFileInfoPreview_size_get(long jarg1, CameraFileInfoPreview jarg1_);
  public final static native void CameraFileInfoPreview_size_set(long jarg1, CameraFileInfoPreview jarg1_, long jarg2);
  public final static native long CameraFileInfoPreview_width_get(long jarg1, CameraFileInfoPreview jarg1_);
  public final static native void CameraFileInfoPreview_width_set(long jarg1, CameraFileInfoPreview jarg1_, long jarg2);
  public final static native long CameraFileInfoPreview_height_get(long jarg1, CameraFileInfoPreview jarg1_);
  public final static native void CameraFileInfoPreview_height_set(long jarg1, CameraFileInfoPreview jarg1_, long jarg2);
  public final static native int CameraFileInfoPreview_fields_get(long jarg1, CameraFileInfoPreview jarg1_);
  public final static native void CameraFileInfoPreview_fields_set(long jarg1, CameraFileInfoPreview jarg1_, int jarg2);
  public final static native long new_CameraFileInfoPreview();
  public final static native void delete_CameraFileInfoPreview(long jarg1);
  /**
   * The audio part carries only status, type, size and its own fields mask. It has no width or
   * height, since those members are not declared for it.
   */
  public final static native int CameraFileInfoAudio_status_get(long jarg1, CameraFileInfoAudio jarg1_);
  public final static native void CameraFileInfoAudio_status_set(long jarg1, CameraFileInfoAudio jarg1_, int jarg2);
  public final static native String CameraFileInfoAudio_type_get(long jarg1, CameraFileInfoAudio jarg1_);
  public final static native void CameraFileInfoAudio_type_set(long jarg1, CameraFileInfoAudio jarg1_, String jarg2);
  public final static native long CameraFileInfoAudio_size_get(long jarg1, CameraFileInfoAudio jarg1_);
  public final static native void CameraFileInfoAudio_size_set(long jarg1, CameraFileInfoAudio jarg1_, long jarg2);
  public final static native int CameraFileInfoAudio_fields_get(long jarg1, CameraFileInfoAudio jarg1_);
  public final static native void CameraFileInfoAudio_fields_set(long jarg1, CameraFileInfoAudio jarg1_, int jarg2);
  public final static native long new_CameraFileInfoAudio();
  public final static native void delete_CameraFileInfoAudio(long jarg1);
  /**
   * CameraFileInfo groups three parts: file, preview and audio. Each getter returns a long address
   * for one nested part, which the caller reads through the accessors of CameraFileInfoFile,
   * CameraFileInfoPreview or CameraFileInfoAudio. gp_camera_file_get_info fills the whole group at
   * once when given the address of a CameraFileInfo from new_CameraFileInfo.
   */
  public final static native long CameraFileInfo_file_get(long jarg1, CameraFileInfo jarg1_);
  public final static native void CameraFileInfo_file_set(long jarg1, CameraFileInfo jarg1_, long jarg2, CameraFileInfoFile jarg2_);
  public final static native long CameraFileInfo_preview_get(long jarg1, CameraFileInfo jarg1_);
  public final static native void CameraFileInfo_preview_set(long jarg1, CameraFileInfo jarg1_, long jarg2, CameraFileInfoPreview jarg2_);
  public final static native long CameraFileInfo_audio_get(long jarg1, CameraFileInfo jarg1_);
  public final static native void CameraFileInfo_audio_set(long jarg1, CameraFileInfo jarg1_, long jarg2, CameraFileInfoAudio jarg2_);
  public final static native long new_CameraFileInfo();
  public final static native void delete_CameraFileInfo(long jarg1);
  /**
   * gp_camera_get_storageinfo produces these records as an array. Its address arrives through a
   * create_null_p_p__CameraStorageInformation slot, and the entry count arrives through an int
   * slot. capacitykbytes and freekbytes are counted in kilobytes: for example, 31,250,000 KB is
   * 32,000,000,000 bytes, about 29.8 GiB. As with file information, the fields mask says which
   * members are valid.
   */
  public final static native String CameraStorageInformation_basedir_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_basedir_set(long jarg1, CameraStorageInformation jarg1_, String jarg2);
  public final static native String CameraStorageInformation_label_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_label_set(long jarg1, CameraStorageInformation jarg1_, String jarg2);
  public final static native String CameraStorageInformation_description_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_description_set(long jarg1, CameraStorageInformation jarg1_, String jarg2);
  public final static native long CameraStorageInformation_capacitykbytes_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_capacitykbytes_set(long jarg1, CameraStorageInformation jarg1_, long jarg2);
  public final static native long CameraStorageInformation_freekbytes_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_freekbytes_set(long jarg1, CameraStorageInformation jarg1_, long jarg2);
  public final static native long CameraStorageInformation_freeimages_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_freeimages_set(long jarg1, CameraStorageInformation jarg1_, long jarg2);
  public final static native int CameraStorageInformation_fstype_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_fstype_set(long jarg1, CameraStorageInformation jarg1_, int jarg2);
  public final static native int CameraStorageInformation_access_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_access_set(long jarg1, CameraStorageInformation jarg1_, int jarg2);
  public final static native int CameraStorageInformation_type_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_type_set(long jarg1, CameraStorageInformation jarg1_, int jarg2);
  public final static native int CameraStorageInformation_fields_get(long jarg1, CameraStorageInformation jarg1_);
  public final static native void CameraStorageInformation_fields_set(long jarg1, CameraStorageInformation jarg1_, int jarg2);
  public final static native long new_CameraStorageInformation();
  public final static native void delete_CameraStorageInformation(long jarg1);
  /**
   * A GPPortInfo describes one port the library found. path is the string that
   * gp_port_info_list_lookup_path searches for. To choose a port, look up its index in a loaded
   * _GPPortInfoList, copy the entry out with gp_port_info_list_get_info, and then pass it to
   * gp_camera_set_port_info.
   */
  public final static native int GPPortInfo_type_get(long jarg1, GPPortInfo jarg1_);
  public final static native void GPPortInfo_type_set(long jarg1, GPPortInfo jarg1_, int jarg2);
  public final static native String GPPortInfo_name_get(long jarg1, GPPortInfo jarg1_);
  public final static native void GPPortInfo_name_set(long jarg1, GPPortInfo jarg1_, String jarg2);
  public final static native String GPPortInfo_path_get(long jarg1, GPPortInfo jarg1_);
  public final static native void GPPortInfo_path_set(long jarg1, GPPortInfo jarg1_, String jarg2);
  public final static native String GPPortInfo_library_filename_get(long jarg1, GPPortInfo jarg1_);
  public final static native void GPPortInfo_library_filename_set(long jarg1, GPPortInfo jarg1_, String jarg2);
  public final static native long new_GPPortInfo();
  public final static native void delete_GPPortInfo(long jarg1);
  /**
   * ref_count is the counter that gp_context_ref and gp_context_unref raise and lower; the native
   * library releases the context when unref brings it to zero. The remaining _GPContext members
   * hold raw native function addresses and their user-data addresses as longs. A Java method or
   * lambda cannot be stored there. Any value written must be a real native function address,
   * because the library jumps to it when it reports an event.
   */
  public final static native void _GPContext_ref_count_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_ref_count_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_cancel_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_cancel_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_message_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_message_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_question_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_question_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_error_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_error_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_status_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_status_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_progress_start_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_progress_start_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_progress_update_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_progress_update_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_progress_stop_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_progress_stop_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_idle_func_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_idle_func_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_cancel_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_cancel_func_data_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_message_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_message_func_data_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_question_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_question_func_data_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_error_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_error_func_data_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_status_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_status_func_data_get(long jarg1, _GPContext jarg1_);
  public final static native void _GPContext_idle_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_idle_func_data_get(long jarg1, _GPContext jarg1_);
  /**
   * The three progress callbacks (start, update and stop) share this single data slot. That
   * matches gp_context_set_progress_funcs, which takes the three function addresses and then one
   * data address. Every other callback has its own data slot.
   */
  public final static native void _GPContext_progress_func_data_set(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native long _GPContext_progress_func_data_get(long jarg1, _GPContext jarg1_);
  public final static native long new__GPContext();
  public final static native void delete__GPContext(long jarg1);
  /**
   * Serial settings used when the port type is serial. The speed, bits, parity and stopbits values
   * are passed to the native port layer unchanged, as ints. They take effect only once the
   * enclosing GPPortSettings is applied with gp_port_set_settings.
   */
  public final static native String GPPortSettingsSerial_port_get(long jarg1, GPPortSettingsSerial jarg1_);
  public final static native void GPPortSettingsSerial_port_set(long jarg1, GPPortSettingsSerial jarg1_, String jarg2);
  public final static native int GPPortSettingsSerial_speed_get(long jarg1, GPPortSettingsSerial jarg1_);
  public final static native void GPPortSettingsSerial_speed_set(long jarg1, GPPortSettingsSerial jarg1_, int jarg2);
  public final static native int GPPortSettingsSerial_bits_get(long jarg1, GPPortSettingsSerial jarg1_);
  public final static native void GPPortSettingsSerial_bits_set(long jarg1, GPPortSettingsSerial jarg1_, int jarg2);
  public final static native int GPPortSettingsSerial_parity_get(long jarg1, GPPortSettingsSerial jarg1_);
  public final static native void GPPortSettingsSerial_parity_set(long jarg1, GPPortSettingsSerial jarg1_, int jarg2);
  public final static native int GPPortSettingsSerial_stopbits_get(long jarg1, GPPortSettingsSerial jarg1_);
  public final static native void GPPortSettingsSerial_stopbits_set(long jarg1, GPPortSettingsSerial jarg1_, int jarg2);
  public final static native long new_GPPortSettingsSerial();
  public final static native void delete_GPPortSettingsSerial(long jarg1);
  /**
   * USB settings: inep, outep and intep hold endpoint numbers, and config, _interface and
   * altsetting choose the USB configuration the port layer claims. port is a string like the other
   * variants' path members.
   */
  public final static native String GPPortSettingsUSB_port_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_port_set(long jarg1, GPPortSettingsUSB jarg1_, String jarg2);
  public final static native int GPPortSettingsUSB_inep_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_inep_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native int GPPortSettingsUSB_outep_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_outep_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native int GPPortSettingsUSB_intep_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_intep_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native int GPPortSettingsUSB_config_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_config_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native int GPPortSettingsUSB__interface_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB__interface_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native int GPPortSettingsUSB_altsetting_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_altsetting_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native int GPPortSettingsUSB_maxpacketsize_get(long jarg1, GPPortSettingsUSB jarg1_);
  public final static native void GPPortSettingsUSB_maxpacketsize_set(long jarg1, GPPortSettingsUSB jarg1_, int jarg2);
  public final static native long new_GPPortSettingsUSB();
  public final static native void delete_GPPortSettingsUSB(long jarg1);
  /**
   * The remaining settings variants each carry one string: a mount point for disk ports, and a
   * device path for the two USB mass-storage variants.
   */
  public final static native String GPPortSettingsDisk_mountpoint_get(long jarg1, GPPortSettingsDisk jarg1_);
  public final static native void GPPortSettingsDisk_mountpoint_set(long jarg1, GPPortSettingsDisk jarg1_, String jarg2);
  public final static native long new_GPPortSettingsDisk();
  public final static native void delete_GPPortSettingsDisk(long jarg1);
  public final static native String GPPortSettingsUsbScsi_path_get(long jarg1, GPPortSettingsUsbScsi jarg1_);
  public final static native void GPPortSettingsUsbScsi_path_set(long jarg1, GPPortSettingsUsbScsi jarg1_, String jarg2);
  public final static native long new_GPPortSettingsUsbScsi();
  public final static native void delete_GPPortSettingsUsbScsi(long jarg1);
  public final static native String GPPortSettingsUsbDiskDirect_path_get(long jarg1, GPPortSettingsUsbDiskDirect jarg1_);
  public final static native void GPPortSettingsUsbDiskDirect_path_set(long jarg1, GPPortSettingsUsbDiskDirect jarg1_, String jarg2);
  public final static native long new_GPPortSettingsUsbDiskDirect();
  public final static native void delete_GPPortSettingsUsbDiskDirect(long jarg1);
  /**
   * In the native library, GPPortSettings is a C union. The serial, usb, disk, usbscsi and
   * usbdiskdirect members share the same memory, so writing one overwrites the others. Only the
   * member that matches the port's type is meaningful. Each getter returns the address of the
   * nested member; each setter takes an address plus the matching object.
   */
  public final static native long GPPortSettings_serial_get(long jarg1, GPPortSettings jarg1_);
  public final static native void GPPortSettings_serial_set(long jarg1, GPPortSettings jarg1_, long jarg2, GPPortSettingsSerial jarg2_);
  public final static native long GPPortSettings_usb_get(long jarg1, GPPortSettings jarg1_);
  public final static native void GPPortSettings_usb_set(long jarg1, GPPortSettings jarg1_, long jarg2, GPPortSettingsUSB jarg2_);
  public final static native long GPPortSettings_disk_get(long jarg1, GPPortSettings jarg1_);
  public final static native void GPPortSettings_disk_set(long jarg1, GPPortSettings jarg1_, long jarg2, GPPortSettingsDisk jarg2_);
  public final static native long GPPortSettings_usbscsi_get(long jarg1, GPPortSettings jarg1_);
  public final static native void GPPortSettings_usbscsi_set(long jarg1, GPPortSettings jarg1_, long jarg2, GPPortSettingsUsbScsi jarg2_);
  public final static native long GPPortSettings_usbdiskdirect_get(long jarg1, GPPortSettings jarg1_);
  public final static native void GPPortSettings_usbdiskdirect_set(long jarg1, GPPortSettings jarg1_, long jarg2, GPPortSettingsUsbDiskDirect jarg2_);
  public final static native long new_GPPortSettings();
  public final static native void delete_GPPortSettings(long jarg1);
  /**
   * A GPPort holds two settings blocks: settings is the active one and settings_pending is the one
   * being prepared. gp_port_get_settings and gp_port_set_settings, further down, are the calls
   * that read and apply them. timeout is in milliseconds, the same unit as gp_port_set_timeout.
   */
  public final static native int GPPort_type_get(long jarg1, GPPort jarg1_);
  public final static native void GPPort_type_set(long jarg1, GPPort jarg1_, int jarg2);
  public final static native void GPPort_settings_set(long jarg1, GPPort jarg1_, long jarg2, GPPortSettings jarg2_);
  public final static native long GPPort_settings_get(long jarg1, GPPort jarg1_);
  public final static native void GPPort_settings_pending_set(long jarg1, GPPort jarg1_, long jarg2, GPPortSettings jarg2_);
  public final static native long GPPort_settings_pending_get(long jarg1, GPPort jarg1_);
  public final static native int GPPort_timeout_get(long jarg1, GPPort jarg1_);
  public final static native void GPPort_timeout_set(long jarg1, GPPort jarg1_, int jarg2);
  public final static native void GPPort_pl_set(long jarg1, GPPort jarg1_, long jarg2);
  public final static native long GPPort_pl_get(long jarg1, GPPort jarg1_);
  public final static native void GPPort_pc_set(long jarg1, GPPort jarg1_, long jarg2);
  public final static native long GPPort_pc_get(long jarg1, GPPort jarg1_);
  public final static native long new_GPPort();
  public final static native void delete_GPPort(long jarg1);
  /**
   * info is the address of the first GPPortInfo in the list, and count says how many entries
   * follow it, so valid indexes run from 0 to count minus 1. count is a long here, while the
   * camera abilities list below uses an int.
   */
  public final static native void _GPPortInfoList_count_set(long jarg1, _GPPortInfoList jarg1_, long jarg2);
  public final static native long _GPPortInfoList_count_get(long jarg1, _GPPortInfoList jarg1_);
  public final static native void _GPPortInfoList_info_set(long jarg1, _GPPortInfoList jarg1_, long jarg2, GPPortInfo jarg2_);
  public final static native long _GPPortInfoList_info_get(long jarg1, _GPPortInfoList jarg1_);
  public final static native long new__GPPortInfoList();
  public final static native void delete__GPPortInfoList(long jarg1);
  /**
   * The abilities list has the same layout as the port list: abilities is the address of the first
   * CameraAbilities and count is the number of entries. gp_abilities_list_load fills it, and
   * gp_abilities_list_count reports the same count through a call rather than a field.
   */
  public final static native void _CameraAbilitiesList_count_set(long jarg1, _CameraAbilitiesList jarg1_, int jarg2);
  public final static native int _CameraAbilitiesList_count_get(long jarg1, _CameraAbilitiesList jarg1_);
  public final static native void _CameraAbilitiesList_abilities_set(long jarg1, _CameraAbilitiesList jarg1_, long jarg2, CameraAbilities jarg2_);
  public final static native long _CameraAbilitiesList_abilities_get(long jarg1, _CameraAbilitiesList jarg1_);
  public final static native long new__CameraAbilitiesList();
  public final static native void delete__CameraAbilitiesList(long jarg1);
  /**
   * This table holds the native callbacks the filesystem layer calls to list, get, delete,
   * describe, create, remove, upload and report storage. Each slot is a raw function address. The
   * table is installed with gp_filesystem_set_funcs. Its constructor, new__CameraFilesystemFuncs,
   * is declared further down beside the port calls, away from its destructor.
   */
  public final static native void _CameraFilesystemFuncs_file_list_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_file_list_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_folder_list_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_folder_list_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_get_file_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_get_file_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_del_file_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_del_file_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_get_info_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_get_info_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_set_info_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_set_info_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_make_dir_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_make_dir_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_remove_dir_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_remove_dir_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_put_file_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_put_file_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_delete_all_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_delete_all_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_storage_info_func_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_storage_info_func_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void _CameraFilesystemFuncs_unused_set(long jarg1, _CameraFilesystemFuncs jarg1_, long jarg2);
  public final static native long _CameraFilesystemFuncs_unused_get(long jarg1, _CameraFilesystemFuncs jarg1_);
  public final static native void delete__CameraFilesystemFuncs(long jarg1);
  /**
   * Driver entry points for one camera. The gp_camera_ calls dispatch through these slots; for
   * example, gp_camera_capture reaches the driver through capture and gp_camera_get_config through
   * get_config. Each slot is a native function address held as a long.
   */
  public final static native long CameraFunctions_reserved1_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved1_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_reserved2_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved2_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_about_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_about_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_summary_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_summary_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_get_config_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_get_config_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_set_config_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_set_config_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_capture_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_capture_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_capture_preview_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_capture_preview_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_reserved4_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved4_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_manual_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_manual_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_pre_func_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_pre_func_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_post_func_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_post_func_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_reserved3_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved3_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_exit_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_exit_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_reserved5_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved5_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_reserved6_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved6_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_wait_for_event_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_wait_for_event_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long CameraFunctions_reserved7_get(long jarg1, CameraFunctions jarg1_);
  public final static native void CameraFunctions_reserved7_set(long jarg1, CameraFunctions jarg1_, long jarg2);
  public final static native long new_CameraFunctions();
  public final static native void delete_CameraFunctions(long jarg1);
  /**
   * A _Camera joins a GPPort (port), a filesystem address (fs) and a CameraFunctions table
   * (functions). fs is the address that the gp_filesystem_ calls take as their first argument.
   */
  public final static native void _Camera_port_set(long jarg1, _Camera jarg1_, long jarg2, GPPort jarg2_);
  public final static native long _Camera_port_get(long jarg1, _Camera jarg1_);
  public final static native void _Camera_fs_set(long jarg1, _Camera jarg1_, long jarg2);
  public final static native long _Camera_fs_get(long jarg1, _Camera jarg1_);
  public final static native void _Camera_functions_set(long jarg1, _Camera jarg1_, long jarg2, CameraFunctions jarg2_);
  public final static native long _Camera_functions_get(long jarg1, _Camera jarg1_);
  public final static native void _Camera_pl_set(long jarg1, _Camera jarg1_, long jarg2);
  public final static native long _Camera_pl_get(long jarg1, _Camera jarg1_);
  public final static native void _Camera_pc_set(long jarg1, _Camera jarg1_, long jarg2);
  public final static native long _Camera_pc_get(long jarg1, _Camera jarg1_);
  public final static native long new__Camera();
  public final static native void delete__Camera(long jarg1);
  /**
   * create_null_p_p__char allocates a one-pointer slot set to null. Pass its address where a call
   * expects a const char ** out-parameter, read the result with dereference_p_p__char, and release
   * the slot with delete_p_p__char. For example, when gp_list_count returns 3, one slot can be
   * filled and read for each of indexes 0, 1 and 2 in turn, and then deleted once.
   */
  public final static native long create_null_p_p__char();
  public final static native void delete_p_p__char(long jarg1);
  public final static native String dereference_p_p__char(long jarg1);
  /**
   * The void ** slot receives the address of a data buffer, for example from
   * gp_file_get_data_and_size. dereference_p_p__voidToLong returns that address, and
   * dereference_p_p__byte copies dataSize bytes from it into a Java array. Java arrays are indexed
   * by int, so a dataSize above 2,147,483,647 cannot fit in one byte[].
   */
  public final static native long create_null_p_p__void();
  public final static native long dereference_p_p__voidToLong(long jarg1);
  public final static native byte[] dereference_p_p__byte(long jarg1, long dataSize);
  public final static native long create_null_p_p__unsigned_long();
  /**
   * Camera creation path: create a slot, pass its address to gp_camera_new, read the new camera
   * address with dereference_p_p__Camera, and then delete the slot. The camera address, not the
   * slot, is what every _Camera call takes as jarg1. Deleting the slot frees only the slot itself;
   * the camera is released through gp_camera_unref or gp_camera_free.
   */
  public final static native long create_null_p_p__Camera();
  public final static native void delete_p_p__Camera(long jarg1);
  public final static native long dereference_p_p__Camera(long jarg1);
  /**
   * A CameraList slot is filled by gp_list_new. The dereferenced list address is then passed to
   * gp_camera_folder_list_files, gp_camera_folder_list_folders or gp_abilities_list_detect as
   * their list argument, and the names and values are read back with gp_list_get_name and
   * gp_list_get_value.
   */
  public final static native long create_null_p_p__CameraList();
  public final static native void delete_p_p__CameraList(long jarg1);
  public final static native long dereference_p_p__CameraList(long jarg1);
  /**
   * A CameraFile slot is filled by gp_file_new. The dereferenced file address is what
   * gp_camera_file_get, gp_camera_capture_preview, gp_file_save and gp_file_get_data_and_size
   * operate on. The file is released with gp_file_unref or gp_file_free, not through this slot.
   */
  public final static native long create_null_p_p__CameraFile();
  public final static native void delete_p_p__CameraFile(long jarg1);
  public final static native long dereference_p_p__CameraFile(long jarg1);
  /**
   * A CameraAbilitiesList slot is filled by gp_abilities_list_new. The dereferenced address is
   * then loaded with gp_abilities_list_load before any lookup, count or detect call is made on it.
   */
  public final static native long create_null_p_p__CameraAbilitiesList();
  public final static native void delete_p_p__CameraAbilitiesList(long jarg1);
  public final static native long dereference_p_p__CameraAbilitiesList(long jarg1);
  /**
   * A CameraWidget slot receives the root of the configuration tree from gp_camera_get_config, or
   * a child from the gp_widget_get_child calls. The same kind of slot is used for a new widget
   * from gp_widget_new, for a parent from gp_widget_get_parent and for the root from
   * gp_widget_get_root.
   */
  public final static native long create_null_p_p__CameraWidget();
  public final static native void delete_p_p__CameraWidget(long jarg1);
  public final static native long dereference_p_p__CameraWidget(long jarg1);
  /**
   * This slot receives the address of the storage information array written by
   * gp_camera_get_storageinfo. Read each entry with the CameraStorageInformation accessors,
   * stepping through the entries by the count that the same call reports.
   */
  public final static native long create_null_p_p__CameraStorageInformation();
  public final static native void delete_p_p__CameraStorageInformation(long jarg1);
  public final static native long dereference_p_p__CameraStorageInformation(long jarg1);
  /**
   * A GPPortInfoList slot is filled by gp_port_info_list_new. The dereferenced list must be loaded
   * with gp_port_info_list_load before any count, lookup or get_info call, and before it is passed
   * to gp_abilities_list_detect.
   */
  public final static native long create_null_p_p__GPPortInfoList();
  public final static native void delete_p_p__GPPortInfoList(long jarg1);
  public final static native long dereference_p_p__GPPortInfoList(long jarg1);
  /**
   * A plain void * slot receives a widget value from gp_widget_get_value or a choice from
   * gp_widget_get_choice. How to read it depends on the widget type. Read text-like values with
   * dereference_p__voidtoString and numeric range values with dereference_p__voidtoFloat, after
   * checking the type through a CameraWidgetType slot.
   */
  public final static native long create_null_p__void();
  public final static native void delete_p__void(long jarg1);
  public final static native String dereference_p__voidtoString(long jarg1);
  /**
   * The unsigned long slot receives a size, such as the byte count from gp_file_get_data_and_size.
   * That number is what dereference_p_p__byte takes as dataSize. dereference_p__unsigned_long
   * returns it as a Java long, which is signed.
   */
  public final static native long create_null_p__unsigned_long();
  public final static native void delete_p__unsigned_long(long jarg1);
  public final static native long dereference_p__unsigned_long(long jarg1);
  public final static native float dereference_p__voidtoFloat(long jarg1);
  /**
   * The int and CameraEventType slots are out-parameters for counts and for the event type
   * reported by gp_camera_wait_for_event. dereference_p__CameraEventType returns the enum value as
   * a plain int.
   */
  public final static native long create_null_p__int();
  public final static native long create_null_p__CameraEventType();
  public final static native int dereference_p__CameraEventType(long jarg1);
  /**
   * A CameraWidgetType slot is filled by gp_widget_get_type. Its dereferenced int decides whether
   * a value slot is read as a string or as a float.
   */
  public final static native long create_null_p__CameraWidgetType();
  public final static native int dereference_p__CameraWidgetType(long jarg1);
  /**
   * The version call returns a long address, not a string. Its int argument is passed straight to
   * the native library.
   */
  public final static native long gp_library_version(int jarg1);
  /**
   * Most gp_ calls return an int status code. In the native library, 0 means success and negative
   * values are errors. gp_result_as_string converts a camera-level code into readable text, and
   * gp_port_result_as_string does the same for the port layer. Check the code before dereferencing
   * any slot that the call was supposed to fill, because a failed call may leave the slot null.
   */
  public final static native String gp_result_as_string(int jarg1);
  public final static native String gp_message_codeset(String jarg1);
  /**
   * Both calls take three strings and return an int status code. The strings are passed straight
   * to the native library.
   */
  public final static native int gp_setting_get(String jarg1, String jarg2, String jarg3);
  public final static native int gp_setting_set(String jarg1, String jarg2, String jarg3);
  public final static native long gp_port_library_version(int jarg1);
  public final static native int gp_port_new(long jarg1);
  public final static native int gp_port_free(long jarg1, GPPort jarg1_);
  public final static native String gp_port_message_codeset(String jarg1);
  public final static native String gp_port_result_as_string(int jarg1);
  /**
   * In this and similar signatures, the long named filePath is the native address that belongs to
   * the object passed right after it. Here it points to a GPPortInfo, not to a path string, and
   * the pair is the struct the call reads or fills.
   */
  public final static native int gp_port_get_info(long jarg1, GPPort jarg1_, long filePath, GPPortInfo jarg3_);
  public final static native int gp_port_get_pin(long jarg1, GPPort jarg1_, int jarg2, long jarg3);
  public final static native int gp_port_get_settings(long jarg1, GPPort jarg1_, long filePath, GPPortSettings jarg3_);
  public final static native int gp_port_get_timeout(long jarg1, GPPort jarg1_, long jarg2);
  public final static native int gp_port_info_list_append(long jarg1, _GPPortInfoList jarg1_, long filePath, GPPortInfo jarg3_);
  public final static native int gp_port_info_list_count(long jarg1, _GPPortInfoList jarg1_);
  public final static native int gp_port_info_list_free(long jarg1, _GPPortInfoList jarg1_);
  /**
   * Copies entry number jarg2 of a loaded list into the GPPortInfo given by filePath and jarg4_.
   * Get the index from gp_port_info_list_lookup_path or gp_port_info_list_lookup_name, whose
   * negative results mean the lookup failed and must not be used as an index.
   */
  public final static native int gp_port_info_list_get_info(long jarg1, _GPPortInfoList jarg1_, int jarg2, long filePath, GPPortInfo jarg4_);
  public final static native int gp_port_info_list_load(long jarg1, _GPPortInfoList jarg1_);
  public final static native int gp_port_info_list_lookup_name(long jarg1, _GPPortInfoList jarg1_, String jarg2);
  public final static native int gp_port_info_list_lookup_path(long jarg1, _GPPortInfoList jarg1_, String jarg2);
  public final static native int gp_port_info_list_new(long jarg1);
  /**
   * A port must be opened before any read, write, USB message or settings change and closed
   * afterwards. Each call returns an int status code.
   */
  public final static native int gp_port_open(long jarg1, GPPort jarg1_);
  public final static native int gp_port_close(long jarg1, GPPort jarg1_);
  public final static native int gp_port_read(long jarg1, GPPort jarg1_, String jarg2, int jarg3);
  public final static native int gp_port_write(long jarg1, GPPort jarg1_, String jarg2, int jarg3);
  public final static native int gp_port_check_int(long jarg1, GPPort jarg1_, String jarg2, int jarg3);
  public final static native int gp_port_check_int_fast(long jarg1, GPPort jarg1_, String jarg2, int jarg3);
  public final static native int gp_port_set_error(long jarg1, GPPort jarg1_, String jarg2);
  public final static native String gp_port_get_error(long jarg1, GPPort jarg1_);
  public final static native int gp_port_set_info(long jarg1, GPPort jarg1_, long filePath, GPPortInfo jarg3_);
  public final static native int gp_port_set_pin(long jarg1, GPPort jarg1_, int jarg2, int jarg3);
  public final static native int gp_port_set_settings(long jarg1, GPPort jarg1_, long filePath, GPPortSettings jarg3_);
  /**
   * The timeout is in milliseconds. gp_port_get_timeout, above, reads it back through an int
   * out-parameter address rather than as a return value.
   */
  public final static native int gp_port_set_timeout(long jarg1, GPPort jarg1_, int jarg2);
  public final static native int gp_port_usb_clear_halt(long jarg1, GPPort jarg1_, int jarg2);
  public final static native int gp_port_usb_find_device(long jarg1, GPPort jarg1_, int jarg2, int jarg3);
  public final static native int gp_port_usb_find_device_by_class(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native int gp_port_usb_msg_read(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native int gp_port_usb_msg_write(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native int gp_port_usb_msg_interface_read(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native int gp_port_usb_msg_interface_write(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native int gp_port_usb_msg_class_read(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native int gp_port_usb_msg_class_write(long jarg1, GPPort jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  public final static native int gp_port_seek(long jarg1, GPPort jarg1_, int jarg2, int jarg3);
  public final static native int gp_port_flush(long jarg1, GPPort jarg1_, int jarg2);
  public final static native int gp_port_send_break(long jarg1, GPPort jarg1_, int jarg2);
  public final static native int gp_port_send_scsi_cmd(long jarg1, GPPort jarg1_, int jarg2, String jarg3, int jarg4, String jarg5, int jarg6, String jarg7, int jarg8);
  /**
   * Constructor for the filesystem callback table whose destructor and accessors are declared
   * further up. Release the returned address with delete__CameraFilesystemFuncs.
   */
  public final static native long new__CameraFilesystemFuncs();
  public final static native int gp_list_free(long jarg1);
  public final static native int gp_list_populate(long jarg1, String jarg2, int jarg3);
  public final static native int gp_file_new(long jarg1);
  public final static native int gp_file_free(long jarg1);
  public final static native int gp_file_detect_mime_type(long jarg1);
  public final static native int gp_file_adjust_name_for_mime_type(long jarg1);
  public final static native int gp_widget_count_children(long jarg1);
  public final static native int gp_widget_free(long jarg1);
  public final static native int gp_widget_changed(long jarg1);
  /**
   * min, max and increment are the addresses of three value slots, each read afterwards with
   * dereference_p__voidtoFloat. For example, min 0, max 100 and increment 5 allow (100 - 0) / 5 +
   * 1 = 21 settable values.
   */
  public final static native int gp_widget_get_range(long jarg1, long min, long max, long increment);
  public final static native boolean isARMv7();
  /**
   * Capture path: create a context and an initialised camera, allocate a CameraFilePath with
   * new_CameraFilePath, and pass its address as path with the object as jarg4_. jarg2 selects the
   * capture type. On success, the folder and name read from the CameraFilePath identify the new
   * file for gp_camera_file_get.
   */
  public final static native int gp_camera_capture(long jarg1, _Camera jarg1_, int jarg2, long path, CameraFilePath jarg4_, long jarg5, _GPContext jarg5_);
  public final static native int gp_abilities_list_new(long jarg1);
  /**
   * Detection order: load the abilities list with this call, load a port info list, then call
   * gp_abilities_list_detect. Detection writes model names and port paths as name and value pairs
   * into the CameraList whose address is jarg3.
   */
  public final static native int gp_abilities_list_load(long jarg1, _CameraAbilitiesList jarg1_, long jarg2, _GPContext jarg2_);
  public final static native int gp_abilities_list_detect(long jarg1, _CameraAbilitiesList jarg1_, long jarg2, _GPPortInfoList jarg2_, long jarg3, long jarg4, _GPContext jarg4_);
  /**
   * Copies the abilities at index jarg2 into the given CameraAbilities. The index usually comes
   * from gp_abilities_list_lookup_model, and a negative result from that lookup must not be passed
   * in.
   */
  public final static native int gp_abilities_list_get_abilities(long jarg1, _CameraAbilitiesList jarg1_, int jarg2, long filePath, CameraAbilities jarg4_);
  public final static native int gp_abilities_list_lookup_model(long jarg1, _CameraAbilitiesList jarg1_, String jarg2);
  public final static native int gp_abilities_list_free(long jarg1, _CameraAbilitiesList jarg1_);
  /**
   * Camera lifecycle: gp_camera_new, optionally set abilities and port info, then gp_camera_init
   * with a context, then the working calls. Finish with gp_camera_exit and then gp_camera_unref or
   * gp_camera_free. A call made before init, or after exit, reaches a camera that is not
   * connected.
   */
  public final static native int gp_camera_exit(long jarg1, _Camera jarg1_, long jarg2, _GPContext jarg2_);
  public final static native int gp_camera_free(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_new(long jarg1);
  public final static native int gp_camera_init(long jarg1, _Camera jarg1_, long jarg2, _GPContext jarg2_);
  /**
   * Configuration round trip: gp_camera_get_config writes the root widget into a CameraWidget slot
   * (jarg2). Find a child, change its value, which marks it changed, and pass the root address
   * back here so the camera receives the changes.
   */
  public final static native int gp_camera_set_config(long jarg1, _Camera jarg1_, long jarg2, long jarg3, _GPContext jarg3_);
  public final static native int gp_camera_sd_format(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_get_config(long jarg1, _Camera jarg1_, long jarg2, long jarg3, _GPContext jarg3_);
  /**
   * The summary, manual and about calls all fill the CameraText given by filePath and jarg3_. The
   * last two arguments are the context address and its object.
   */
  public final static native int gp_camera_get_summary(long jarg1, _Camera jarg1_, long filePath, CameraText jarg3_, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_get_manual(long jarg1, _Camera jarg1_, long filePath, CameraText jarg3_, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_get_about(long jarg1, _Camera jarg1_, long filePath, CameraText jarg3_, long jarg4, _GPContext jarg4_);
  public final static native void gp_camera_set_timeout_funcs(long jarg1, _Camera jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native int gp_camera_start_timeout(long jarg1, _Camera jarg1_, long jarg2, long jarg3);
  public final static native void gp_camera_stop_timeout(long jarg1, _Camera jarg1_, long jarg2);
  /**
   * filePath here is the address of a CameraStorageInformation ** slot and jarg3 the address of an
   * int slot for the count. The dereferenced array address and the count together describe every
   * storage area the camera reports.
   */
  public final static native int gp_camera_get_storageinfo(long jarg1, _Camera jarg1_, long filePath, long jarg3, long jarg4, _GPContext jarg4_);
  /**
   * The folder is a string path on the camera, and jarg3 is the address of a CameraList from
   * gp_list_new that receives the entries. The list is not cleared here, so call gp_list_reset
   * before reusing it.
   */
  public final static native int gp_camera_folder_list_files(long jarg1, _Camera jarg1_, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_folder_list_folders(long jarg1, _Camera jarg1_, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_folder_put_file(long jarg1, _Camera jarg1_, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_folder_delete_all(long jarg1, _Camera jarg1_, String jarg2, long jarg3, _GPContext jarg3_);
  public final static native int gp_camera_folder_make_dir(long jarg1, _Camera jarg1_, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_folder_remove_dir(long jarg1, _Camera jarg1_, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_file_set_info(long jarg1, _Camera jarg1_, String jarg2, String jarg3, long jarg4, CameraFileInfo jarg4_, long jarg5, _GPContext jarg5_);
  public final static native int gp_camera_file_get_info(long jarg1, _Camera jarg1_, String jarg2, String jarg3, long jarg4, CameraFileInfo jarg4_, long jarg5, _GPContext jarg5_);
  /**
   * Downloads the file given by folder jarg2 and name jarg3 into the CameraFile at address jarg5.
   * jarg4 selects which variant of the file is fetched. Create the CameraFile with gp_file_new
   * first, then save it or read its bytes once this call returns success.
   */
  public final static native int gp_camera_file_get(long jarg1, _Camera jarg1_, String jarg2, String jarg3, int jarg4, long jarg5, long jarg6, _GPContext jarg6_);
  public final static native int gp_camera_file_delete(long jarg1, _Camera jarg1_, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_camera_get_abilities(long jarg1, _Camera jarg1_, long filePath, CameraAbilities jarg3_);
  public final static native int gp_camera_get_port_info(long jarg1, _Camera jarg1_, long filePath, GPPortInfo jarg3_);
  public final static native int gp_camera_get_port_speed(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_get_event_status(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_set_libPath(String jarg1);
  public final static native int gp_camera_set_abilities(long jarg1, _Camera jarg1_, long filePath, CameraAbilities jarg3_);
  public final static native int gp_camera_set_port_info(long jarg1, _Camera jarg1_, long filePath, GPPortInfo jarg3_);
  public final static native int gp_camera_set_port_speed(long jarg1, _Camera jarg1_, int jarg2);
  public final static native int gp_camera_set_zoom(long jarg1, _Camera jarg1_, long jarg2);
  public final static native int gp_camera_stop_continuous_capture(long jarg1, _Camera jarg1_);
  /**
   * jarg2 is the timeout. The long arguments that follow are native addresses for the call's
   * out-slots, such as the CameraEventType slot, and the final pair is the context address and its
   * object.
   */
  public final static native int gp_camera_wait_for_event(long jarg1, _Camera jarg1_, int jarg2, long jarg3, long jarg4, long jarg5, long jarg6, long jarg7, _GPContext jarg7_);
  public final static native int gp_camera_ftp_get_file(long jarg1, _Camera jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, int jarg6);
  public final static native int gp_camera_ftp_abort(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_ftp_datarate(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_ftp_getfileprogress(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_ftp_getfilesize(long jarg1, _Camera jarg1_);
  /**
   * In the native library, gp_camera_ref and gp_camera_unref raise and lower the camera's
   * reference count. The camera is released when unref brings the count to zero, so each ref needs
   * a matching unref.
   */
  public final static native int gp_camera_ref(long jarg1, _Camera jarg1_);
  public final static native int gp_camera_unref(long jarg1, _Camera jarg1_);
  /**
   * Creates a widget of type jarg1 with label jarg2 and writes its address into the CameraWidget
   * slot at jarg3.
   */
  public final static native int gp_widget_new(int jarg1, String jarg2, long jarg3);
  public final static native int gp_widget_ref(long jarg1);
  public final static native int gp_widget_unref(long jarg1);
  public final static native int gp_widget_append(long jarg1, long jarg2);
  public final static native int gp_widget_prepend(long jarg1, long jarg2);
  /**
   * Each child lookup writes the found widget's address into the CameraWidget slot at jarg3 and
   * returns a negative code when nothing matches. When that happens, the slot stays unchanged and
   * should not be dereferenced.
   */
  public final static native int gp_widget_get_child(long jarg1, int jarg2, long jarg3);
  public final static native int gp_widget_get_child_by_id(long jarg1, int jarg2, long jarg3);
  public final static native int gp_widget_get_child_by_label(long jarg1, String jarg2, long jarg3);
  public final static native int gp_widget_get_child_by_name(long jarg1, String jarg2, long jarg3);
  public final static native int gp_widget_get_id(long jarg1, long jarg2);
  public final static native int gp_widget_get_info(long jarg1, long jarg2);
  public final static native int gp_widget_get_label(long jarg1, long jarg2);
  public final static native int gp_widget_get_name(long jarg1, long jarg2);
  public final static native int gp_widget_get_parent(long jarg1, long jarg2);
  public final static native int gp_widget_get_readonly(long jarg1, long jarg2);
  public final static native int gp_widget_get_root(long jarg1, long jarg2);
  public final static native int gp_widget_get_type(long jarg1, long jarg2);
  /**
   * jarg2 is the address of a value slot. For text-like widgets the library writes a string
   * pointer into it, and for range widgets a float. Read the slot with the dereference helper that
   * matches the widget type.
   */
  public final static native int gp_widget_get_value(long jarg1, long jarg2);
  /**
   * Choice widgets: gp_widget_count_choices returns the count, and gp_widget_get_choice writes
   * entry jarg2 into a char * slot. For example, a count of 4 allows indexes 0 to 3.
   */
  public final static native int gp_widget_count_choices(long jarg1);
  public final static native int gp_widget_add_choice(long jarg1, String jarg2);
  public final static native int gp_widget_get_choice(long jarg1, int jarg2, long jarg3);
  public final static native int gp_widget_set_floatvalue(long jarg1, float jarg2);
  public final static native int gp_widget_set_range(long jarg1, float jarg2, float jarg3, float jarg4);
  public final static native int gp_widget_set_readonly(long jarg1, int jarg2);
  public final static native int gp_widget_set_stringvalue(long jarg1, String jarg2);
  /**
   * jarg2 is the address of the new value in the same form gp_widget_get_value produces. For
   * strings and floats, gp_widget_set_stringvalue and gp_widget_set_floatvalue take the Java value
   * directly. A value change marks the widget changed, which gp_camera_set_config relies on.
   */
  public final static native int gp_widget_set_value(long jarg1, long jarg2);
  public final static native int gp_widget_set_name(long jarg1, String jarg2);
  public final static native int gp_widget_set_info(long jarg1, String jarg2);
  public final static native int gp_widget_set_changed(long jarg1, int jarg2);
  /**
   * CameraList holds name and value string pairs. It is created with gp_list_new through a
   * CameraList slot and released with gp_list_unref or gp_list_free. gp_list_get_name and
   * gp_list_get_value write entry jarg2 into a char * slot; valid indexes run from 0 to
   * gp_list_count minus 1.
   */
  public final static native int gp_list_new(long jarg1);
  public final static native int gp_list_ref(long jarg1);
  public final static native int gp_list_unref(long jarg1);
  public final static native int gp_list_reset(long jarg1);
  public final static native int gp_list_get_name(long jarg1, int jarg2, long jarg3);
  public final static native int gp_list_count(long jarg1);
  public final static native int gp_list_find_by_name(long jarg1, long jarg2, String jarg3);
  public final static native int gp_list_get_value(long jarg1, int jarg2, long jarg3);
  public final static native int gp_list_append(long jarg1, String jarg2, String jarg3);
  public final static native int gp_list_set_name(long jarg1, int jarg2, String jarg3);
  public final static native int gp_list_set_value(long jarg1, int jarg2, String jarg3);
  public final static native int gp_list_sort(long jarg1);
  /**
   * gp_context_new returns the context address directly, with no slot, unlike camera and list
   * creation. That address, together with the object wrapping it, is the final argument pair of
   * most camera and filesystem calls.
   */
  public final static native long gp_context_new();
  public final static native void gp_context_ref(long jarg1, _GPContext jarg1_);
  public final static native void gp_context_unref(long jarg1, _GPContext jarg1_);
  public final static native int gp_context_cancel(long jarg1, _GPContext jarg1_);
  /**
   * Each setter stores one native callback address (jarg2) and its data address (jarg3) in the
   * context. gp_context_set_progress_funcs stores three callback addresses and then one data
   * address, which the three progress callbacks share.
   */
  public final static native void gp_context_set_message_func(long jarg1, _GPContext jarg1_, long jarg2, long jarg3);
  public final static native void gp_context_set_error_func(long jarg1, _GPContext jarg1_, long jarg2, long jarg3);
  public final static native void gp_context_set_question_func(long jarg1, _GPContext jarg1_, long jarg2, long jarg3);
  public final static native void gp_context_set_cancel_func(long jarg1, _GPContext jarg1_, long jarg2, long jarg3);
  public final static native void gp_context_set_idle_func(long jarg1, _GPContext jarg1_, long jarg2, long jarg3);
  public final static native void gp_context_set_progress_funcs(long jarg1, _GPContext jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);
  public final static native void gp_context_set_status_func(long jarg1, _GPContext jarg1_, long jarg2, long jarg3);
  public final static native int gp_context_question(long jarg1, _GPContext jarg1_, String jarg2);
  public final static native void gp_context_status(long jarg1, _GPContext jarg1_, String jarg2);
  public final static native void gp_context_idle(long jarg1, _GPContext jarg1_);
  public final static native void gp_context_error(long jarg1, _GPContext jarg1_, String jarg2);
  /**
   * Starts a progress report with target jarg2 and returns an id. Pass that same id to
   * gp_context_progress_update and gp_context_progress_stop. For example, a target of 100.0
   * updated with 25.0 reports one quarter done.
   */
  public final static native long gp_context_progress_start(long jarg1, _GPContext jarg1_, float jarg2, String jarg3);
  public final static native void gp_context_progress_update(long jarg1, _GPContext jarg1_, long jarg2, float jarg3);
  public final static native void gp_context_progress_stop(long jarg1, _GPContext jarg1_, long jarg2);
  public final static native void gp_context_message(long jarg1, _GPContext jarg1_, String jarg2);
  public final static native int gp_file_set_name(long jarg1, String jarg2);
  public final static native int gp_file_set_data_and_size(long jarg1, String jarg2, long jarg3);
  public final static native int gp_file_set_mime_type(long jarg1, String jarg2);
  public final static native int gp_file_set_mtime(long jarg1, long jarg2);
  /**
   * jarg2 is the address of a void ** slot and jarg3 the address of an unsigned long slot. After
   * success, read the size with dereference_p__unsigned_long, then pass the data slot and that
   * size to dereference_p_p__byte to get a Java copy of the bytes.
   */
  public final static native int gp_file_get_data_and_size(long jarg1, long jarg2, long jarg3);
  public final static native int gp_file_get_mime_type(long jarg1, long jarg2);
  public final static native int gp_file_get_mtime(long jarg1, long jarg2);
  public final static native int gp_file_get_name(long jarg1, long jarg2);
  public final static native int gp_file_get_type(long jarg1, long jarg2);
  public final static native int gp_file_new_from_fd(long jarg1, int jarg2);
  public final static native int gp_file_open(long jarg1, String jarg2);
  /**
   * Writes the file's contents to the local path jarg2, which avoids copying the bytes through
   * Java first.
   */
  public final static native int gp_file_save(long jarg1, String jarg2);
  public final static native int gp_file_ref(long jarg1);
  public final static native int gp_file_unref(long jarg1);
  public final static native int gp_file_set_type(long jarg1, int jarg2);
  public final static native int gp_file_append(long jarg1, String jarg2, long jarg3);
  public final static native int gp_file_clean(long jarg1);
  public final static native int gp_file_copy(long jarg1, long jarg2);
  public final static native int gp_file_slurp(long jarg1, String jarg2, long jarg3, long jarg4);
  /**
   * These calls work on an abilities list address and object. append adds the CameraAbilities
   * given by jarg2 and jarg3_, and reset empties the list so it can be loaded again.
   */
  public final static native int gp_abilities_list_count(long jarg1, _CameraAbilitiesList jarg1_);
  public final static native int gp_abilities_list_append(long jarg1, _CameraAbilitiesList jarg1_, long jarg2, CameraAbilities jarg3_);
  public final static native int gp_abilities_list_reset(long jarg1, _CameraAbilitiesList jarg1_);
  /**
   * Writes a preview frame into the CameraFile at address jarg2. Create that file with gp_file_new
   * first, then read it through gp_file_get_data_and_size or save it with gp_file_save.
   */
  public final static native int gp_camera_capture_preview(long jarg1, _Camera jarg1_, long jarg2, long jarg3, _GPContext jarg3_);
  /**
   * The gp_filesystem_ calls take a filesystem address as their first argument, such as the value
   * returned by _Camera_fs_get. Folder and file names are passed as strings, and the context comes
   * last.
   */
  public final static native int gp_filesystem_new(long jarg1);
  public final static native int gp_filesystem_free(long jarg1);
  public final static native int gp_filesystem_append(long jarg1, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_reset(long jarg1);
  public final static native int gp_filesystem_dump(long jarg1);
  public final static native int gp_filesystem_count(long jarg1, String jarg2, long jarg3, _GPContext jarg3_);
  public final static native int gp_filesystem_number(long jarg1, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  /**
   * Writes the name of entry jarg3 in folder jarg2 into the char * slot at jarg4.
   * gp_filesystem_count gives the number of entries, which bounds the index.
   */
  public final static native int gp_filesystem_name(long jarg1, String jarg2, int jarg3, long jarg4, long jarg5, _GPContext jarg5_);
  public final static native int gp_filesystem_list_folders(long jarg1, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_list_files(long jarg1, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_make_dir(long jarg1, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_remove_dir(long jarg1, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_delete_all(long jarg1, String jarg2, long jarg3, _GPContext jarg3_);
  public final static native int gp_filesystem_delete_file(long jarg1, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_delete_file_noop(long jarg1, String jarg2, String jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_get_file(long jarg1, String jarg2, String jarg3, int jarg4, long jarg5, long jarg6, _GPContext jarg6_);
  public final static native int gp_filesystem_get_folder(long jarg1, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_get_info(long jarg1, String jarg2, String jarg3, long jarg4, CameraFileInfo jarg4_, long jarg5, _GPContext jarg5_);
  /**
   * These registration calls take raw native function addresses plus one data address. Passing
   * anything other than a real native function would make the filesystem layer jump to that value
   * when it runs the callback.
   */
  public final static native int gp_filesystem_set_file_funcs(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int gp_filesystem_set_list_funcs(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native int gp_filesystem_put_file(long jarg1, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_set_file_noop(long jarg1, String jarg2, long jarg3, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_set_info(long jarg1, String jarg2, String jarg3, long jarg4, CameraFileInfo jarg4_, long jarg5, _GPContext jarg5_);
  public final static native int gp_filesystem_set_info_noop(long jarg1, String jarg2, long jarg3, CameraFileInfo jarg3_, long jarg4, _GPContext jarg4_);
  public final static native int gp_filesystem_set_folder_funcs(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);
  public final static native int gp_filesystem_set_info_funcs(long jarg1, long jarg2, long jarg3, long jarg4);
  /**
   * Installs a whole _CameraFilesystemFuncs table at once; jarg3 is the data address handed to its
   * callbacks.
   */
  public final static native int gp_filesystem_set_funcs(long jarg1, long jarg2, _CameraFilesystemFuncs jarg2_, long jarg3);
  /**
   * Writes a storage information array address into the slot at jarg2 and its count into the int
   * slot at jarg3, the same slot pair gp_camera_get_storageinfo uses.
   */
  public final static native int gp_filesystem_get_storageinfo(long jarg1, long jarg2, long jarg3, long jarg4, _GPContext jarg4_);
}
