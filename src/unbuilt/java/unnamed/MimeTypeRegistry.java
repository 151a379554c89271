package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * entries maps each extension to its MimeTypeEntry. A later line for the same extension replaces
 * the earlier one. The no-argument constructor leaves entries null.
 */
public final class MimeTypeRegistry {
    public Hashtable entries;

    public MimeTypeRegistry(InputStream inputStream) throws IOException {
        this.entries = new Hashtable();
        // ISO-8859-1 maps every byte to one char, so no input is rejected as malformed.
        parse(new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1")));
    }

    public final void parse(BufferedReader bufferedReader) throws IOException {
        String str = null;
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            }
            // The pending continuation text is joined directly onto the next line, with no
            // separator.
            if (str != null) {
                readLine = str.concat(readLine);
            }
            int length = readLine.length();
            // a trailing backslash continues the entry on the next line
            if (readLine.length() <= 0 || readLine.charAt(length - 1) != '\\') {
                parseLine(readLine);
                str = null;
            } else {
                str = readLine.substring(0, length - 1);
            }
        }
        // If the file ends on a continued line, that text is still parsed, minus its backslash.
        if (str != null) {
            parseLine(str);
        }
    }

    public final void parseLine(String str) {
        Hashtable hashtable = this.entries;
        String trim = str.trim();
        String str2 = null;
        if (trim.length() == 0 || trim.charAt(0) == '#') {
            return;
        }
        int i = 0;
        // Only an '=' after position 0 selects the name=value format. A line that starts with '='
        // is parsed in the old format.
        if (trim.indexOf(61) > 0) {
            ConstructorArg arg = new ConstructorArg((byte) 4);
            arg.tokens = new Vector<>();
            arg.position = 0;
            arg.text = trim;
            arg.length = trim.length();
            String str3 = null;
            while (arg.hasMoreTokens()) {
                String n = arg.nextToken();
                // Each pair must be name, "=", value. A broken pair drops the rest of the line,
                // but extensions already added from this line stay.
                String n2 = (arg.hasMoreTokens() && arg.nextToken().equals("=") && arg.hasMoreTokens()) ? arg.nextToken() : null;
                if (n2 == null) {
                    if (MimeLog.isLoggable()) {
                        MimeLog.log("Bad .mime.types entry: " + trim);
                        return;
                    }
                    return;
                } else if (n.equals("type")) {
                    str3 = n2;
                } else if (n.equals("exts")) {
                    StringTokenizer stringTokenizer = new StringTokenizer(n2, ",");
                    while (stringTokenizer.hasMoreTokens()) {
                        String nextToken = stringTokenizer.nextToken();
                        MimeTypeEntry entry = new MimeTypeEntry(str3, nextToken);
                        hashtable.put(nextToken, entry);
                        if (MimeLog.isLoggable()) {
                            MimeLog.log("Added: ".concat(entry.toString()));
                        }
                    }
                }
            }
            return;
        }
        // old format: the first token is the type, the rest are its extensions
        StringTokenizer stringTokenizer2 = new StringTokenizer(trim);
        if (stringTokenizer2.countTokens() != 0) {
            while (stringTokenizer2.hasMoreTokens()) {
                String str4 = str2;
                str2 = stringTokenizer2.nextToken();
                // The first token is the type, and it is kept in str4.
                if (i == 0) {
                    i = 1;
                } else {
                    MimeTypeEntry entry2 = new MimeTypeEntry(str4, str2);
                    hashtable.put(str2, entry2);
                    if (MimeLog.isLoggable()) {
                        MimeLog.log("Added: ".concat(entry2.toString()));
                    }
                    // Restoring the type pairs the next extension with it instead of with the
                    // previous extension.
                    str2 = str4;
                }
            }
        }
    }

    /**
     * The reader is closed even if parsing fails. Errors from close are ignored.
     */
    public MimeTypeRegistry(String str) throws IOException {
        this.entries = new Hashtable();
        FileReader fileReader = new FileReader(new File(str));
        try {
            parse(new BufferedReader(fileReader));
        } finally {
            try {
                fileReader.close();
            } catch (IOException unused) {
            }
        }
    }

    public MimeTypeRegistry() {
    }
}
