/*
 * Serves as a parameterless callback that passes one fixed value, chosen by the variant byte given
 * at construction, to a ResultCallback3 and returns Unit. One class thus stands in for many small
 * callbacks that differ only in the value they report. The callback's parameter type must accept
 * whatever value the chosen variant produces. Nothing here checks that pairing.
 */
package unnamed;

import kotlin.Unit;

public final class AttachmentPickerAction implements ValueProducer {
    /**
     * Selects the value: 0–5 give ImportAction constants, 6–8 MediaSource, 12–15 strings, 17–19
     * Float and 20–23 Boolean; 9–11 and 16 give null.
     */
    public final byte variant;
    public final ResultCallback3 callback;

    public AttachmentPickerAction(ResultCallback3 resultCallback3, byte b) {
        this.variant = b;
        this.callback = resultCallback3;
    }

    @Override
    public final Object produce() {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        ResultCallback3 resultCallback3 = this.callback;
        switch (b) {
            case 0:
                resultCallback3.invoke(ImportAction.SEND_FILE);
                return unit;
            case 1:
                resultCallback3.invoke(ImportAction.TAKE_PHOTO);
                return unit;
            case 2:
                resultCallback3.invoke(ImportAction.SCAN_CAMERA);
                return unit;
            case 3:
                resultCallback3.invoke(ImportAction.SCAN_GALLERY);
                return unit;
            case 4:
                resultCallback3.invoke(ImportAction.OCR_CAMERA);
                return unit;
            case 5:
                resultCallback3.invoke(ImportAction.OCR_GALLERY);
                return unit;
            case 6:
                resultCallback3.invoke(MediaSource.GALLERY);
                return unit;
            case 7:
                resultCallback3.invoke(MediaSource.CAMERA);
                return unit;
            case 8:
                resultCallback3.invoke(MediaSource.FILES);
                return unit;
            case 9:
                // Cases 9, 10, 11 and 16 all report null and differ only in the byte the caller
                // chose.
                resultCallback3.invoke(null);
                return unit;
            case 10:
                resultCallback3.invoke(null);
                return unit;
            case 11:
                resultCallback3.invoke(null);
                return unit;
            case 12:
                // Cases 12 to 15 pass fixed strings: "auto", or a size written as two numbers
                // joined by x, such as "720x1280".
                resultCallback3.invoke("auto");
                return unit;
            case 13:
                resultCallback3.invoke("720x1280");
                return unit;
            case 14:
                resultCallback3.invoke("1080x1920");
                return unit;
            case 15:
                resultCallback3.invoke("1280x720");
                return unit;
            case 16:
                resultCallback3.invoke(null);
                return unit;
            case 17:
                // Variants 17 to 19 pass boxed Float values 1.0, 1.5 and 2.0.
                resultCallback3.invoke(Float.valueOf(1.0f));
                return unit;
            case 18:
                resultCallback3.invoke(Float.valueOf(1.5f));
                return unit;
            case 19:
                resultCallback3.invoke(Float.valueOf(2.0f));
                return unit;
            case 20:
                // Even variants 20 and 22 report false; odd variants 21 and 23 report true.
                resultCallback3.invoke(Boolean.FALSE);
                return unit;
            case 21:
                resultCallback3.invoke(Boolean.TRUE);
                return unit;
            case 22:
                resultCallback3.invoke(Boolean.FALSE);
                return unit;
            case 23:
                resultCallback3.invoke(Boolean.TRUE);
                return unit;
            // Any other byte, including negative values and 24 or above, reports false.
            default:
                resultCallback3.invoke(Boolean.FALSE);
                return unit;
        }
    }
}
