/*
 * Exposes native camera-control calls to Java as static methods. Each method unwraps its Java
 * arguments into raw native addresses and hands them to the native method of the same name in
 * gphoto2JNI. Typed wrappers such as _Camera, _GPContext or GPPort are passed both as an address
 * from their static getCPtr and as the object itself; opaque SWIGTYPE_ pointer types are passed by
 * address alone; enums go down as swigValue() integers. Most calls return an int status, which
 * gp_result_as_string or gp_port_result_as_string can turn into text. Native out-values travel
 * through holders: a create_null_ helper yields a holder of the type a gp_ call takes, that call
 * is given it, a dereference_ helper of the same type reads it back, and a delete_ helper releases
 * it.
 */
package swig.org.gphoto2;

/**
 * Implementing gphoto2Constants brings that interface's constants into scope, so callers can also
 * reach them through this class name. The class declares no fields and every method is static, so
 * all state lives on the native side behind the addresses passed in.
 */
public class gphoto2 implements gphoto2Constants {
  /**
   * Takes a pointer-to-list holder of the type create_null_p_p__CameraAbilitiesList returns, and
   * passes its address alone. Afterwards dereference_p_p__CameraAbilitiesList reads out the
   * _CameraAbilitiesList that every other gp_abilities_list_ method here works on.
   */
  public static int gp_abilities_list_new(SWIGTYPE_p_p__CameraAbilitiesList list) {
    return gphoto2JNI.gp_abilities_list_new(SWIGTYPE_p_p__CameraAbilitiesList.getCPtr(list));
  }

  /**
   * The list object is passed next to its address, which keeps it reachable for the whole native
   * call. Nothing here clears the address stored in the wrapper, so the wrapper must not be handed
   * to any other method after this call.
   */
  public static int gp_abilities_list_free(_CameraAbilitiesList list) {
    return gphoto2JNI.gp_abilities_list_free(_CameraAbilitiesList.getCPtr(list), list);
  }

  /**
   * Needs a _GPContext, such as one from gp_context_new. A list made by gp_abilities_list_new is
   * loaded here before gp_abilities_list_lookup_model or gp_abilities_list_detect is called on it.
   */
  public static int gp_abilities_list_load(_CameraAbilitiesList list, _GPContext context) {
    return gphoto2JNI.gp_abilities_list_load(_CameraAbilitiesList.getCPtr(list), list, _GPContext.getCPtr(context), context);
  }

  public static int gp_abilities_list_reset(_CameraAbilitiesList list) {
    return gphoto2JNI.gp_abilities_list_reset(_CameraAbilitiesList.getCPtr(list), list);
  }

  /**
   * Combines the abilities list with a port info list, for example one from gp_port_info_list_new
   * followed by gp_port_info_list_load. Results go into the CameraList l, which is passed by
   * address only and can be read with gp_list_count, gp_list_get_name and gp_list_get_value.
   */
  public static int gp_abilities_list_detect(_CameraAbilitiesList list, _GPPortInfoList info_list, SWIGTYPE_p__CameraList l, _GPContext context) {
    return gphoto2JNI.gp_abilities_list_detect(_CameraAbilitiesList.getCPtr(list), list, _GPPortInfoList.getCPtr(info_list), info_list, SWIGTYPE_p__CameraList.getCPtr(l), _GPContext.getCPtr(context), context);
  }

  /**
   * The CameraAbilities wrapper is passed beside its address, so it stays reachable while the
   * native side reads from it.
   */
  public static int gp_abilities_list_append(_CameraAbilitiesList list, CameraAbilities abilities) {
    return gphoto2JNI.gp_abilities_list_append(_CameraAbilitiesList.getCPtr(list), list, CameraAbilities.getCPtr(abilities), abilities);
  }

  /**
   * Returns the native count as the int status. Under the usual gphoto2 convention a negative
   * value is an error code rather than a size.
   */
  public static int gp_abilities_list_count(_CameraAbilitiesList list) {
    return gphoto2JNI.gp_abilities_list_count(_CameraAbilitiesList.getCPtr(list), list);
  }

  /**
   * The model String goes down as is. The int result is the kind of index that
   * gp_abilities_list_get_abilities takes, so the usual chain is lookup_model, then get_abilities,
   * then gp_camera_set_abilities.
   */
  public static int gp_abilities_list_lookup_model(_CameraAbilitiesList list, String model) {
    return gphoto2JNI.gp_abilities_list_lookup_model(_CameraAbilitiesList.getCPtr(list), list, model);
  }

  /**
   * abilities is a caller-made CameraAbilities wrapper that receives the entry at index. It is the
   * same type gp_camera_set_abilities consumes, so one object can flow from this call straight
   * into a camera.
   */
  public static int gp_abilities_list_get_abilities(_CameraAbilitiesList list, int index, CameraAbilities abilities) {
    return gphoto2JNI.gp_abilities_list_get_abilities(_CameraAbilitiesList.getCPtr(list), list, index, CameraAbilities.getCPtr(abilities), abilities);
  }

  /**
   * A plain String in and out, so no holder or address is involved.
   */
  public static String gp_message_codeset(String codeset) {
    return gphoto2JNI.gp_message_codeset(codeset);
  }

  /**
   * Takes the holder from create_null_p_p__Camera. After this call, dereference_p_p__Camera reads
   * the _Camera that every gp_camera_ method below takes. delete_p_p__Camera then releases the
   * holder itself, which is separate from the camera.
   */
  public static int gp_camera_new(SWIGTYPE_p_p__Camera camera) {
    return gphoto2JNI.gp_camera_new(SWIGTYPE_p_p__Camera.getCPtr(camera));
  }

  /**
   * Takes the CameraAbilities found through the abilities list. Together with
   * gp_camera_set_port_info, this is set on a new camera before gp_camera_init when a particular
   * model and port are wanted.
   */
  public static int gp_camera_set_abilities(_Camera camera, CameraAbilities abilities) {
    return gphoto2JNI.gp_camera_set_abilities(_Camera.getCPtr(camera), camera, CameraAbilities.getCPtr(abilities), abilities);
  }

  /**
   * The caller's CameraAbilities wrapper is the out-parameter; the int is only a status.
   */
  public static int gp_camera_get_abilities(_Camera camera, CameraAbilities abilities) {
    return gphoto2JNI.gp_camera_get_abilities(_Camera.getCPtr(camera), camera, CameraAbilities.getCPtr(abilities), abilities);
  }

  /**
   * info is a GPPortInfo, typically one read with gp_port_info_list_get_info from an index found
   * by gp_port_info_list_lookup_path.
   */
  public static int gp_camera_set_port_info(_Camera camera, GPPortInfo info) {
    return gphoto2JNI.gp_camera_set_port_info(_Camera.getCPtr(camera), camera, GPPortInfo.getCPtr(info), info);
  }

  public static int gp_camera_get_port_info(_Camera camera, GPPortInfo info) {
    return gphoto2JNI.gp_camera_get_port_info(_Camera.getCPtr(camera), camera, GPPortInfo.getCPtr(info), info);
  }

  /**
   * speed is passed as a plain int. The getter below returns the current speed through the int
   * result itself instead of through a holder.
   */
  public static int gp_camera_set_port_speed(_Camera camera, int speed) {
    return gphoto2JNI.gp_camera_set_port_speed(_Camera.getCPtr(camera), camera, speed);
  }

  public static int gp_camera_get_port_speed(_Camera camera) {
    return gphoto2JNI.gp_camera_get_port_speed(_Camera.getCPtr(camera), camera);
  }

  /**
   * Both camera and context are passed as address plus object. This is the step before
   * configuration, capture, event waiting or file access; gp_camera_exit undoes it with the same
   * context type.
   */
  public static int gp_camera_init(_Camera camera, _GPContext context) {
    return gphoto2JNI.gp_camera_init(_Camera.getCPtr(camera), camera, _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_exit(_Camera camera, _GPContext context) {
    return gphoto2JNI.gp_camera_exit(_Camera.getCPtr(camera), camera, _GPContext.getCPtr(context), context);
  }

  /**
   * ref, unref and free each take only the camera. No Java-side count is kept: the count lives
   * natively, and the wrapper keeps its address after any of them.
   */
  public static int gp_camera_ref(_Camera camera) {
    return gphoto2JNI.gp_camera_ref(_Camera.getCPtr(camera), camera);
  }

  public static int gp_camera_unref(_Camera camera) {
    return gphoto2JNI.gp_camera_unref(_Camera.getCPtr(camera), camera);
  }

  public static int gp_camera_free(_Camera camera) {
    return gphoto2JNI.gp_camera_free(_Camera.getCPtr(camera), camera);
  }

  /**
   * window is a pointer-to-widget holder from create_null_p_p__CameraWidget.
   * dereference_p_p__CameraWidget reads the root widget from it; that widget can be edited with
   * the gp_widget_ calls and then handed back to gp_camera_set_config.
   */
  public static int gp_camera_get_config(_Camera camera, SWIGTYPE_p_p__CameraWidget window, _GPContext context) {
    return gphoto2JNI.gp_camera_get_config(_Camera.getCPtr(camera), camera, SWIGTYPE_p_p__CameraWidget.getCPtr(window), _GPContext.getCPtr(context), context);
  }

  /**
   * Unlike the getter, this one takes the widget itself rather than a holder, so the caller first
   * dereferences the holder filled by gp_camera_get_config.
   */
  public static int gp_camera_set_config(_Camera camera, SWIGTYPE_p__CameraWidget window, _GPContext context) {
    return gphoto2JNI.gp_camera_set_config(_Camera.getCPtr(camera), camera, SWIGTYPE_p__CameraWidget.getCPtr(window), _GPContext.getCPtr(context), context);
  }

  /**
   * summary, manual and about each receive their text in a caller-made CameraText wrapper. The
   * wrapper is passed beside its address, so it stays alive during the call.
   */
  public static int gp_camera_get_summary(_Camera camera, CameraText summary, _GPContext context) {
    return gphoto2JNI.gp_camera_get_summary(_Camera.getCPtr(camera), camera, CameraText.getCPtr(summary), summary, _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_get_manual(_Camera camera, CameraText manual, _GPContext context) {
    return gphoto2JNI.gp_camera_get_manual(_Camera.getCPtr(camera), camera, CameraText.getCPtr(manual), manual, _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_get_about(_Camera camera, CameraText about, _GPContext context) {
    return gphoto2JNI.gp_camera_get_about(_Camera.getCPtr(camera), camera, CameraText.getCPtr(about), about, _GPContext.getCPtr(context), context);
  }

  /**
   * type.swigValue() runs before the native call, so a null type throws NullPointerException in
   * Java and nothing reaches the native side. The CameraFilePath wrapper receives the folder and
   * name that gp_camera_file_get can then use.
   */
  public static int gp_camera_capture(_Camera camera, CameraCaptureType type, CameraFilePath path, _GPContext context) {
    return gphoto2JNI.gp_camera_capture(_Camera.getCPtr(camera), camera, type.swigValue(), CameraFilePath.getCPtr(path), path, _GPContext.getCPtr(context), context);
  }

  /**
   * file is an opaque CameraFile address, usually obtained with create_null_p_p__CameraFile,
   * gp_file_new and dereference_p_p__CameraFile. Its contents can then be read with
   * gp_file_get_data_and_size.
   */
  public static int gp_camera_capture_preview(_Camera camera, SWIGTYPE_p__CameraFile file, _GPContext context) {
    return gphoto2JNI.gp_camera_capture_preview(_Camera.getCPtr(camera), camera, SWIGTYPE_p__CameraFile.getCPtr(file), _GPContext.getCPtr(context), context);
  }

  /**
   * timeout is a plain int. eventtype comes from create_null_p__CameraEventType and is read with
   * dereference_p__CameraEventType. Each eventdata holder comes from create_null_p_p__void and is
   * read with dereference_p_p__voidToLong. All holders go down by address only.
   */
  public static int gp_camera_wait_for_event(_Camera camera, int timeout, SWIGTYPE_p_CameraEventType eventtype, SWIGTYPE_p_p_void eventdata, SWIGTYPE_p_p_void eventdata2, SWIGTYPE_p_p_void eventdata3, _GPContext context) {
    return gphoto2JNI.gp_camera_wait_for_event(_Camera.getCPtr(camera), camera, timeout, SWIGTYPE_p_CameraEventType.getCPtr(eventtype), SWIGTYPE_p_p_void.getCPtr(eventdata), SWIGTYPE_p_p_void.getCPtr(eventdata2), SWIGTYPE_p_p_void.getCPtr(eventdata3), _GPContext.getCPtr(context), context);
  }

  /**
   * storageinfo comes from create_null_p_p__CameraStorageInformation and the count holder from
   * create_null_p__int. dereference_p_p__CameraStorageInformation reads the result, and
   * delete_p_p__CameraStorageInformation releases the holder afterwards.
   */
  public static int gp_camera_get_storageinfo(_Camera camera, SWIGTYPE_p_p__CameraStorageInformation storageinfo, SWIGTYPE_p_int nrofstorageinformations, _GPContext context) {
    return gphoto2JNI.gp_camera_get_storageinfo(_Camera.getCPtr(camera), camera, SWIGTYPE_p_p__CameraStorageInformation.getCPtr(storageinfo), SWIGTYPE_p_int.getCPtr(nrofstorageinformations), _GPContext.getCPtr(context), context);
  }

  /**
   * folder is a String passed as is. list must be an existing CameraList, for example one obtained
   * through create_null_p_p__CameraList, gp_list_new and dereference_p_p__CameraList; the
   * folder-listing variant below takes the same shape.
   */
  public static int gp_camera_folder_list_files(_Camera camera, String folder, SWIGTYPE_p__CameraList list, _GPContext context) {
    return gphoto2JNI.gp_camera_folder_list_files(_Camera.getCPtr(camera), camera, folder, SWIGTYPE_p__CameraList.getCPtr(list), _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_folder_list_folders(_Camera camera, String folder, SWIGTYPE_p__CameraList list, _GPContext context) {
    return gphoto2JNI.gp_camera_folder_list_folders(_Camera.getCPtr(camera), camera, folder, SWIGTYPE_p__CameraList.getCPtr(list), _GPContext.getCPtr(context), context);
  }

  /**
   * Takes only a folder String; delete_all, put_file, make_dir and remove_dir all pass their path
   * Strings down unchanged, alongside camera and context.
   */
  public static int gp_camera_folder_delete_all(_Camera camera, String folder, _GPContext context) {
    return gphoto2JNI.gp_camera_folder_delete_all(_Camera.getCPtr(camera), camera, folder, _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_folder_put_file(_Camera camera, String folder, SWIGTYPE_p__CameraFile file, _GPContext context) {
    return gphoto2JNI.gp_camera_folder_put_file(_Camera.getCPtr(camera), camera, folder, SWIGTYPE_p__CameraFile.getCPtr(file), _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_folder_make_dir(_Camera camera, String folder, String name, _GPContext context) {
    return gphoto2JNI.gp_camera_folder_make_dir(_Camera.getCPtr(camera), camera, folder, name, _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_folder_remove_dir(_Camera camera, String folder, String name, _GPContext context) {
    return gphoto2JNI.gp_camera_folder_remove_dir(_Camera.getCPtr(camera), camera, folder, name, _GPContext.getCPtr(context), context);
  }

  /**
   * info is a CameraFileInfo wrapper: the getter uses it as an out-parameter and the setter as
   * input. In both cases it is passed next to its address.
   */
  public static int gp_camera_file_get_info(_Camera camera, String folder, String file, CameraFileInfo info, _GPContext context) {
    return gphoto2JNI.gp_camera_file_get_info(_Camera.getCPtr(camera), camera, folder, file, CameraFileInfo.getCPtr(info), info, _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_file_set_info(_Camera camera, String folder, String file, CameraFileInfo info, _GPContext context) {
    return gphoto2JNI.gp_camera_file_set_info(_Camera.getCPtr(camera), camera, folder, file, CameraFileInfo.getCPtr(info), info, _GPContext.getCPtr(context), context);
  }

  /**
   * type is turned into its int with swigValue() before the call, so a null type throws in Java.
   * camera_file is an opaque CameraFile address that receives the data, read afterwards through
   * gp_file_get_data_and_size.
   */
  public static int gp_camera_file_get(_Camera camera, String folder, String file, CameraFileType type, SWIGTYPE_p__CameraFile camera_file, _GPContext context) {
    return gphoto2JNI.gp_camera_file_get(_Camera.getCPtr(camera), camera, folder, file, type.swigValue(), SWIGTYPE_p__CameraFile.getCPtr(camera_file), _GPContext.getCPtr(context), context);
  }

  public static int gp_camera_file_delete(_Camera camera, String folder, String file, _GPContext context) {
    return gphoto2JNI.gp_camera_file_delete(_Camera.getCPtr(camera), camera, folder, file, _GPContext.getCPtr(context), context);
  }

  /**
   * All three trailing parameters are opaque function or data pointer wrappers, not Java
   * interfaces. Only addresses already known to the native side can be supplied here, and a Java
   * lambda cannot.
   */
  public static void gp_camera_set_timeout_funcs(_Camera camera, SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_f_p_struct__Camera_p_struct__GPContext__int_p_void__unsigned_int start_func, SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_void__void stop_func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_camera_set_timeout_funcs(_Camera.getCPtr(camera), camera, SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_f_p_struct__Camera_p_struct__GPContext__int_p_void__unsigned_int.getCPtr(start_func), SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_void__void.getCPtr(stop_func), SWIGTYPE_p_void.getCPtr(data));
  }

  /**
   * timeout is a Java long, wide enough for the unsigned int the function-pointer type names use
   * elsewhere. func is again an opaque native function address.
   */
  public static int gp_camera_start_timeout(_Camera camera, long timeout, SWIGTYPE_p_f_p_struct__Camera_p_struct__GPContext__int func) {
    return gphoto2JNI.gp_camera_start_timeout(_Camera.getCPtr(camera), camera, timeout, SWIGTYPE_p_f_p_struct__Camera_p_struct__GPContext__int.getCPtr(func));
  }

  /**
   * Takes the id as a long; an int from gp_camera_start_timeout widens to long without loss.
   */
  public static void gp_camera_stop_timeout(_Camera camera, long id) {
    gphoto2JNI.gp_camera_stop_timeout(_Camera.getCPtr(camera), camera, id);
  }

  /**
   * This group takes the camera alone and returns an int status. Whatever it acts on is tied to
   * the native camera behind the address.
   */
  public static int gp_camera_get_event_status(_Camera camera) {
    return gphoto2JNI.gp_camera_get_event_status(_Camera.getCPtr(camera), camera);
  }

  /**
   * para is forwarded unchanged as a long.
   */
  public static int gp_camera_set_zoom(_Camera camera, long para) {
    return gphoto2JNI.gp_camera_set_zoom(_Camera.getCPtr(camera), camera, para);
  }

  public static int gp_camera_stop_continuous_capture(_Camera camera) {
    return gphoto2JNI.gp_camera_stop_continuous_capture(_Camera.getCPtr(camera), camera);
  }

  public static int gp_camera_sd_format(_Camera camera) {
    return gphoto2JNI.gp_camera_sd_format(_Camera.getCPtr(camera), camera);
  }

  /**
   * Address, port, source and destination paths and buffer size are all plain Java values. The
   * polling calls below take only the camera, so any transfer state they report is kept with the
   * native camera, not in Java.
   */
  public static int gp_camera_ftp_get_file(_Camera camera, String ipaddr, int port, String source, String dest, int buffer_size) {
    return gphoto2JNI.gp_camera_ftp_get_file(_Camera.getCPtr(camera), camera, ipaddr, port, source, dest, buffer_size);
  }

  public static int gp_camera_ftp_getfilesize(_Camera camera) {
    return gphoto2JNI.gp_camera_ftp_getfilesize(_Camera.getCPtr(camera), camera);
  }

  public static int gp_camera_ftp_getfileprogress(_Camera camera) {
    return gphoto2JNI.gp_camera_ftp_getfileprogress(_Camera.getCPtr(camera), camera);
  }

  public static int gp_camera_ftp_datarate(_Camera camera) {
    return gphoto2JNI.gp_camera_ftp_datarate(_Camera.getCPtr(camera), camera);
  }

  public static int gp_camera_ftp_abort(_Camera camera) {
    return gphoto2JNI.gp_camera_ftp_abort(_Camera.getCPtr(camera), camera);
  }

  /**
   * A zero address from the native side becomes null, so callers must check for null before
   * passing the result to any method that calls _GPContext.getCPtr.
   */
  public static _GPContext gp_context_new() {
    long cPtr = gphoto2JNI.gp_context_new();
    return (cPtr == 0) ? null : new _GPContext(cPtr, false);
  }

  /**
   * ref and unref return nothing, so no status is available to check from Java.
   */
  public static void gp_context_ref(_GPContext context) {
    gphoto2JNI.gp_context_ref(_GPContext.getCPtr(context), context);
  }

  public static void gp_context_unref(_GPContext context) {
    gphoto2JNI.gp_context_unref(_GPContext.getCPtr(context), context);
  }

  /**
   * func and data are opaque addresses. A Java object cannot be registered as the callback here,
   * and the same holds for every gp_context_set_*_func method below.
   */
  public static void gp_context_set_idle_func(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_p_void__void func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_idle_func(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_p_void__void.getCPtr(func), SWIGTYPE_p_void.getCPtr(data));
  }

  /**
   * Three separate function addresses share one data pointer. Their type names show start
   * returning an unsigned int that update and stop receive.
   */
  public static void gp_context_set_progress_funcs(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_float_p_q_const__char_va_list_p_void__unsigned_int start_func, SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_float_p_void__void update_func, SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_p_void__void stop_func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_progress_funcs(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_float_p_q_const__char_va_list_p_void__unsigned_int.getCPtr(start_func), SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_float_p_void__void.getCPtr(update_func), SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_p_void__void.getCPtr(stop_func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static void gp_context_set_error_func(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_error_func(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void.getCPtr(func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static void gp_context_set_status_func(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_status_func(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void.getCPtr(func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static void gp_context_set_question_func(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void___GPContextFeedback func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_question_func(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void___GPContextFeedback.getCPtr(func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static void gp_context_set_cancel_func(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_p_void___GPContextFeedback func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_cancel_func(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_p_void___GPContextFeedback.getCPtr(func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static void gp_context_set_message_func(_GPContext context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void func, SWIGTYPE_p_void data) {
    gphoto2JNI.gp_context_set_message_func(_GPContext.getCPtr(context), context, SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void.getCPtr(func), SWIGTYPE_p_void.getCPtr(data));
  }

  /**
   * Takes only the context and returns nothing.
   */
  public static void gp_context_idle(_GPContext context) {
    gphoto2JNI.gp_context_idle(_GPContext.getCPtr(context), context);
  }

  /**
   * The single String is passed as the format with no further arguments; error, status and message
   * share this shape.
   */
  public static void gp_context_error(_GPContext context, String format) {
    gphoto2JNI.gp_context_error(_GPContext.getCPtr(context), context, format);
  }

  public static void gp_context_status(_GPContext context, String format) {
    gphoto2JNI.gp_context_status(_GPContext.getCPtr(context), context, format);
  }

  public static void gp_context_message(_GPContext context, String format) {
    gphoto2JNI.gp_context_message(_GPContext.getCPtr(context), context, format);
  }

  /**
   * The native int result is mapped back to a GPContextFeedback constant by swigToEnum, the
   * reverse of the swigValue() step used for enum arguments elsewhere.
   */
  public static GPContextFeedback gp_context_question(_GPContext context, String format) {
    return GPContextFeedback.swigToEnum(gphoto2JNI.gp_context_question(_GPContext.getCPtr(context), context, format));
  }

  public static GPContextFeedback gp_context_cancel(_GPContext context) {
    return GPContextFeedback.swigToEnum(gphoto2JNI.gp_context_cancel(_GPContext.getCPtr(context), context));
  }

  /**
   * Returns a long id that must be passed to gp_context_progress_update and
   * gp_context_progress_stop on the same context. current in the update is a float on the scale
   * set by target here.
   */
  public static long gp_context_progress_start(_GPContext context, float target, String format) {
    return gphoto2JNI.gp_context_progress_start(_GPContext.getCPtr(context), context, target, format);
  }

  public static void gp_context_progress_update(_GPContext context, long id, float current) {
    gphoto2JNI.gp_context_progress_update(_GPContext.getCPtr(context), context, id, current);
  }

  public static void gp_context_progress_stop(_GPContext context, long id) {
    gphoto2JNI.gp_context_progress_stop(_GPContext.getCPtr(context), context, id);
  }

  /**
   * Takes a holder from create_null_p_p__CameraFile. dereference_p_p__CameraFile reads the
   * CameraFile that the gp_file_ calls and the camera file transfers use, and
   * delete_p_p__CameraFile releases the holder.
   */
  public static int gp_file_new(SWIGTYPE_p_p__CameraFile file) {
    return gphoto2JNI.gp_file_new(SWIGTYPE_p_p__CameraFile.getCPtr(file));
  }

  /**
   * fd is a plain int handed to native code. Java has no portable way to get such a number from
   * its own streams.
   */
  public static int gp_file_new_from_fd(SWIGTYPE_p_p__CameraFile file, int fd) {
    return gphoto2JNI.gp_file_new_from_fd(SWIGTYPE_p_p__CameraFile.getCPtr(file), fd);
  }

  /**
   * CameraFile is an opaque type here, so ref, unref and free pass only the address, with no
   * object kept reachable.
   */
  public static int gp_file_ref(SWIGTYPE_p__CameraFile file) {
    return gphoto2JNI.gp_file_ref(SWIGTYPE_p__CameraFile.getCPtr(file));
  }

  public static int gp_file_unref(SWIGTYPE_p__CameraFile file) {
    return gphoto2JNI.gp_file_unref(SWIGTYPE_p__CameraFile.getCPtr(file));
  }

  public static int gp_file_free(SWIGTYPE_p__CameraFile file) {
    return gphoto2JNI.gp_file_free(SWIGTYPE_p__CameraFile.getCPtr(file));
  }

  /**
   * filename is passed as a Java String in both open and save.
   */
  public static int gp_file_open(SWIGTYPE_p__CameraFile file, String filename) {
    return gphoto2JNI.gp_file_open(SWIGTYPE_p__CameraFile.getCPtr(file), filename);
  }

  public static int gp_file_save(SWIGTYPE_p__CameraFile file, String filename) {
    return gphoto2JNI.gp_file_save(SWIGTYPE_p__CameraFile.getCPtr(file), filename);
  }

  public static int gp_file_clean(SWIGTYPE_p__CameraFile file) {
    return gphoto2JNI.gp_file_clean(SWIGTYPE_p__CameraFile.getCPtr(file));
  }

  /**
   * The order is destination first, then source.
   */
  public static int gp_file_copy(SWIGTYPE_p__CameraFile destination, SWIGTYPE_p__CameraFile source) {
    return gphoto2JNI.gp_file_copy(SWIGTYPE_p__CameraFile.getCPtr(destination), SWIGTYPE_p__CameraFile.getCPtr(source));
  }

  public static int gp_file_set_name(SWIGTYPE_p__CameraFile file, String name) {
    return gphoto2JNI.gp_file_set_name(SWIGTYPE_p__CameraFile.getCPtr(file), name);
  }

  /**
   * name is a holder from create_null_p_p__char. dereference_p_p__char reads the String, and
   * delete_p_p__char releases the holder; the mime-type getter below works the same way.
   */
  public static int gp_file_get_name(SWIGTYPE_p__CameraFile file, SWIGTYPE_p_p_char name) {
    return gphoto2JNI.gp_file_get_name(SWIGTYPE_p__CameraFile.getCPtr(file), SWIGTYPE_p_p_char.getCPtr(name));
  }

  public static int gp_file_set_mime_type(SWIGTYPE_p__CameraFile file, String mime_type) {
    return gphoto2JNI.gp_file_set_mime_type(SWIGTYPE_p__CameraFile.getCPtr(file), mime_type);
  }

  public static int gp_file_get_mime_type(SWIGTYPE_p__CameraFile file, SWIGTYPE_p_p_char mime_type) {
    return gphoto2JNI.gp_file_get_mime_type(SWIGTYPE_p__CameraFile.getCPtr(file), SWIGTYPE_p_p_char.getCPtr(mime_type));
  }

  /**
   * type.swigValue() gives the int sent down, so a null type throws before the native call. The
   * getter below instead needs a SWIGTYPE_p_CameraFileType holder.
   */
  public static int gp_file_set_type(SWIGTYPE_p__CameraFile file, CameraFileType type) {
    return gphoto2JNI.gp_file_set_type(SWIGTYPE_p__CameraFile.getCPtr(file), type.swigValue());
  }

  public static int gp_file_get_type(SWIGTYPE_p__CameraFile file, SWIGTYPE_p_CameraFileType type) {
    return gphoto2JNI.gp_file_get_type(SWIGTYPE_p__CameraFile.getCPtr(file), SWIGTYPE_p_CameraFileType.getCPtr(type));
  }

  /**
   * mtime is an opaque time_t holder in both directions, passed by address only.
   */
  public static int gp_file_set_mtime(SWIGTYPE_p__CameraFile file, SWIGTYPE_p_time_t mtime) {
    return gphoto2JNI.gp_file_set_mtime(SWIGTYPE_p__CameraFile.getCPtr(file), SWIGTYPE_p_time_t.getCPtr(mtime));
  }

  public static int gp_file_get_mtime(SWIGTYPE_p__CameraFile file, SWIGTYPE_p_time_t mtime) {
    return gphoto2JNI.gp_file_get_mtime(SWIGTYPE_p__CameraFile.getCPtr(file), SWIGTYPE_p_time_t.getCPtr(mtime));
  }

  /**
   * Both calls take only the file and report an int status.
   */
  public static int gp_file_detect_mime_type(SWIGTYPE_p__CameraFile file) {
    return gphoto2JNI.gp_file_detect_mime_type(SWIGTYPE_p__CameraFile.getCPtr(file));
  }

  public static int gp_file_adjust_name_for_mime_type(SWIGTYPE_p__CameraFile file) {
    return gphoto2JNI.gp_file_adjust_name_for_mime_type(SWIGTYPE_p__CameraFile.getCPtr(file));
  }

  /**
   * data is a Java String with an explicit long size, and the size is forwarded unchanged
   * alongside it; slurp and set_data_and_size use the same pair.
   */
  public static int gp_file_append(SWIGTYPE_p__CameraFile file, String data, long size) {
    return gphoto2JNI.gp_file_append(SWIGTYPE_p__CameraFile.getCPtr(file), data, size);
  }

  public static int gp_file_slurp(SWIGTYPE_p__CameraFile file, String data, long size, SWIGTYPE_p_size_t readlen) {
    return gphoto2JNI.gp_file_slurp(SWIGTYPE_p__CameraFile.getCPtr(file), data, size, SWIGTYPE_p_size_t.getCPtr(readlen));
  }

  public static int gp_file_set_data_and_size(SWIGTYPE_p__CameraFile file, String data, long size) {
    return gphoto2JNI.gp_file_set_data_and_size(SWIGTYPE_p__CameraFile.getCPtr(file), data, size);
  }

  /**
   * data comes from create_null_p_p__char and size from create_null_p__unsigned_long. After the
   * call, n = dereference_p__unsigned_long(size) and then dereference_p_p__byte(data, n) give the
   * contents as a byte[]. For example, a reported size of 4096 is the count handed to
   * dereference_p_p__byte.
   */
  public static int gp_file_get_data_and_size(SWIGTYPE_p__CameraFile file, SWIGTYPE_p_p_char data, SWIGTYPE_p_unsigned_long size) {
    return gphoto2JNI.gp_file_get_data_and_size(SWIGTYPE_p__CameraFile.getCPtr(file), SWIGTYPE_p_p_char.getCPtr(data), SWIGTYPE_p_unsigned_long.getCPtr(size));
  }

  /**
   * The filesystem is an opaque type throughout, so every gp_filesystem_ call passes its address
   * alone and only context or info objects are kept reachable.
   */
  public static int gp_filesystem_new(SWIGTYPE_p_p__CameraFilesystem fs) {
    return gphoto2JNI.gp_filesystem_new(SWIGTYPE_p_p__CameraFilesystem.getCPtr(fs));
  }

  public static int gp_filesystem_free(SWIGTYPE_p__CameraFilesystem fs) {
    return gphoto2JNI.gp_filesystem_free(SWIGTYPE_p__CameraFilesystem.getCPtr(fs));
  }

  /**
   * folder and filename are Strings; the context is passed as address plus object.
   */
  public static int gp_filesystem_append(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, _GPContext context) {
    return gphoto2JNI.gp_filesystem_append(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, _GPContext.getCPtr(context), context);
  }

  /**
   * The three _noop variants take the same arguments as their counterparts and return an int
   * status.
   */
  public static int gp_filesystem_set_info_noop(SWIGTYPE_p__CameraFilesystem fs, String folder, CameraFileInfo info, _GPContext context) {
    return gphoto2JNI.gp_filesystem_set_info_noop(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, CameraFileInfo.getCPtr(info), info, _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_set_file_noop(SWIGTYPE_p__CameraFilesystem fs, String folder, SWIGTYPE_p__CameraFile file, _GPContext context) {
    return gphoto2JNI.gp_filesystem_set_file_noop(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, SWIGTYPE_p__CameraFile.getCPtr(file), _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_delete_file_noop(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, _GPContext context) {
    return gphoto2JNI.gp_filesystem_delete_file_noop(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_reset(SWIGTYPE_p__CameraFilesystem fs) {
    return gphoto2JNI.gp_filesystem_reset(SWIGTYPE_p__CameraFilesystem.getCPtr(fs));
  }

  /**
   * Returns the count through the int result itself.
   */
  public static int gp_filesystem_count(SWIGTYPE_p__CameraFilesystem fs, String folder, _GPContext context) {
    return gphoto2JNI.gp_filesystem_count(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, _GPContext.getCPtr(context), context);
  }

  /**
   * filenumber selects the entry, and filename is a create_null_p_p__char holder read with
   * dereference_p_p__char. gp_filesystem_number below maps a folder and filename back to such a
   * number.
   */
  public static int gp_filesystem_name(SWIGTYPE_p__CameraFilesystem fs, String folder, int filenumber, SWIGTYPE_p_p_char filename, _GPContext context) {
    return gphoto2JNI.gp_filesystem_name(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filenumber, SWIGTYPE_p_p_char.getCPtr(filename), _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_get_folder(SWIGTYPE_p__CameraFilesystem fs, String filename, SWIGTYPE_p_p_char folder, _GPContext context) {
    return gphoto2JNI.gp_filesystem_get_folder(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), filename, SWIGTYPE_p_p_char.getCPtr(folder), _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_number(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, _GPContext context) {
    return gphoto2JNI.gp_filesystem_number(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, _GPContext.getCPtr(context), context);
  }

  /**
   * Both list function addresses share one pointer type and one data pointer.
   */
  public static int gp_filesystem_set_list_funcs(SWIGTYPE_p__CameraFilesystem fs, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int file_list_func, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int folder_list_func, SWIGTYPE_p_void data) {
    return gphoto2JNI.gp_filesystem_set_list_funcs(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int.getCPtr(file_list_func), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int.getCPtr(folder_list_func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static int gp_filesystem_list_files(SWIGTYPE_p__CameraFilesystem fs, String folder, SWIGTYPE_p__CameraList list, _GPContext context) {
    return gphoto2JNI.gp_filesystem_list_files(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, SWIGTYPE_p__CameraList.getCPtr(list), _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_list_folders(SWIGTYPE_p__CameraFilesystem fs, String folder, SWIGTYPE_p__CameraList list, _GPContext context) {
    return gphoto2JNI.gp_filesystem_list_folders(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, SWIGTYPE_p__CameraList.getCPtr(list), _GPContext.getCPtr(context), context);
  }

  /**
   * The getter and setter pointer types differ in how they take the file info: one receives a
   * pointer, the other the struct itself.
   */
  public static int gp_filesystem_set_info_funcs(SWIGTYPE_p__CameraFilesystem fs, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_struct__CameraFileInfo_p_void_p_struct__GPContext__int get_info_func, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_struct__CameraFileInfo_p_void_p_struct__GPContext__int set_info_func, SWIGTYPE_p_void data) {
    return gphoto2JNI.gp_filesystem_set_info_funcs(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_struct__CameraFileInfo_p_void_p_struct__GPContext__int.getCPtr(get_info_func), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_struct__CameraFileInfo_p_void_p_struct__GPContext__int.getCPtr(set_info_func), SWIGTYPE_p_void.getCPtr(data));
  }

  public static int gp_filesystem_get_info(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, CameraFileInfo info, _GPContext context) {
    return gphoto2JNI.gp_filesystem_get_info(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, CameraFileInfo.getCPtr(info), info, _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_set_info(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, CameraFileInfo info, _GPContext context) {
    return gphoto2JNI.gp_filesystem_set_info(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, CameraFileInfo.getCPtr(info), info, _GPContext.getCPtr(context), context);
  }

  /**
   * get_file_func's type includes a CameraFileType enum argument, matching the type parameter of
   * gp_filesystem_get_file below.
   */
  public static int gp_filesystem_set_file_funcs(SWIGTYPE_p__CameraFilesystem fs, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_enum_CameraFileType_p_struct__CameraFile_p_void_p_struct__GPContext__int get_file_func, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_void_p_struct__GPContext__int del_file_func, SWIGTYPE_p_void data) {
    return gphoto2JNI.gp_filesystem_set_file_funcs(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_enum_CameraFileType_p_struct__CameraFile_p_void_p_struct__GPContext__int.getCPtr(get_file_func), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_void_p_struct__GPContext__int.getCPtr(del_file_func), SWIGTYPE_p_void.getCPtr(data));
  }

  /**
   * type.swigValue() is evaluated first, so a null type throws in Java before the native call.
   */
  public static int gp_filesystem_get_file(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, CameraFileType type, SWIGTYPE_p__CameraFile file, _GPContext context) {
    return gphoto2JNI.gp_filesystem_get_file(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, type.swigValue(), SWIGTYPE_p__CameraFile.getCPtr(file), _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_delete_file(SWIGTYPE_p__CameraFilesystem fs, String folder, String filename, _GPContext context) {
    return gphoto2JNI.gp_filesystem_delete_file(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, filename, _GPContext.getCPtr(context), context);
  }

  /**
   * make_dir_func and remove_dir_func share one pointer type, while put_file_func and
   * delete_all_func each have their own. All four share data.
   */
  public static int gp_filesystem_set_folder_funcs(SWIGTYPE_p__CameraFilesystem fs, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraFile_p_void_p_struct__GPContext__int put_file_func, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_void_p_struct__GPContext__int delete_all_func, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_void_p_struct__GPContext__int make_dir_func, SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_void_p_struct__GPContext__int remove_dir_func, SWIGTYPE_p_void data) {
    return gphoto2JNI.gp_filesystem_set_folder_funcs(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraFile_p_void_p_struct__GPContext__int.getCPtr(put_file_func), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_void_p_struct__GPContext__int.getCPtr(delete_all_func), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_void_p_struct__GPContext__int.getCPtr(make_dir_func), SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_q_const__char_p_void_p_struct__GPContext__int.getCPtr(remove_dir_func), SWIGTYPE_p_void.getCPtr(data));
  }

  /**
   * Same holder pattern as gp_camera_get_storageinfo: create_null_p_p__CameraStorageInformation
   * and create_null_p__int beforehand, then dereference_p_p__CameraStorageInformation afterwards.
   */
  public static int gp_filesystem_get_storageinfo(SWIGTYPE_p__CameraFilesystem fs, SWIGTYPE_p_p__CameraStorageInformation arg1, SWIGTYPE_p_int nrofstorageinformations, _GPContext context) {
    return gphoto2JNI.gp_filesystem_get_storageinfo(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), SWIGTYPE_p_p__CameraStorageInformation.getCPtr(arg1), SWIGTYPE_p_int.getCPtr(nrofstorageinformations), _GPContext.getCPtr(context), context);
  }

  /**
   * _CameraFilesystemFuncs is a typed wrapper, so it goes down beside its address and stays
   * reachable during the call.
   */
  public static int gp_filesystem_set_funcs(SWIGTYPE_p__CameraFilesystem fs, _CameraFilesystemFuncs funcs, SWIGTYPE_p_void data) {
    return gphoto2JNI.gp_filesystem_set_funcs(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), _CameraFilesystemFuncs.getCPtr(funcs), funcs, SWIGTYPE_p_void.getCPtr(data));
  }

  public static int gp_filesystem_put_file(SWIGTYPE_p__CameraFilesystem fs, String folder, SWIGTYPE_p__CameraFile file, _GPContext context) {
    return gphoto2JNI.gp_filesystem_put_file(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, SWIGTYPE_p__CameraFile.getCPtr(file), _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_delete_all(SWIGTYPE_p__CameraFilesystem fs, String folder, _GPContext context) {
    return gphoto2JNI.gp_filesystem_delete_all(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_make_dir(SWIGTYPE_p__CameraFilesystem fs, String folder, String name, _GPContext context) {
    return gphoto2JNI.gp_filesystem_make_dir(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, name, _GPContext.getCPtr(context), context);
  }

  public static int gp_filesystem_remove_dir(SWIGTYPE_p__CameraFilesystem fs, String folder, String name, _GPContext context) {
    return gphoto2JNI.gp_filesystem_remove_dir(SWIGTYPE_p__CameraFilesystem.getCPtr(fs), folder, name, _GPContext.getCPtr(context), context);
  }

  /**
   * Takes only the filesystem and returns a status.
   */
  public static int gp_filesystem_dump(SWIGTYPE_p__CameraFilesystem fs) {
    return gphoto2JNI.gp_filesystem_dump(SWIGTYPE_p__CameraFilesystem.getCPtr(fs));
  }

  /**
   * Takes a holder from create_null_p_p__CameraList; dereference_p_p__CameraList reads the list,
   * and delete_p_p__CameraList releases the holder.
   */
  public static int gp_list_new(SWIGTYPE_p_p__CameraList list) {
    return gphoto2JNI.gp_list_new(SWIGTYPE_p_p__CameraList.getCPtr(list));
  }

  public static int gp_list_ref(SWIGTYPE_p__CameraList list) {
    return gphoto2JNI.gp_list_ref(SWIGTYPE_p__CameraList.getCPtr(list));
  }

  public static int gp_list_unref(SWIGTYPE_p__CameraList list) {
    return gphoto2JNI.gp_list_unref(SWIGTYPE_p__CameraList.getCPtr(list));
  }

  public static int gp_list_free(SWIGTYPE_p__CameraList list) {
    return gphoto2JNI.gp_list_free(SWIGTYPE_p__CameraList.getCPtr(list));
  }

  /**
   * The count is the int result itself; get_name and get_value below take indexes on the same
   * list.
   */
  public static int gp_list_count(SWIGTYPE_p__CameraList list) {
    return gphoto2JNI.gp_list_count(SWIGTYPE_p__CameraList.getCPtr(list));
  }

  /**
   * name and value go down as Java Strings.
   */
  public static int gp_list_append(SWIGTYPE_p__CameraList list, String name, String value) {
    return gphoto2JNI.gp_list_append(SWIGTYPE_p__CameraList.getCPtr(list), name, value);
  }

  public static int gp_list_reset(SWIGTYPE_p__CameraList list) {
    return gphoto2JNI.gp_list_reset(SWIGTYPE_p__CameraList.getCPtr(list));
  }

  public static int gp_list_sort(SWIGTYPE_p__CameraList list) {
    return gphoto2JNI.gp_list_sort(SWIGTYPE_p__CameraList.getCPtr(list));
  }

  /**
   * index is a holder from create_null_p__int, passed by address only.
   */
  public static int gp_list_find_by_name(SWIGTYPE_p__CameraList list, SWIGTYPE_p_int index, String name) {
    return gphoto2JNI.gp_list_find_by_name(SWIGTYPE_p__CameraList.getCPtr(list), SWIGTYPE_p_int.getCPtr(index), name);
  }

  /**
   * name and value are create_null_p_p__char holders read with dereference_p_p__char.
   */
  public static int gp_list_get_name(SWIGTYPE_p__CameraList list, int index, SWIGTYPE_p_p_char name) {
    return gphoto2JNI.gp_list_get_name(SWIGTYPE_p__CameraList.getCPtr(list), index, SWIGTYPE_p_p_char.getCPtr(name));
  }

  public static int gp_list_get_value(SWIGTYPE_p__CameraList list, int index, SWIGTYPE_p_p_char value) {
    return gphoto2JNI.gp_list_get_value(SWIGTYPE_p__CameraList.getCPtr(list), index, SWIGTYPE_p_p_char.getCPtr(value));
  }

  public static int gp_list_set_name(SWIGTYPE_p__CameraList list, int index, String name) {
    return gphoto2JNI.gp_list_set_name(SWIGTYPE_p__CameraList.getCPtr(list), index, name);
  }

  public static int gp_list_set_value(SWIGTYPE_p__CameraList list, int index, String value) {
    return gphoto2JNI.gp_list_set_value(SWIGTYPE_p__CameraList.getCPtr(list), index, value);
  }

  /**
   * format and count are forwarded unchanged.
   */
  public static int gp_list_populate(SWIGTYPE_p__CameraList list, String format, int count) {
    return gphoto2JNI.gp_list_populate(SWIGTYPE_p__CameraList.getCPtr(list), format, count);
  }

  /**
   * Takes a pointer-to-port holder by address; the other gp_port_ methods take a GPPort wrapper,
   * passed as address plus object.
   */
  public static int gp_port_new(SWIGTYPE_p_p__GPPort port) {
    return gphoto2JNI.gp_port_new(SWIGTYPE_p_p__GPPort.getCPtr(port));
  }

  public static int gp_port_free(GPPort port) {
    return gphoto2JNI.gp_port_free(GPPort.getCPtr(port), port);
  }

  /**
   * info is a GPPortInfo passed beside its address; the getter below uses the same shape as an
   * out-parameter.
   */
  public static int gp_port_set_info(GPPort port, GPPortInfo info) {
    return gphoto2JNI.gp_port_set_info(GPPort.getCPtr(port), port, GPPortInfo.getCPtr(info), info);
  }

  public static int gp_port_get_info(GPPort port, GPPortInfo info) {
    return gphoto2JNI.gp_port_get_info(GPPort.getCPtr(port), port, GPPortInfo.getCPtr(info), info);
  }

  /**
   * open and close take only the port and return a status.
   */
  public static int gp_port_open(GPPort port) {
    return gphoto2JNI.gp_port_open(GPPort.getCPtr(port), port);
  }

  public static int gp_port_close(GPPort port) {
    return gphoto2JNI.gp_port_close(GPPort.getCPtr(port), port);
  }

  /**
   * data is a Java String with an explicit int size; read, check_int and check_int_fast share this
   * signature.
   */
  public static int gp_port_write(GPPort port, String data, int size) {
    return gphoto2JNI.gp_port_write(GPPort.getCPtr(port), port, data, size);
  }

  public static int gp_port_read(GPPort port, String data, int size) {
    return gphoto2JNI.gp_port_read(GPPort.getCPtr(port), port, data, size);
  }

  public static int gp_port_check_int(GPPort port, String data, int size) {
    return gphoto2JNI.gp_port_check_int(GPPort.getCPtr(port), port, data, size);
  }

  public static int gp_port_check_int_fast(GPPort port, String data, int size) {
    return gphoto2JNI.gp_port_check_int_fast(GPPort.getCPtr(port), port, data, size);
  }

  /**
   * timeout is a holder from create_null_p__int; the setter takes a plain int.
   */
  public static int gp_port_get_timeout(GPPort port, SWIGTYPE_p_int timeout) {
    return gphoto2JNI.gp_port_get_timeout(GPPort.getCPtr(port), port, SWIGTYPE_p_int.getCPtr(timeout));
  }

  public static int gp_port_set_timeout(GPPort port, int timeout) {
    return gphoto2JNI.gp_port_set_timeout(GPPort.getCPtr(port), port, timeout);
  }

  /**
   * settings is a GPPortSettings wrapper, passed beside its address in both directions.
   */
  public static int gp_port_set_settings(GPPort port, GPPortSettings settings) {
    return gphoto2JNI.gp_port_set_settings(GPPort.getCPtr(port), port, GPPortSettings.getCPtr(settings), settings);
  }

  public static int gp_port_get_settings(GPPort port, GPPortSettings settings) {
    return gphoto2JNI.gp_port_get_settings(GPPort.getCPtr(port), port, GPPortSettings.getCPtr(settings), settings);
  }

  /**
   * pin becomes an int via swigValue(), so a null pin throws in Java. level is an opaque holder
   * passed by address.
   */
  public static int gp_port_get_pin(GPPort port, GPPin pin, SWIGTYPE_p__GPLevel level) {
    return gphoto2JNI.gp_port_get_pin(GPPort.getCPtr(port), port, pin.swigValue(), SWIGTYPE_p__GPLevel.getCPtr(level));
  }

  /**
   * Both pin and level go through swigValue(), so either being null throws before the native call.
   */
  public static int gp_port_set_pin(GPPort port, GPPin pin, GPLevel level) {
    return gphoto2JNI.gp_port_set_pin(GPPort.getCPtr(port), port, pin.swigValue(), level.swigValue());
  }

  /**
   * duration and direction are plain ints.
   */
  public static int gp_port_send_break(GPPort port, int duration) {
    return gphoto2JNI.gp_port_send_break(GPPort.getCPtr(port), port, duration);
  }

  public static int gp_port_flush(GPPort port, int direction) {
    return gphoto2JNI.gp_port_flush(GPPort.getCPtr(port), port, direction);
  }

  /**
   * Vendor and product ids are passed as Java ints, which cover their full range.
   */
  public static int gp_port_usb_find_device(GPPort port, int idvendor, int idproduct) {
    return gphoto2JNI.gp_port_usb_find_device(GPPort.getCPtr(port), port, idvendor, idproduct);
  }

  /**
   * mainclass, subclass and protocol are plain ints.
   */
  public static int gp_port_usb_find_device_by_class(GPPort port, int mainclass, int subclass, int protocol) {
    return gphoto2JNI.gp_port_usb_find_device_by_class(GPPort.getCPtr(port), port, mainclass, subclass, protocol);
  }

  /**
   * ep is a plain int.
   */
  public static int gp_port_usb_clear_halt(GPPort port, int ep) {
    return gphoto2JNI.gp_port_usb_clear_halt(GPPort.getCPtr(port), port, ep);
  }

  /**
   * The six USB message methods share one shape: request, value and index as ints, then a String
   * with an explicit int size. Only the native function called differs.
   */
  public static int gp_port_usb_msg_write(GPPort port, int request, int value, int index, String bytes, int size) {
    return gphoto2JNI.gp_port_usb_msg_write(GPPort.getCPtr(port), port, request, value, index, bytes, size);
  }

  public static int gp_port_usb_msg_read(GPPort port, int request, int value, int index, String bytes, int size) {
    return gphoto2JNI.gp_port_usb_msg_read(GPPort.getCPtr(port), port, request, value, index, bytes, size);
  }

  public static int gp_port_usb_msg_interface_write(GPPort port, int request, int value, int index, String bytes, int size) {
    return gphoto2JNI.gp_port_usb_msg_interface_write(GPPort.getCPtr(port), port, request, value, index, bytes, size);
  }

  public static int gp_port_usb_msg_interface_read(GPPort port, int request, int value, int index, String bytes, int size) {
    return gphoto2JNI.gp_port_usb_msg_interface_read(GPPort.getCPtr(port), port, request, value, index, bytes, size);
  }

  public static int gp_port_usb_msg_class_write(GPPort port, int request, int value, int index, String bytes, int size) {
    return gphoto2JNI.gp_port_usb_msg_class_write(GPPort.getCPtr(port), port, request, value, index, bytes, size);
  }

  public static int gp_port_usb_msg_class_read(GPPort port, int request, int value, int index, String bytes, int size) {
    return gphoto2JNI.gp_port_usb_msg_class_read(GPPort.getCPtr(port), port, request, value, index, bytes, size);
  }

  /**
   * offset and whence are plain ints.
   */
  public static int gp_port_seek(GPPort port, int offset, int whence) {
    return gphoto2JNI.gp_port_seek(GPPort.getCPtr(port), port, offset, whence);
  }

  /**
   * Three String buffers each come with their own size, and to_dev is an int flag passed
   * unchanged.
   */
  public static int gp_port_send_scsi_cmd(GPPort port, int to_dev, String cmd, int cmd_size, String sense, int sense_size, String data, int data_size) {
    return gphoto2JNI.gp_port_send_scsi_cmd(GPPort.getCPtr(port), port, to_dev, cmd, cmd_size, sense, sense_size, data, data_size);
  }

  /**
   * The setter passes a single format String; the getter returns a Java String directly.
   */
  public static int gp_port_set_error(GPPort port, String format) {
    return gphoto2JNI.gp_port_set_error(GPPort.getCPtr(port), port, format);
  }

  public static String gp_port_get_error(GPPort port) {
    return gphoto2JNI.gp_port_get_error(GPPort.getCPtr(port), port);
  }

  /**
   * Takes a pointer-to-list holder from create_null_p_p__GPPortInfoList.
   * dereference_p_p__GPPortInfoList reads the _GPPortInfoList, and delete_p_p__GPPortInfoList
   * releases the holder.
   */
  public static int gp_port_info_list_new(SWIGTYPE_p_p__GPPortInfoList list) {
    return gphoto2JNI.gp_port_info_list_new(SWIGTYPE_p_p__GPPortInfoList.getCPtr(list));
  }

  public static int gp_port_info_list_free(_GPPortInfoList list) {
    return gphoto2JNI.gp_port_info_list_free(_GPPortInfoList.getCPtr(list), list);
  }

  public static int gp_port_info_list_append(_GPPortInfoList list, GPPortInfo info) {
    return gphoto2JNI.gp_port_info_list_append(_GPPortInfoList.getCPtr(list), list, GPPortInfo.getCPtr(info), info);
  }

  /**
   * A list made by gp_port_info_list_new is loaded here before count, lookup or get_info are used
   * on it.
   */
  public static int gp_port_info_list_load(_GPPortInfoList list) {
    return gphoto2JNI.gp_port_info_list_load(_GPPortInfoList.getCPtr(list), list);
  }

  public static int gp_port_info_list_count(_GPPortInfoList list) {
    return gphoto2JNI.gp_port_info_list_count(_GPPortInfoList.getCPtr(list), list);
  }

  /**
   * path and name lookups return an int that serves as n in gp_port_info_list_get_info.
   */
  public static int gp_port_info_list_lookup_path(_GPPortInfoList list, String path) {
    return gphoto2JNI.gp_port_info_list_lookup_path(_GPPortInfoList.getCPtr(list), list, path);
  }

  public static int gp_port_info_list_lookup_name(_GPPortInfoList list, String name) {
    return gphoto2JNI.gp_port_info_list_lookup_name(_GPPortInfoList.getCPtr(list), list, name);
  }

  /**
   * info is a caller-made GPPortInfo that receives entry n and can then go to
   * gp_camera_set_port_info.
   */
  public static int gp_port_info_list_get_info(_GPPortInfoList list, int n, GPPortInfo info) {
    return gphoto2JNI.gp_port_info_list_get_info(_GPPortInfoList.getCPtr(list), list, n, GPPortInfo.getCPtr(info), info);
  }

  public static String gp_port_message_codeset(String codeset) {
    return gphoto2JNI.gp_port_message_codeset(codeset);
  }

  /**
   * Maps an int status from the gp_port_ calls to a Java String.
   */
  public static String gp_port_result_as_string(int result) {
    return gphoto2JNI.gp_port_result_as_string(result);
  }

  /**
   * verbose becomes an int via swigValue(). A zero address gives null; otherwise the result has
   * the type dereference_p_p__char accepts.
   */
  public static SWIGTYPE_p_p_char gp_port_library_version(GPVersionVerbosity verbose) {
    long cPtr = gphoto2JNI.gp_port_library_version(verbose.swigValue());
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  /**
   * Maps an int status from the other gp_ calls, such as gp_camera_init, to a Java String.
   */
  public static String gp_result_as_string(int result) {
    return gphoto2JNI.gp_result_as_string(result);
  }

  /**
   * All three arguments are Java Strings in both set and get.
   */
  public static int gp_setting_set(String id, String key, String value) {
    return gphoto2JNI.gp_setting_set(id, key, value);
  }

  public static int gp_setting_get(String id, String key, String value) {
    return gphoto2JNI.gp_setting_get(id, key, value);
  }

  public static SWIGTYPE_p_p_char gp_library_version(GPVersionVerbosity verbose) {
    long cPtr = gphoto2JNI.gp_library_version(verbose.swigValue());
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  /**
   * type goes through swigValue(), and widget is a holder from create_null_p_p__CameraWidget, read
   * with dereference_p_p__CameraWidget.
   */
  public static int gp_widget_new(CameraWidgetType type, String label, SWIGTYPE_p_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_new(type.swigValue(), label, SWIGTYPE_p_p__CameraWidget.getCPtr(widget));
  }

  /**
   * free, ref and unref pass only the widget address.
   */
  public static int gp_widget_free(SWIGTYPE_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_free(SWIGTYPE_p__CameraWidget.getCPtr(widget));
  }

  public static int gp_widget_ref(SWIGTYPE_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_ref(SWIGTYPE_p__CameraWidget.getCPtr(widget));
  }

  public static int gp_widget_unref(SWIGTYPE_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_unref(SWIGTYPE_p__CameraWidget.getCPtr(widget));
  }

  /**
   * append and prepend take the parent first and the child second.
   */
  public static int gp_widget_append(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p__CameraWidget child) {
    return gphoto2JNI.gp_widget_append(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p__CameraWidget.getCPtr(child));
  }

  public static int gp_widget_prepend(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p__CameraWidget child) {
    return gphoto2JNI.gp_widget_prepend(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p__CameraWidget.getCPtr(child));
  }

  /**
   * Returns the count through the int result itself.
   */
  public static int gp_widget_count_children(SWIGTYPE_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_count_children(SWIGTYPE_p__CameraWidget.getCPtr(widget));
  }

  /**
   * Every child, root and parent lookup writes into a create_null_p_p__CameraWidget holder.
   * dereference_p_p__CameraWidget reads the holder, and delete_p_p__CameraWidget releases it.
   */
  public static int gp_widget_get_child(SWIGTYPE_p__CameraWidget widget, int child_number, SWIGTYPE_p_p__CameraWidget child) {
    return gphoto2JNI.gp_widget_get_child(SWIGTYPE_p__CameraWidget.getCPtr(widget), child_number, SWIGTYPE_p_p__CameraWidget.getCPtr(child));
  }

  public static int gp_widget_get_child_by_label(SWIGTYPE_p__CameraWidget widget, String label, SWIGTYPE_p_p__CameraWidget child) {
    return gphoto2JNI.gp_widget_get_child_by_label(SWIGTYPE_p__CameraWidget.getCPtr(widget), label, SWIGTYPE_p_p__CameraWidget.getCPtr(child));
  }

  public static int gp_widget_get_child_by_id(SWIGTYPE_p__CameraWidget widget, int id, SWIGTYPE_p_p__CameraWidget child) {
    return gphoto2JNI.gp_widget_get_child_by_id(SWIGTYPE_p__CameraWidget.getCPtr(widget), id, SWIGTYPE_p_p__CameraWidget.getCPtr(child));
  }

  public static int gp_widget_get_child_by_name(SWIGTYPE_p__CameraWidget widget, String name, SWIGTYPE_p_p__CameraWidget child) {
    return gphoto2JNI.gp_widget_get_child_by_name(SWIGTYPE_p__CameraWidget.getCPtr(widget), name, SWIGTYPE_p_p__CameraWidget.getCPtr(child));
  }

  public static int gp_widget_get_root(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_p__CameraWidget root) {
    return gphoto2JNI.gp_widget_get_root(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_p__CameraWidget.getCPtr(root));
  }

  public static int gp_widget_get_parent(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_p__CameraWidget parent) {
    return gphoto2JNI.gp_widget_get_parent(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_p__CameraWidget.getCPtr(parent));
  }

  /**
   * value is an opaque void holder. The string and float setters below avoid holders by taking
   * Java values directly.
   */
  public static int gp_widget_set_value(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_void value) {
    return gphoto2JNI.gp_widget_set_value(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_void.getCPtr(value));
  }

  public static int gp_widget_set_stringvalue(SWIGTYPE_p__CameraWidget widget, String value) {
    return gphoto2JNI.gp_widget_set_stringvalue(SWIGTYPE_p__CameraWidget.getCPtr(widget), value);
  }

  public static int gp_widget_set_floatvalue(SWIGTYPE_p__CameraWidget widget, float value) {
    return gphoto2JNI.gp_widget_set_floatvalue(SWIGTYPE_p__CameraWidget.getCPtr(widget), value);
  }

  /**
   * value is a holder from create_null_p__void. Depending on the type read through
   * gp_widget_get_type and dereference_p__CameraWidgetType, the value is read with
   * dereference_p__voidtoString or dereference_p__voidtoFloat.
   */
  public static int gp_widget_get_value(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_void value) {
    return gphoto2JNI.gp_widget_get_value(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_void.getCPtr(value));
  }

  public static int gp_widget_set_name(SWIGTYPE_p__CameraWidget widget, String name) {
    return gphoto2JNI.gp_widget_set_name(SWIGTYPE_p__CameraWidget.getCPtr(widget), name);
  }

  /**
   * name, info and label are create_null_p_p__char holders read with dereference_p_p__char. id is
   * an int holder from create_null_p__int.
   */
  public static int gp_widget_get_name(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_p_char name) {
    return gphoto2JNI.gp_widget_get_name(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_p_char.getCPtr(name));
  }

  public static int gp_widget_set_info(SWIGTYPE_p__CameraWidget widget, String info) {
    return gphoto2JNI.gp_widget_set_info(SWIGTYPE_p__CameraWidget.getCPtr(widget), info);
  }

  public static int gp_widget_get_info(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_p_char info) {
    return gphoto2JNI.gp_widget_get_info(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_p_char.getCPtr(info));
  }

  public static int gp_widget_get_id(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_int id) {
    return gphoto2JNI.gp_widget_get_id(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_int.getCPtr(id));
  }

  /**
   * type is a holder from create_null_p__CameraWidgetType, and dereference_p__CameraWidgetType
   * returns its value as a raw int.
   */
  public static int gp_widget_get_type(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_CameraWidgetType type) {
    return gphoto2JNI.gp_widget_get_type(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_CameraWidgetType.getCPtr(type));
  }

  public static int gp_widget_get_label(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_p_char label) {
    return gphoto2JNI.gp_widget_get_label(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_p_char.getCPtr(label));
  }

  /**
   * low, high and increment are plain floats. The getter below needs three opaque float holders
   * instead.
   */
  public static int gp_widget_set_range(SWIGTYPE_p__CameraWidget range, float low, float high, float increment) {
    return gphoto2JNI.gp_widget_set_range(SWIGTYPE_p__CameraWidget.getCPtr(range), low, high, increment);
  }

  public static int gp_widget_get_range(SWIGTYPE_p__CameraWidget range, SWIGTYPE_p_float min, SWIGTYPE_p_float max, SWIGTYPE_p_float increment) {
    return gphoto2JNI.gp_widget_get_range(SWIGTYPE_p__CameraWidget.getCPtr(range), SWIGTYPE_p_float.getCPtr(min), SWIGTYPE_p_float.getCPtr(max), SWIGTYPE_p_float.getCPtr(increment));
  }

  /**
   * Choices are added as Strings; gp_widget_get_choice reads one by number into a
   * create_null_p_p__char holder.
   */
  public static int gp_widget_add_choice(SWIGTYPE_p__CameraWidget widget, String choice) {
    return gphoto2JNI.gp_widget_add_choice(SWIGTYPE_p__CameraWidget.getCPtr(widget), choice);
  }

  public static int gp_widget_count_choices(SWIGTYPE_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_count_choices(SWIGTYPE_p__CameraWidget.getCPtr(widget));
  }

  public static int gp_widget_get_choice(SWIGTYPE_p__CameraWidget widget, int choice_number, SWIGTYPE_p_p_char choice) {
    return gphoto2JNI.gp_widget_get_choice(SWIGTYPE_p__CameraWidget.getCPtr(widget), choice_number, SWIGTYPE_p_p_char.getCPtr(choice));
  }

  /**
   * changed and readonly are passed as ints, not booleans. The readonly getter needs an int
   * holder.
   */
  public static int gp_widget_changed(SWIGTYPE_p__CameraWidget widget) {
    return gphoto2JNI.gp_widget_changed(SWIGTYPE_p__CameraWidget.getCPtr(widget));
  }

  public static int gp_widget_set_changed(SWIGTYPE_p__CameraWidget widget, int changed) {
    return gphoto2JNI.gp_widget_set_changed(SWIGTYPE_p__CameraWidget.getCPtr(widget), changed);
  }

  public static int gp_widget_set_readonly(SWIGTYPE_p__CameraWidget widget, int readonly) {
    return gphoto2JNI.gp_widget_set_readonly(SWIGTYPE_p__CameraWidget.getCPtr(widget), readonly);
  }

  public static int gp_widget_get_readonly(SWIGTYPE_p__CameraWidget widget, SWIGTYPE_p_int readonly) {
    return gphoto2JNI.gp_widget_get_readonly(SWIGTYPE_p__CameraWidget.getCPtr(widget), SWIGTYPE_p_int.getCPtr(readonly));
  }

  /**
   * Reads through the holder that gp_camera_new took. A zero address comes back as null rather
   * than as a wrapper around address 0.
   */
  public static _Camera dereference_p_p__Camera(SWIGTYPE_p_p__Camera pp_C) {
    long cPtr = gphoto2JNI.dereference_p_p__Camera(SWIGTYPE_p_p__Camera.getCPtr(pp_C));
    return (cPtr == 0) ? null : new _Camera(cPtr, false);
  }

  /**
   * Same pattern for the abilities list: null when the native read yields 0.
   */
  public static _CameraAbilitiesList dereference_p_p__CameraAbilitiesList(SWIGTYPE_p_p__CameraAbilitiesList pp_CAL) {
    long cPtr = gphoto2JNI.dereference_p_p__CameraAbilitiesList(SWIGTYPE_p_p__CameraAbilitiesList.getCPtr(pp_CAL));
    return (cPtr == 0) ? null : new _CameraAbilitiesList(cPtr, false);
  }

  public static _GPPortInfoList dereference_p_p__GPPortInfoList(SWIGTYPE_p_p__GPPortInfoList pp_GPPIL) {
    long cPtr = gphoto2JNI.dereference_p_p__GPPortInfoList(SWIGTYPE_p_p__GPPortInfoList.getCPtr(pp_GPPIL));
    return (cPtr == 0) ? null : new _GPPortInfoList(cPtr, false);
  }

  /**
   * The result is the opaque CameraList type that the list and folder calls take.
   */
  public static SWIGTYPE_p__CameraList dereference_p_p__CameraList(SWIGTYPE_p_p__CameraList pp_CL) {
    long cPtr = gphoto2JNI.dereference_p_p__CameraList(SWIGTYPE_p_p__CameraList.getCPtr(pp_CL));
    return (cPtr == 0) ? null : new SWIGTYPE_p__CameraList(cPtr, false);
  }

  /**
   * Returns a Java String directly, so no further wrapper is involved.
   */
  public static String dereference_p_p__char(SWIGTYPE_p_p_char pp_C) {
    return gphoto2JNI.dereference_p_p__char(SWIGTYPE_p_p_char.getCPtr(pp_C));
  }

  /**
   * Each create_null_ helper returns null only when the native side yields address 0. Otherwise
   * the wrapper holds the address to pass to the matching gp_ call.
   */
  public static SWIGTYPE_p_p__GPPortInfoList create_null_p_p__GPPortInfoList() {
    long cPtr = gphoto2JNI.create_null_p_p__GPPortInfoList();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__GPPortInfoList(cPtr, false);
  }

  public static SWIGTYPE_p_p__Camera create_null_p_p__Camera() {
    long cPtr = gphoto2JNI.create_null_p_p__Camera();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__Camera(cPtr, false);
  }

  public static SWIGTYPE_p_p__CameraAbilitiesList create_null_p_p__CameraAbilitiesList() {
    long cPtr = gphoto2JNI.create_null_p_p__CameraAbilitiesList();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__CameraAbilitiesList(cPtr, false);
  }

  public static SWIGTYPE_p_p__CameraList create_null_p_p__CameraList() {
    long cPtr = gphoto2JNI.create_null_p_p__CameraList();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__CameraList(cPtr, false);
  }

  public static SWIGTYPE_p_p_char create_null_p_p__char() {
    long cPtr = gphoto2JNI.create_null_p_p__char();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  /**
   * Reads a pointer-to-pointer holder, such as the eventdata holders of gp_camera_wait_for_event,
   * and returns the result as a Java long.
   */
  public static long dereference_p_p__voidToLong(SWIGTYPE_p_p_void pp_C) {
    return gphoto2JNI.dereference_p_p__voidToLong(SWIGTYPE_p_p_void.getCPtr(pp_C));
  }

  /**
   * size is the byte count requested, typically the value read from the size holder of
   * gp_file_get_data_and_size.
   */
  public static byte[] dereference_p_p__byte(SWIGTYPE_p_p_char pp_C, long size) {
    return gphoto2JNI.dereference_p_p__byte(SWIGTYPE_p_p_char.getCPtr(pp_C), size);
  }

  /**
   * Returns the holder's value as a Java long.
   */
  public static long dereference_p__unsigned_long(SWIGTYPE_p_unsigned_long p_C) {
    return gphoto2JNI.dereference_p__unsigned_long(SWIGTYPE_p_unsigned_long.getCPtr(p_C));
  }

  /**
   * The String and float readers take the same void holder that gp_widget_get_value was given;
   * choosing the reader that matches the widget's type is up to the caller.
   */
  public static String dereference_p__voidtoString(SWIGTYPE_p_void p_C) {
    return gphoto2JNI.dereference_p__voidtoString(SWIGTYPE_p_void.getCPtr(p_C));
  }

  public static float dereference_p__voidtoFloat(SWIGTYPE_p_void p_C) {
    return gphoto2JNI.dereference_p__voidtoFloat(SWIGTYPE_p_void.getCPtr(p_C));
  }

  /**
   * Makes the void holder used by gp_widget_get_value and gp_widget_set_value.
   */
  public static SWIGTYPE_p_void create_null_p__void() {
    long cPtr = gphoto2JNI.create_null_p__void();
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  /**
   * Makes the pointer-to-void holders used by gp_camera_wait_for_event.
   */
  public static SWIGTYPE_p_p_void create_null_p_p__void() {
    long cPtr = gphoto2JNI.create_null_p_p__void();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_void(cPtr, false);
  }

  /**
   * Returns the enum as a raw int, not as a Java enum constant.
   */
  public static int dereference_p__CameraWidgetType(SWIGTYPE_p_CameraWidgetType p_C) {
    return gphoto2JNI.dereference_p__CameraWidgetType(SWIGTYPE_p_CameraWidgetType.getCPtr(p_C));
  }

  public static SWIGTYPE_p_CameraWidgetType create_null_p__CameraWidgetType() {
    long cPtr = gphoto2JNI.create_null_p__CameraWidgetType();
    return (cPtr == 0) ? null : new SWIGTYPE_p_CameraWidgetType(cPtr, false);
  }

  /**
   * Also a raw int, read from the holder given to gp_camera_wait_for_event as eventtype.
   */
  public static int dereference_p__CameraEventType(SWIGTYPE_p_CameraEventType p_C) {
    return gphoto2JNI.dereference_p__CameraEventType(SWIGTYPE_p_CameraEventType.getCPtr(p_C));
  }

  public static SWIGTYPE_p_CameraEventType create_null_p__CameraEventType() {
    long cPtr = gphoto2JNI.create_null_p__CameraEventType();
    return (cPtr == 0) ? null : new SWIGTYPE_p_CameraEventType(cPtr, false);
  }

  /**
   * Makes the size holder passed to gp_file_get_data_and_size.
   */
  public static SWIGTYPE_p_unsigned_long create_null_p__unsigned_long() {
    long cPtr = gphoto2JNI.create_null_p__unsigned_long();
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_long(cPtr, false);
  }

  public static SWIGTYPE_p_p_unsigned_long create_null_p_p__unsigned_long() {
    long cPtr = gphoto2JNI.create_null_p_p__unsigned_long();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_unsigned_long(cPtr, false);
  }

  /**
   * Makes the holder for gp_file_new and gp_file_new_from_fd.
   */
  public static SWIGTYPE_p_p__CameraFile create_null_p_p__CameraFile() {
    long cPtr = gphoto2JNI.create_null_p_p__CameraFile();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__CameraFile(cPtr, false);
  }

  /**
   * Yields the opaque CameraFile that the gp_file_ calls and the camera file transfers take.
   */
  public static SWIGTYPE_p__CameraFile dereference_p_p__CameraFile(SWIGTYPE_p_p__CameraFile pp_CL) {
    long cPtr = gphoto2JNI.dereference_p_p__CameraFile(SWIGTYPE_p_p__CameraFile.getCPtr(pp_CL));
    return (cPtr == 0) ? null : new SWIGTYPE_p__CameraFile(cPtr, false);
  }

  public static SWIGTYPE_p_p__CameraWidget create_null_p_p__CameraWidget() {
    long cPtr = gphoto2JNI.create_null_p_p__CameraWidget();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__CameraWidget(cPtr, false);
  }

  public static SWIGTYPE_p__CameraWidget dereference_p_p__CameraWidget(SWIGTYPE_p_p__CameraWidget pp_CL) {
    long cPtr = gphoto2JNI.dereference_p_p__CameraWidget(SWIGTYPE_p_p__CameraWidget.getCPtr(pp_CL));
    return (cPtr == 0) ? null : new SWIGTYPE_p__CameraWidget(cPtr, false);
  }

  /**
   * Makes int holders, such as the index for gp_list_find_by_name or the count for the storage
   * info calls.
   */
  public static SWIGTYPE_p_int create_null_p__int() {
    long cPtr = gphoto2JNI.create_null_p__int();
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  public static SWIGTYPE_p_p__CameraStorageInformation create_null_p_p__CameraStorageInformation() {
    long cPtr = gphoto2JNI.create_null_p_p__CameraStorageInformation();
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__CameraStorageInformation(cPtr, false);
  }

  /**
   * Returns a typed CameraStorageInformation wrapper, or null when the address read is 0.
   */
  public static CameraStorageInformation dereference_p_p__CameraStorageInformation(SWIGTYPE_p_p__CameraStorageInformation pp_CL) {
    long cPtr = gphoto2JNI.dereference_p_p__CameraStorageInformation(SWIGTYPE_p_p__CameraStorageInformation.getCPtr(pp_CL));
    return (cPtr == 0) ? null : new CameraStorageInformation(cPtr, false);
  }

  /**
   * Each delete_ helper releases a holder by address and returns nothing. Nothing here clears the
   * Java wrapper, so it must not be passed to any method afterwards.
   */
  public static void delete_p_p__CameraStorageInformation(SWIGTYPE_p_p__CameraStorageInformation pp_CL) {
    gphoto2JNI.delete_p_p__CameraStorageInformation(SWIGTYPE_p_p__CameraStorageInformation.getCPtr(pp_CL));
  }

  public static void delete_p_p__CameraWidget(SWIGTYPE_p_p__CameraWidget pp_CL) {
    gphoto2JNI.delete_p_p__CameraWidget(SWIGTYPE_p_p__CameraWidget.getCPtr(pp_CL));
  }

  public static void delete_p_p__CameraFile(SWIGTYPE_p_p__CameraFile pp_CL) {
    gphoto2JNI.delete_p_p__CameraFile(SWIGTYPE_p_p__CameraFile.getCPtr(pp_CL));
  }

  /**
   * Releases the size holder from create_null_p__unsigned_long.
   */
  public static void delete_p__unsigned_long(SWIGTYPE_p_unsigned_long p_C) {
    gphoto2JNI.delete_p__unsigned_long(SWIGTYPE_p_unsigned_long.getCPtr(p_C));
  }

  /**
   * Releases the void holder from create_null_p__void.
   */
  public static void delete_p__void(SWIGTYPE_p_void p_C) {
    gphoto2JNI.delete_p__void(SWIGTYPE_p_void.getCPtr(p_C));
  }

  public static void delete_p_p__GPPortInfoList(SWIGTYPE_p_p__GPPortInfoList pp_GPPIL) {
    gphoto2JNI.delete_p_p__GPPortInfoList(SWIGTYPE_p_p__GPPortInfoList.getCPtr(pp_GPPIL));
  }

  public static void delete_p_p__Camera(SWIGTYPE_p_p__Camera pp_C) {
    gphoto2JNI.delete_p_p__Camera(SWIGTYPE_p_p__Camera.getCPtr(pp_C));
  }

  public static void delete_p_p__CameraAbilitiesList(SWIGTYPE_p_p__CameraAbilitiesList pp_CAL) {
    gphoto2JNI.delete_p_p__CameraAbilitiesList(SWIGTYPE_p_p__CameraAbilitiesList.getCPtr(pp_CAL));
  }

  public static void delete_p_p__CameraList(SWIGTYPE_p_p__CameraList pp_CL) {
    gphoto2JNI.delete_p_p__CameraList(SWIGTYPE_p_p__CameraList.getCPtr(pp_CL));
  }

  /**
   * Releases holders from create_null_p_p__char, such as those filled by name, label or choice
   * getters.
   */
  public static void delete_p_p__char(SWIGTYPE_p_p_char pp_C) {
    gphoto2JNI.delete_p_p__char(SWIGTYPE_p_p_char.getCPtr(pp_C));
  }

  /**
   * path is a plain String and the result is an int status.
   */
  public static int gp_camera_set_libPath(String path) {
    return gphoto2JNI.gp_camera_set_libPath(path);
  }

  /**
   * Returns the native answer as a Java boolean.
   */
  public static boolean isARMv7() {
    return gphoto2JNI.isARMv7();
  }

}
