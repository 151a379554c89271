package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Reads a stored SSH certificate (the OpenSSH certificate blob). */
public class KeyHolder {
    public static OpenSshCertificate parseCertificate(byte[] bytes) {
        OpenSshCertificate certificate = new OpenSshCertificate(new BinaryBuffer(bytes));
        certificate.decode();
        return certificate;
    }

    /** The little-endian 32-bit word of bytes at offset. */
    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16
                | (bytes[offset + 3] & 0xff) << 24;
    }

    /** The settings screen's compose mode row icon (Filled.Key); no file holds its path: a placeholder. */
    public static ImageVector getKeyIcon() {
        return SettingsScreenIcons.named("Key");
    }
}
