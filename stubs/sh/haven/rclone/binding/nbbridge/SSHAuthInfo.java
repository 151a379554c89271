package sh.haven.rclone.binding.nbbridge;

import go.Seq;

/**
 * Stand-in for the gomobile nbbridge (not served): the device-code sign-in details of NetBird SSH.
 */
public final class SSHAuthInfo implements Seq.Proxy {
    private String verificationURI;
    private String verificationURIComplete;
    private String userCode;
    private String deviceCode;
    private long expiresIn;

    public SSHAuthInfo() {
    }

    public final String getVerificationURI() {
        return verificationURI;
    }

    public final void setVerificationURI(String v) {
        verificationURI = v;
    }

    public final String getVerificationURIComplete() {
        return verificationURIComplete;
    }

    public final void setVerificationURIComplete(String v) {
        verificationURIComplete = v;
    }

    public final String getUserCode() {
        return userCode;
    }

    public final void setUserCode(String v) {
        userCode = v;
    }

    public final String getDeviceCode() {
        return deviceCode;
    }

    public final void setDeviceCode(String v) {
        deviceCode = v;
    }

    public final long getExpiresIn() {
        return expiresIn;
    }

    public final void setExpiresIn(long v) {
        expiresIn = v;
    }

    @Override
    public int incRefnum() {
        return System.identityHashCode(this);
    }
}
