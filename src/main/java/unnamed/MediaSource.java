package unnamed;

/** Where an attachment is picked from (AttachmentPickerAction variants 6 to 8). */
public enum MediaSource {
    GALLERY,
    CAMERA,
    FILES
}
