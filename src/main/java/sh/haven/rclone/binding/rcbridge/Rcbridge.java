/*
 * Declares the package's static native entry points and loads the native libraries on first use.
 * Class initialization sets ZERO, calls Seq.touch, then _init, and other classes call the empty
 * touch() only to trigger it. Several calls return an RbResult; proxyReadSeekCloser puts a native
 * handle behind ReadSeekCloser.
 */
package sh.haven.rclone.binding.rcbridge;

import go.Seq;

public abstract class Rcbridge {
    public static final int ZERO;
    
    private Rcbridge() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    private static native  void _init();
    
    static {
        ZERO = 0;
        Seq.touch(); // for loading the shared libraries
        // _init is native, so it has to follow Seq.touch; run earlier, it would find no loaded
        // implementation.
        _init();
    }
    
    public static native  void rbFinalize();
    
    public static native  void rbInitialize(String configFile);
    
    public static native  RbResult rbMediaServerStatus();
    
    public static native  RbResult rbRPC(String method, String inJSON);
    
    public static native  void rbSetProxy(String proxyURL);
    
    public static native  RbResult rbStartMediaServer(String configJSON, long vfsID);
    
    public static native  RbResult rbStopMediaServer();
    public static final class proxyReadSeekCloser implements Seq.Proxy, ReadSeekCloser {
        
        private final int refnum;
        
        @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
        
        /**
         * Wraps an existing native handle; each ReadSeekCloser call is forwarded to native code
         * with it.
         */
        public proxyReadSeekCloser(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
        
        @Override public native void close();
        @Override public native long read(byte[] p);
        @Override public native long seek(long offset, long whence);
    }
    
}
