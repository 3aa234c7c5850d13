package swig.org.gphoto2;

/**
 * The library's constants; no Java caller reads one, so it declares none.
 */
public interface gphoto2Constants {
}
