/*
 * Stand-in for the camera and its maker's native gphoto2 library: the JNI side of
 * swig.org.gphoto2.gphoto2JNI, implementing only the natives the app reaches, over a folder that
 * plays the camera's card.
 *
 * - Port path "disk:<folder>"; any other path fails gp_camera_init with GP_ERROR_UNKNOWN_PORT.
 * - Sub-folders are camera folders, dot-files are hidden. File info: size, MIME type from the
 *   extension, mtime. NORMAL and PREVIEW both give the file's bytes. Delete removes the file.
 * - Config tree: one text widget per "name=value" line of <folder>/.camera; set-config keeps the
 *   values in memory for the session.
 * - Events: "code param" lines of <folder>/.events, taken in turn, each reported as an unknown
 *   event carrying the code and the parameter; none left: timeout.
 * - FTP transfer: copies <folder><source> to the destination in buffer_size chunks, with a byte
 *   counter that the progress call reads; the address and port are never dialled.
 */
#include <jni.h>
#include <dirent.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

#define GP_OK 0
#define GP_ERROR -1
#define GP_ERROR_BAD_PARAMETERS -2
#define GP_ERROR_NO_MEMORY -3
#define GP_ERROR_UNKNOWN_PORT -5
#define GP_ERROR_IO -7
#define GP_ERROR_DIRECTORY_NOT_FOUND -107
#define GP_ERROR_FILE_NOT_FOUND -108

#define GP_EVENT_UNKNOWN 0
#define GP_EVENT_TIMEOUT 1

#define PATH_LEN 4096

typedef struct Widget {
    char *name;
    char *value;
    int count;
    struct Widget **children;
} Widget;

typedef struct {
    char port[PATH_LEN];
    char root[PATH_LEN];
    int inited;
    Widget config;          /* children: the settings of .camera */
    long events_taken;
    volatile long ftp_progress;
} Camera;

typedef struct {
    int type;
    char *name;
    char *path;
} PortInfo;

typedef struct {
    int count;
    char **names;
} List;

typedef struct {
    char type[64];
    uint64_t size;
} PreviewInfo;

typedef struct {
    char type[64];
    uint64_t size;
    time_t mtime;
} FileInfo;

typedef struct {
    PreviewInfo preview;
    FileInfo file;
} CameraFileInfo;

typedef struct {
    char *data;
    unsigned long size;
} CameraFile;

/* As gphoto2 does, a call on no camera is refused rather than followed. */
#define CHECK_CAMERA(cam) do { if (!(cam)) return GP_ERROR_BAD_PARAMETERS; } while (0)

#define FN(ret, name) JNIEXPORT ret JNICALL Java_swig_org_gphoto2_gphoto2JNI_##name
#define PTR(type, j) ((type *)(intptr_t)(j))
#define JPTR(p) ((jlong)(intptr_t)(p))

static char *dupstr(const char *s) {
    return s ? strdup(s) : NULL;
}

static char *jdup(JNIEnv *env, jstring s) {
    if (!s)
        return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *d = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return d;
}

/* The host path of a camera folder, and of a file in it when name is given. */
static void host_path(Camera *cam, const char *folder, const char *name, char *out) {
    snprintf(out, PATH_LEN, "%s%s%s%s", cam->root, folder, name ? "/" : "", name ? name : "");
}

/* ---- holders ---- */

FN(jlong, create_1null_1p_1p_1_1Camera)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1p_1_1CameraWidget)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1p_1_1CameraList)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1p_1_1CameraFile)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1p_1_1char)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1_1void)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1p_1_1void)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(void *))); }
FN(jlong, create_1null_1p_1_1unsigned_1long)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(unsigned long))); }
FN(jlong, create_1null_1p_1_1CameraEventType)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(int))); }

FN(void, delete_1p_1p_1_1Camera)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(void, delete_1p_1p_1_1CameraWidget)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(void, delete_1p_1p_1_1CameraList)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(void, delete_1p_1p_1_1CameraFile)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(void, delete_1p_1p_1_1char)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(void, delete_1p_1_1void)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(void, delete_1p_1_1unsigned_1long)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }

FN(jlong, dereference_1p_1p_1_1Camera)(JNIEnv *env, jclass c, jlong p) { return JPTR(*PTR(void *, p)); }
FN(jlong, dereference_1p_1p_1_1CameraWidget)(JNIEnv *env, jclass c, jlong p) { return JPTR(*PTR(void *, p)); }
FN(jlong, dereference_1p_1p_1_1CameraList)(JNIEnv *env, jclass c, jlong p) { return JPTR(*PTR(void *, p)); }
FN(jlong, dereference_1p_1p_1_1CameraFile)(JNIEnv *env, jclass c, jlong p) { return JPTR(*PTR(void *, p)); }
FN(jlong, dereference_1p_1p_1_1voidToLong)(JNIEnv *env, jclass c, jlong p) { return JPTR(*PTR(void *, p)); }
FN(jlong, dereference_1p_1_1unsigned_1long)(JNIEnv *env, jclass c, jlong p) { return (jlong)*PTR(unsigned long, p); }
FN(jint, dereference_1p_1_1CameraEventType)(JNIEnv *env, jclass c, jlong p) { return *PTR(int, p); }

FN(jstring, dereference_1p_1p_1_1char)(JNIEnv *env, jclass c, jlong p) {
    char *s = *PTR(char *, p);
    return s ? (*env)->NewStringUTF(env, s) : NULL;
}

FN(jstring, dereference_1p_1_1voidtoString)(JNIEnv *env, jclass c, jlong p) {
    char *s = *PTR(char *, p);
    return s ? (*env)->NewStringUTF(env, s) : NULL;
}

FN(jbyteArray, dereference_1p_1p_1_1byte)(JNIEnv *env, jclass c, jlong p, jlong size) {
    jbyteArray a = (*env)->NewByteArray(env, (jsize)size);
    if (a && size > 0)
        (*env)->SetByteArrayRegion(env, a, 0, (jsize)size, (const jbyte *)*PTR(char *, p));
    return a;
}

/* ---- context ---- */

FN(jlong, gp_1context_1new)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(int))); }
FN(void, gp_1context_1unref)(JNIEnv *env, jclass c, jlong ctx, jobject o) { free(PTR(void, ctx)); }

/* ---- port info ---- */

FN(jlong, new_1GPPortInfo)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(PortInfo))); }

FN(void, GPPortInfo_1path_1set)(JNIEnv *env, jclass c, jlong p, jobject o, jstring path) {
    PortInfo *info = PTR(PortInfo, p);
    free(info->path);
    info->path = jdup(env, path);
}

FN(void, delete_1GPPortInfo)(JNIEnv *env, jclass c, jlong p) {
    PortInfo *info = PTR(PortInfo, p);
    free(info->name);
    free(info->path);
    free(info);
}

/* ---- widgets ---- */

static void widget_clear(Widget *w) {
    for (int i = 0; i < w->count; i++) {
        widget_clear(w->children[i]);
        free(w->children[i]);
    }
    free(w->children);
    free(w->name);
    free(w->value);
    memset(w, 0, sizeof(*w));
}

static Widget *widget_add(Widget *parent, const char *name, const char *value) {
    Widget *w = calloc(1, sizeof(Widget));
    w->name = dupstr(name);
    w->value = dupstr(value);
    parent->children = realloc(parent->children, sizeof(Widget *) * (parent->count + 1));
    parent->children[parent->count++] = w;
    return w;
}

static void widget_copy(Widget *dst, const Widget *src) {
    dst->name = dupstr(src->name);
    dst->value = dupstr(src->value);
    for (int i = 0; i < src->count; i++)
        widget_add(dst, src->children[i]->name, src->children[i]->value);
}

static void read_config(Camera *cam) {
    char path[PATH_LEN], line[1024];
    widget_clear(&cam->config);
    cam->config.name = strdup("main");
    host_path(cam, "/.camera", NULL, path);
    FILE *f = fopen(path, "r");
    if (!f)
        return;
    while (fgets(line, sizeof(line), f)) {
        line[strcspn(line, "\r\n")] = 0;
        char *eq = strchr(line, '=');
        if (!eq)
            continue;
        *eq = 0;
        widget_add(&cam->config, line, eq + 1);
    }
    fclose(f);
}

FN(jint, gp_1camera_1get_1config)(JNIEnv *env, jclass c, jlong camp, jobject o, jlong pp, jlong ctx, jobject co) {
    CHECK_CAMERA(PTR(Camera, camp));
    Camera *cam = PTR(Camera, camp);
    if (!cam->inited)
        return GP_ERROR;
    Widget *root = calloc(1, sizeof(Widget));
    widget_copy(root, &cam->config);
    *PTR(Widget *, pp) = root;
    return GP_OK;
}

FN(jint, gp_1camera_1set_1config)(JNIEnv *env, jclass c, jlong camp, jobject o, jlong wp, jlong ctx, jobject co) {
    CHECK_CAMERA(PTR(Camera, camp));
    Camera *cam = PTR(Camera, camp);
    Widget *root = PTR(Widget, wp);
    if (!cam->inited)
        return GP_ERROR;
    for (int i = 0; i < root->count; i++) {
        for (int j = 0; j < cam->config.count; j++) {
            Widget *mine = cam->config.children[j];
            if (strcmp(mine->name, root->children[i]->name) == 0) {
                free(mine->value);
                mine->value = dupstr(root->children[i]->value);
            }
        }
    }
    return GP_OK;
}

FN(jint, gp_1widget_1get_1child_1by_1name)(JNIEnv *env, jclass c, jlong wp, jstring jname, jlong pp) {
    Widget *w = PTR(Widget, wp);
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    int result = GP_ERROR_BAD_PARAMETERS;
    for (int i = 0; i < w->count; i++) {
        if (strcmp(w->children[i]->name, name) == 0) {
            *PTR(Widget *, pp) = w->children[i];
            result = GP_OK;
            break;
        }
    }
    (*env)->ReleaseStringUTFChars(env, jname, name);
    return result;
}

/* The value is handed out as a pointer into the widget, as gphoto2 does for text widgets. */
FN(jint, gp_1widget_1get_1value)(JNIEnv *env, jclass c, jlong wp, jlong holder) {
    *PTR(char *, holder) = PTR(Widget, wp)->value;
    return GP_OK;
}

FN(jint, gp_1widget_1set_1stringvalue)(JNIEnv *env, jclass c, jlong wp, jstring value) {
    Widget *w = PTR(Widget, wp);
    free(w->value);
    w->value = jdup(env, value);
    return GP_OK;
}

FN(jint, gp_1widget_1free)(JNIEnv *env, jclass c, jlong wp) {
    Widget *w = PTR(Widget, wp);
    widget_clear(w);
    free(w);
    return GP_OK;
}

/* ---- camera ---- */

FN(jint, gp_1camera_1new)(JNIEnv *env, jclass c, jlong pp) {
    Camera *cam = calloc(1, sizeof(Camera));
    if (!cam)
        return GP_ERROR_NO_MEMORY;
    *PTR(Camera *, pp) = cam;
    return GP_OK;
}

FN(jint, gp_1camera_1set_1port_1info)(JNIEnv *env, jclass c, jlong camp, jobject o, jlong infop, jobject io) {
    CHECK_CAMERA(PTR(Camera, camp));
    PortInfo *info = PTR(PortInfo, infop);
    snprintf(PTR(Camera, camp)->port, PATH_LEN, "%s", info->path ? info->path : "");
    return GP_OK;
}

FN(jint, gp_1camera_1init)(JNIEnv *env, jclass c, jlong camp, jobject o, jlong ctx, jobject co) {
    CHECK_CAMERA(PTR(Camera, camp));
    Camera *cam = PTR(Camera, camp);
    struct stat st;
    if (strncmp(cam->port, "disk:", 5) != 0)
        return GP_ERROR_UNKNOWN_PORT;
    if (stat(cam->port + 5, &st) != 0 || !S_ISDIR(st.st_mode))
        return GP_ERROR_IO;
    snprintf(cam->root, PATH_LEN, "%s", cam->port + 5);
    size_t n = strlen(cam->root);
    if (n > 1 && cam->root[n - 1] == '/')
        cam->root[n - 1] = 0;
    read_config(cam);
    cam->events_taken = 0;
    cam->inited = 1;
    return GP_OK;
}

FN(jint, gp_1camera_1exit)(JNIEnv *env, jclass c, jlong camp, jobject o, jlong ctx, jobject co) {
    CHECK_CAMERA(PTR(Camera, camp));
    PTR(Camera, camp)->inited = 0;
    return GP_OK;
}

FN(jint, gp_1camera_1free)(JNIEnv *env, jclass c, jlong camp, jobject o) {
    CHECK_CAMERA(PTR(Camera, camp));
    Camera *cam = PTR(Camera, camp);
    widget_clear(&cam->config);
    free(cam);
    return GP_OK;
}

/* ---- lists and folders ---- */

static void list_reset(List *l) {
    for (int i = 0; i < l->count; i++)
        free(l->names[i]);
    free(l->names);
    l->names = NULL;
    l->count = 0;
}

FN(jint, gp_1list_1new)(JNIEnv *env, jclass c, jlong pp) {
    *PTR(List *, pp) = calloc(1, sizeof(List));
    return GP_OK;
}

FN(jint, gp_1list_1free)(JNIEnv *env, jclass c, jlong lp) {
    list_reset(PTR(List, lp));
    free(PTR(List, lp));
    return GP_OK;
}

FN(jint, gp_1list_1count)(JNIEnv *env, jclass c, jlong lp) { return PTR(List, lp)->count; }

FN(jint, gp_1list_1get_1name)(JNIEnv *env, jclass c, jlong lp, jint i, jlong pp) {
    List *l = PTR(List, lp);
    if (i < 0 || i >= l->count)
        return GP_ERROR_BAD_PARAMETERS;
    *PTR(char *, pp) = l->names[i];
    return GP_OK;
}

static int by_name(const void *a, const void *b) {
    return strcmp(*(char *const *)a, *(char *const *)b);
}

/* Fills the list with the visible entries of a camera folder: sub-folders or regular files. */
static int list_folder(JNIEnv *env, Camera *cam, jstring jfolder, List *l, int dirs) {
    char dir[PATH_LEN], path[PATH_LEN];
    CHECK_CAMERA(cam);
    const char *folder = (*env)->GetStringUTFChars(env, jfolder, NULL);
    host_path(cam, folder, NULL, dir);
    (*env)->ReleaseStringUTFChars(env, jfolder, folder);
    list_reset(l);
    DIR *d = cam->inited ? opendir(dir) : NULL;
    if (!d)
        return GP_ERROR_DIRECTORY_NOT_FOUND;
    struct dirent *e;
    struct stat st;
    while ((e = readdir(d))) {
        if (e->d_name[0] == '.')
            continue;
        snprintf(path, PATH_LEN, "%s/%s", dir, e->d_name);
        if (stat(path, &st) != 0 || (dirs ? !S_ISDIR(st.st_mode) : !S_ISREG(st.st_mode)))
            continue;
        l->names = realloc(l->names, sizeof(char *) * (l->count + 1));
        l->names[l->count++] = strdup(e->d_name);
    }
    closedir(d);
    qsort(l->names, l->count, sizeof(char *), by_name);
    return GP_OK;
}

FN(jint, gp_1camera_1folder_1list_1folders)(JNIEnv *env, jclass c, jlong camp, jobject o, jstring folder, jlong lp, jlong ctx, jobject co) {
    return list_folder(env, PTR(Camera, camp), folder, PTR(List, lp), 1);
}

FN(jint, gp_1camera_1folder_1list_1files)(JNIEnv *env, jclass c, jlong camp, jobject o, jstring folder, jlong lp, jlong ctx, jobject co) {
    return list_folder(env, PTR(Camera, camp), folder, PTR(List, lp), 0);
}

/* ---- files ---- */

static const char *mime_type(const char *name) {
    static const char *types[][2] = {
        {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"bmp", "image/bmp"},
        {"mp4", "video/mp4"}, {"mov", "video/quicktime"}, {"avi", "video/x-msvideo"}, {"3gp", "video/3gpp"},
    };
    const char *dot = strrchr(name, '.');
    for (size_t i = 0; dot && i < sizeof(types) / sizeof(types[0]); i++)
        if (strcasecmp(dot + 1, types[i][0]) == 0)
            return types[i][1];
    return "application/octet-stream";
}

/* Resolves a camera file to its host path; 0 when it is a regular file. */
static int file_path(JNIEnv *env, Camera *cam, jstring jfolder, jstring jname, char *out, struct stat *st) {
    CHECK_CAMERA(cam);
    const char *folder = (*env)->GetStringUTFChars(env, jfolder, NULL);
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    host_path(cam, folder, name, out);
    int hidden = name[0] == '.';
    (*env)->ReleaseStringUTFChars(env, jfolder, folder);
    (*env)->ReleaseStringUTFChars(env, jname, name);
    if (!cam->inited || hidden || stat(out, st) != 0 || !S_ISREG(st->st_mode))
        return GP_ERROR_FILE_NOT_FOUND;
    return GP_OK;
}

FN(jlong, new_1CameraFileInfo)(JNIEnv *env, jclass c) { return JPTR(calloc(1, sizeof(CameraFileInfo))); }
FN(void, delete_1CameraFileInfo)(JNIEnv *env, jclass c, jlong p) { free(PTR(void, p)); }
FN(jlong, CameraFileInfo_1file_1get)(JNIEnv *env, jclass c, jlong p, jobject o) { return JPTR(&PTR(CameraFileInfo, p)->file); }
FN(jlong, CameraFileInfo_1preview_1get)(JNIEnv *env, jclass c, jlong p, jobject o) { return JPTR(&PTR(CameraFileInfo, p)->preview); }
FN(jstring, CameraFileInfoFile_1type_1get)(JNIEnv *env, jclass c, jlong p, jobject o) { return (*env)->NewStringUTF(env, PTR(FileInfo, p)->type); }
FN(jlong, CameraFileInfoFile_1size_1get)(JNIEnv *env, jclass c, jlong p, jobject o) { return (jlong)PTR(FileInfo, p)->size; }
FN(jlong, CameraFileInfoPreview_1size_1get)(JNIEnv *env, jclass c, jlong p, jobject o) { return (jlong)PTR(PreviewInfo, p)->size; }

FN(jint, gp_1camera_1file_1get_1info)(JNIEnv *env, jclass c, jlong camp, jobject o, jstring folder, jstring name, jlong infop, jobject io, jlong ctx, jobject co) {
    char path[PATH_LEN];
    struct stat st;
    int result = file_path(env, PTR(Camera, camp), folder, name, path, &st);
    if (result < 0)
        return result;
    CameraFileInfo *info = PTR(CameraFileInfo, infop);
    snprintf(info->file.type, sizeof(info->file.type), "%s", mime_type(path));
    info->file.size = (uint64_t)st.st_size;
    info->file.mtime = st.st_mtime;
    snprintf(info->preview.type, sizeof(info->preview.type), "%s", info->file.type);
    info->preview.size = (uint64_t)st.st_size;
    return GP_OK;
}

FN(jint, gp_1file_1new)(JNIEnv *env, jclass c, jlong pp) {
    *PTR(CameraFile *, pp) = calloc(1, sizeof(CameraFile));
    return GP_OK;
}

FN(jint, gp_1file_1unref)(JNIEnv *env, jclass c, jlong fp) {
    free(PTR(CameraFile, fp)->data);
    free(PTR(CameraFile, fp));
    return GP_OK;
}

/* Both the preview and the normal file are the file's own bytes: no smaller image is made. */
FN(jint, gp_1camera_1file_1get)(JNIEnv *env, jclass c, jlong camp, jobject o, jstring folder, jstring name, jint type, jlong fp, jlong ctx, jobject co) {
    char path[PATH_LEN];
    struct stat st;
    int result = file_path(env, PTR(Camera, camp), folder, name, path, &st);
    if (result < 0)
        return result;
    CameraFile *file = PTR(CameraFile, fp);
    FILE *f = fopen(path, "rb");
    if (!f)
        return GP_ERROR_IO;
    free(file->data);
    file->data = malloc(st.st_size > 0 ? st.st_size : 1);
    file->size = fread(file->data, 1, st.st_size, f);
    fclose(f);
    return file->size == (unsigned long)st.st_size ? GP_OK : GP_ERROR_IO;
}

FN(jint, gp_1file_1get_1data_1and_1size)(JNIEnv *env, jclass c, jlong fp, jlong data, jlong size) {
    *PTR(char *, data) = PTR(CameraFile, fp)->data;
    *PTR(unsigned long, size) = PTR(CameraFile, fp)->size;
    return GP_OK;
}

FN(jint, gp_1camera_1file_1delete)(JNIEnv *env, jclass c, jlong camp, jobject o, jstring folder, jstring name, jlong ctx, jobject co) {
    char path[PATH_LEN];
    struct stat st;
    int result = file_path(env, PTR(Camera, camp), folder, name, path, &st);
    if (result < 0)
        return result;
    return unlink(path) == 0 ? GP_OK : GP_ERROR_IO;
}

/* ---- events ---- */

FN(jint, gp_1camera_1wait_1for_1event)(JNIEnv *env, jclass c, jlong camp, jobject o, jint timeout, jlong typep, jlong data, jlong data2, jlong data3, jlong ctx, jobject co) {
    CHECK_CAMERA(PTR(Camera, camp));
    Camera *cam = PTR(Camera, camp);
    char path[PATH_LEN], line[256];
    long code, param, n = 0;
    if (!cam->inited)
        return GP_ERROR;
    host_path(cam, "/.events", NULL, path);
    FILE *f = fopen(path, "r");
    while (f && fgets(line, sizeof(line), f)) {
        if (sscanf(line, "%ld %ld", &code, &param) != 2 || n++ < cam->events_taken)
            continue;
        cam->events_taken++;
        fclose(f);
        *PTR(int, typep) = GP_EVENT_UNKNOWN;
        *PTR(void *, data) = (void *)(intptr_t)code;
        *PTR(void *, data2) = (void *)(intptr_t)param;
        return GP_OK;
    }
    if (f)
        fclose(f);
    usleep((useconds_t)timeout * 1000);
    *PTR(int, typep) = GP_EVENT_TIMEOUT;
    return GP_OK;
}

/* ---- FTP transfer ---- */

FN(jint, gp_1camera_1ftp_1get_1file)(JNIEnv *env, jclass c, jlong camp, jobject o, jstring ipaddr, jint port, jstring jsource, jstring jdest, jint buffer_size) {
    CHECK_CAMERA(PTR(Camera, camp));
    Camera *cam = PTR(Camera, camp);
    char src[PATH_LEN];
    const char *source = (*env)->GetStringUTFChars(env, jsource, NULL);
    host_path(cam, source, NULL, src);
    (*env)->ReleaseStringUTFChars(env, jsource, source);
    char *dest = jdup(env, jdest);
    __atomic_store_n(&cam->ftp_progress, 0, __ATOMIC_SEQ_CST);
    if (!cam->inited || buffer_size <= 0) {
        free(dest);
        return GP_ERROR_BAD_PARAMETERS;
    }
    FILE *in = fopen(src, "rb");
    FILE *out = in ? fopen(dest, "wb") : NULL;
    free(dest);
    if (!in || !out) {
        if (in)
            fclose(in);
        return in ? GP_ERROR_IO : GP_ERROR_FILE_NOT_FOUND;
    }
    char *buf = malloc(buffer_size);
    size_t n;
    int result = GP_OK;
    while ((n = fread(buf, 1, buffer_size, in)) > 0) {
        if (fwrite(buf, 1, n, out) != n) {
            result = GP_ERROR_IO;
            break;
        }
        __atomic_add_fetch(&cam->ftp_progress, (long)n, __ATOMIC_SEQ_CST);
    }
    free(buf);
    fclose(in);
    if (fclose(out) != 0)
        result = GP_ERROR_IO;
    return result;
}

FN(jint, gp_1camera_1ftp_1getfileprogress)(JNIEnv *env, jclass c, jlong camp, jobject o) {
    CHECK_CAMERA(PTR(Camera, camp));
    return (jint)__atomic_load_n(&PTR(Camera, camp)->ftp_progress, __ATOMIC_SEQ_CST);
}
