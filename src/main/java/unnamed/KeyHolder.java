package unnamed;

/** Reads a stored SSH certificate (the OpenSSH certificate blob). */
public class KeyHolder {
    public static OpenSshCertificate parseCertificate(byte[] bytes) {
        OpenSshCertificate certificate = new OpenSshCertificate(new BinaryBuffer(bytes));
        certificate.decode();
        return certificate;
    }
}
