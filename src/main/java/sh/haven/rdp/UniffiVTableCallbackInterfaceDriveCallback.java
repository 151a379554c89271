/*
 * Holds the twelve-slot table of function pointers through which native code drives a file-system
 * callback object: stat, directory listing and creation, file creation, positioned reads and
 * writes, truncation, delete, rename and close, plus its free and clone hooks. JNA lays the slots
 * out in the FieldOrder order, which is the order native code indexes them by. A table is built
 * complete through the twelve-argument constructor, or built empty and filled with
 * uniffiSetValue$rdp_kotlin from another table. UniffiByValue has the same layout and is the
 * variant JNA passes as a whole struct instead of a pointer. In the mask constructors bit 1 stands
 * for uniffiFree, and each doubling moves one field along, up to 2048 for closePath.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA builds the native struct from this list and not from declaration order, so uniffiFree takes
 * the first slot although uniffiClone is declared first; adding or moving a name here moves every
 * later slot.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "stat", "listDir", "mkdir", "createFile", "readAt", "writeAt", "truncate", "deletePath", "renamePath", "closePath"})
public class UniffiVTableCallbackInterfaceDriveCallback extends Structure {
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceDriveCallbackMethod0 stat = null;
    public UniffiCallbackInterfaceDriveCallbackMethod1 listDir = null;
    public UniffiCallbackInterfaceDriveCallbackMethod2 mkdir = null;
    public UniffiCallbackInterfaceDriveCallbackMethod3 createFile = null;
    public UniffiCallbackInterfaceDriveCallbackMethod4 readAt = null;
    public UniffiCallbackInterfaceDriveCallbackMethod5 writeAt = null;
    public UniffiCallbackInterfaceDriveCallbackMethod6 truncate = null;
    public UniffiCallbackInterfaceDriveCallbackMethod7 deletePath = null;
    public UniffiCallbackInterfaceDriveCallbackMethod8 renamePath = null;
    public UniffiCallbackInterfaceDriveCallbackMethod9 closePath = null;

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceDriveCallback implements Structure.ByValue {
        // Each set bit of mask replaces the matching parameter with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDriveCallbackMethod0 stat, UniffiCallbackInterfaceDriveCallbackMethod1 listDir, UniffiCallbackInterfaceDriveCallbackMethod2 mkdir, UniffiCallbackInterfaceDriveCallbackMethod3 createFile, UniffiCallbackInterfaceDriveCallbackMethod4 readAt, UniffiCallbackInterfaceDriveCallbackMethod5 writeAt, UniffiCallbackInterfaceDriveCallbackMethod6 truncate, UniffiCallbackInterfaceDriveCallbackMethod7 deletePath, UniffiCallbackInterfaceDriveCallbackMethod8 renamePath, UniffiCallbackInterfaceDriveCallbackMethod9 closePath, int mask, DefaultConstructorMarker marker) {
            // For example mask 192 (64 plus 128) nulls only readAt and writeAt, while mask 3 nulls
            // uniffiFree and uniffiClone and keeps all ten operations; marker is never read.
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : stat, (mask & 8) != 0 ? null : listDir, (mask & 16) != 0 ? null : mkdir, (mask & 32) != 0 ? null : createFile, (mask & 64) != 0 ? null : readAt, (mask & 128) != 0 ? null : writeAt, (mask & 256) != 0 ? null : truncate, (mask & 512) != 0 ? null : deletePath, (mask & 1024) != 0 ? null : renamePath, (mask & 2048) != 0 ? null : closePath);
        }

        public UniffiByValue() {
            // 4095 is 2^12 - 1, so all twelve bits are set and every slot starts null.
            this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDriveCallbackMethod0 stat, UniffiCallbackInterfaceDriveCallbackMethod1 listDir, UniffiCallbackInterfaceDriveCallbackMethod2 mkdir, UniffiCallbackInterfaceDriveCallbackMethod3 createFile, UniffiCallbackInterfaceDriveCallbackMethod4 readAt, UniffiCallbackInterfaceDriveCallbackMethod5 writeAt, UniffiCallbackInterfaceDriveCallbackMethod6 truncate, UniffiCallbackInterfaceDriveCallbackMethod7 deletePath, UniffiCallbackInterfaceDriveCallbackMethod8 renamePath, UniffiCallbackInterfaceDriveCallbackMethod9 closePath) {
            super(uniffiFree, uniffiClone, stat, listDir, mkdir, createFile, readAt, writeAt, truncate, deletePath, renamePath, closePath);
        }
    }

    public UniffiVTableCallbackInterfaceDriveCallback() {
        // Same all-null start as the UniffiByValue no-argument constructor; twelve nulls match the
        // twelve fields in order.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    // Arguments are taken in FieldOrder order, not in declaration order, so uniffiFree comes
    // before uniffiClone here.
    public UniffiVTableCallbackInterfaceDriveCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDriveCallbackMethod0 stat, UniffiCallbackInterfaceDriveCallbackMethod1 listDir, UniffiCallbackInterfaceDriveCallbackMethod2 mkdir, UniffiCallbackInterfaceDriveCallbackMethod3 createFile, UniffiCallbackInterfaceDriveCallbackMethod4 readAt, UniffiCallbackInterfaceDriveCallbackMethod5 writeAt, UniffiCallbackInterfaceDriveCallbackMethod6 truncate, UniffiCallbackInterfaceDriveCallbackMethod7 deletePath, UniffiCallbackInterfaceDriveCallbackMethod8 renamePath, UniffiCallbackInterfaceDriveCallbackMethod9 closePath) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.stat = stat;
        this.listDir = listDir;
        this.mkdir = mkdir;
        this.createFile = createFile;
        this.readAt = readAt;
        this.writeAt = writeAt;
        this.truncate = truncate;
        this.deletePath = deletePath;
        this.renamePath = renamePath;
        this.closePath = closePath;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public UniffiVTableCallbackInterfaceDriveCallback(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDriveCallbackMethod0 stat, UniffiCallbackInterfaceDriveCallbackMethod1 listDir, UniffiCallbackInterfaceDriveCallbackMethod2 mkdir, UniffiCallbackInterfaceDriveCallbackMethod3 createFile, UniffiCallbackInterfaceDriveCallbackMethod4 readAt, UniffiCallbackInterfaceDriveCallbackMethod5 writeAt, UniffiCallbackInterfaceDriveCallbackMethod6 truncate, UniffiCallbackInterfaceDriveCallbackMethod7 deletePath, UniffiCallbackInterfaceDriveCallbackMethod8 renamePath, UniffiCallbackInterfaceDriveCallbackMethod9 closePath, int mask, DefaultConstructorMarker marker) {
        // Mask 0 passes every argument through, and any mask above 4095 behaves as its low twelve
        // bits, since no test reads a higher bit.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : stat, (mask & 8) != 0 ? null : listDir, (mask & 16) != 0 ? null : mkdir, (mask & 32) != 0 ? null : createFile, (mask & 64) != 0 ? null : readAt, (mask & 128) != 0 ? null : writeAt, (mask & 256) != 0 ? null : truncate, (mask & 512) != 0 ? null : deletePath, (mask & 1024) != 0 ? null : renamePath, (mask & 2048) != 0 ? null : closePath);
    }

    // Replaces all twelve slots with other's references, null ones included; other must be
    // non-null, as each line reads from it.
    public final void uniffiSetValue$rdp_kotlin(UniffiVTableCallbackInterfaceDriveCallback other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.stat = other.stat;
        this.listDir = other.listDir;
        this.mkdir = other.mkdir;
        this.createFile = other.createFile;
        this.readAt = other.readAt;
        this.writeAt = other.writeAt;
        this.truncate = other.truncate;
        this.deletePath = other.deletePath;
        this.renamePath = other.renamePath;
        this.closePath = other.closePath;
    }
}
