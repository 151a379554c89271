/*
 * Holds the verification details returned by TunnelHandle.startSSHAuth: a verification URI, a
 * complete URI variant, a user code, a device code and an expiry count. The data lives in a Go
 * object addressed by an integer reference, and each accessor is a native call, so a value set
 * here is stored on the Go side. equals, hashCode and toString read all five fields live, in the
 * same order.
 */
package sh.haven.rclone.binding.nbbridge;

import go.Seq;

import java.util.Arrays;

public final class SSHAuthInfo implements Seq.Proxy {
static { Nbbridge.touch(); }

/**
 * Reference number of the Go object; it is final, so a proxy never switches to another object.
 */
private final int refnum;

@Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
}

    public SSHAuthInfo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Wraps an existing Go reference, as when startSSHAuth returns this type; the no-arg
     * constructor allocates a new Go object instead.
     */
    public SSHAuthInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public final native String getVerificationURI();
    public final native void setVerificationURI(String v);
    
    public final native String getVerificationURIComplete();
    public final native void setVerificationURIComplete(String v);
    
    public final native String getUserCode();
    public final native void setUserCode(String v);
    
    public final native String getDeviceCode();
    public final native void setDeviceCode(String v);
    
    public final native long getExpiresIn();
    public final native void setExpiresIn(long v);
    
    /**
     * Compares the four strings null-safely, treating two nulls as equal, and then the expiry; the
     * first mismatch returns false.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SSHAuthInfo)) {
            return false;
        }
        SSHAuthInfo that = (SSHAuthInfo)o;
    String thisVerificationURI = this.getVerificationURI();
    String thatVerificationURI = that.getVerificationURI();
    if (thisVerificationURI == null) {
        if (thatVerificationURI != null) {
            return false;
        }
    } else if (!thisVerificationURI.equals(thatVerificationURI)) {
        return false;
    }
    String thisVerificationURIComplete = this.getVerificationURIComplete();
    String thatVerificationURIComplete = that.getVerificationURIComplete();
    if (thisVerificationURIComplete == null) {
        if (thatVerificationURIComplete != null) {
            return false;
        }
    } else if (!thisVerificationURIComplete.equals(thatVerificationURIComplete)) {
        return false;
    }
    String thisUserCode = this.getUserCode();
    String thatUserCode = that.getUserCode();
    if (thisUserCode == null) {
        if (thatUserCode != null) {
            return false;
        }
    } else if (!thisUserCode.equals(thatUserCode)) {
        return false;
    }
    String thisDeviceCode = this.getDeviceCode();
    String thatDeviceCode = that.getDeviceCode();
    if (thisDeviceCode == null) {
        if (thatDeviceCode != null) {
            return false;
        }
    } else if (!thisDeviceCode.equals(thatDeviceCode)) {
        return false;
    }
        if (this.getExpiresIn() != that.getExpiresIn()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same five fields that equals compares, with the expiry boxed as a Long, so
        // equal objects hash alike.
        return Arrays.hashCode(new Object[] {getVerificationURI(), getVerificationURIComplete(), getUserCode(), getDeviceCode(), getExpiresIn() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SSHAuthInfo").append("{");
        b.append("VerificationURI:").append(getVerificationURI()).append(",");
        b.append("VerificationURIComplete:").append(getVerificationURIComplete()).append(",");
        b.append("UserCode:").append(getUserCode()).append(",");
        b.append("DeviceCode:").append(getDeviceCode()).append(",");
        b.append("ExpiresIn:").append(getExpiresIn()).append(",");
        // The text ends with a trailing comma, so an expiry of 600 ends it as ExpiresIn:600,}.
        return b.append("}").toString();
    }
}
