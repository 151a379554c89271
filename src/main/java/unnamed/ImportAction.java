/*
 * Six kinds of import a user can choose: sending a file, taking a photo, and scanning or OCR from
 * the camera or the gallery.
 */
package unnamed;

public enum ImportAction {
    SEND_FILE,
    TAKE_PHOTO,
    SCAN_CAMERA,
    SCAN_GALLERY,
    OCR_CAMERA,
    OCR_GALLERY
}
