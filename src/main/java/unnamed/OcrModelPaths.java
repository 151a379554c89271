/*
 * Value object pairing a detection model file with a recognition model file, with equality,
 * hashing and a text form over both.
 */
package unnamed;

import java.io.File;

public final class OcrModelPaths {

    public final File detModel;
    public final File recModel;

    public OcrModelPaths(File detModel, File recModel) {
        this.detModel = detModel;
        this.recModel = recModel;
    }

    /**
     * Equal only when both files are equal; neither field may be null, since equals and hashCode
     * call methods on them.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OcrModelPaths) {
                OcrModelPaths other = (OcrModelPaths) obj;
                if (this.detModel.equals(other.detModel)) {
                    if (this.recModel.equals(other.recModel)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The detection hash times 31, plus the recognition hash.
        return this.recModel.hashCode() + (this.detModel.hashCode() * 31);
    }

    public final String toString() {
        return "RapidOcrModelPaths(detModel=" + this.detModel + ", recModel=" + this.recModel + ")";
    }
}
