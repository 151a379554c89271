package unnamed;

import java.io.File;
import java.io.FileFilter;

import sh.haven.core.local.DesktopManager;

public final class KioskFileFilter implements FileFilter {
    public final byte kind;

    public KioskFileFilter(byte kind) {
        this.kind = kind;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                return DesktopManager.acceptsFile(file);
            case 1:
                // Kinds 1 and 6 apply the same test.
                return file.isFile() && StringMatching.endsWith(file.getName(), ".desktop", false);
            case 2:
                // Directories whose name is made of digits only
                if (file.isDirectory()) {
                    String name = file.getName();
                    // Character.isDigit also accepts non-ASCII Unicode digits. An empty name has
                    // no non-digit, so it would pass.
                    for (int i = 0; i < name.length(); i++) {
                        if (!Character.isDigit(name.charAt(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            case 3:
                // Kinds 2, 3 and 4 apply the identical digit-only directory test.
                if (file.isDirectory()) {
                    String name = file.getName();
                    for (int i = 0; i < name.length(); i++) {
                        if (!Character.isDigit(name.charAt(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            case 4:
                if (file.isDirectory()) {
                    String name = file.getName();
                    for (int i = 0; i < name.length(); i++) {
                        if (!Character.isDigit(name.charAt(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            case 5:
                // The isFile test runs first, so detectFormat is only called on regular files. Its
                // result must not be null.
                if (file.isFile() && ArrayUtils.detectFormat(file).equals("qcow2")) {
                    return true;
                }
                return false;
            case 6:
                return file.isFile() && StringMatching.endsWith(file.getName(), ".desktop", false);
            default:
                // Any kind other than 0 to 6 matches regular files with the kiosk log prefix and a
                // .log suffix.
                return file.isFile() && StringMatching.startsWith(file.getName(), "haven-kiosk-", false) && StringMatching.endsWith(file.getName(), ".log", false);
        }
    }
}
