package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * RootfsUtils' small functions, chosen by kind. Kind 3: a directory of the rootfs walk is entered
 * unless it is a symbolic link (a linked directory would be walked twice or loop). Kind 4: one
 * extended attribute as the attributes file writes it, name and value each URL-safe base64,
 * "name=value".
 */
public final class ByteTagFunction implements ResultCallback3 {
    public final byte kind;

    public ByteTagFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 3:
                return !Files.isSymbolicLink(((File) obj).toPath());
            default:
                Map.Entry entry = (Map.Entry) obj;
                return RootfsUtils.encodeBase64Url((String) entry.getKey()) + "=" + RootfsUtils.encodeBase64Url((String) entry.getValue());
        }
    }
}
