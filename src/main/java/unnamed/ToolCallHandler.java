/*
 * Runs one of three tool calls as a coroutine body, chosen by the kind byte. Kind 0 converts a
 * media URL with the bundled ffmpeg into a file under the cache directory. Kind 1 starts a
 * background download and install of an http(s) URL and returns at once. Any other kind dumps
 * recent logcat lines, with optional uid, pid, time and filter arguments. Bad arguments go to
 * JsonRpcErrors.fail with the JSON-RPC invalid-params code -32602 and runtime failures with the
 * internal-error code -32603, and the branch then returns null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ToolCallHandler extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final JSONObject params;
    public final JsonParser host;

    public ToolCallHandler(JSONObject params, JsonParser host, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.params = params;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and each copy keeps params, host and kind and takes only
        // the new continuation; a kind other than 0 or 1 comes back as 2.
        switch (this.kind) {
            case 0:
                return new ToolCallHandler(this.params, this.host, continuation, (byte) 0);
            case 1:
                return new ToolCallHandler(this.params, this.host, continuation, (byte) 1);
            default:
                return new ToolCallHandler(this.params, this.host, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // All three cases do the same thing: build a fresh instance bound to the caller's
        // continuation and start it with the unit value as its resume result.
        int i = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (i) {
            case 0:
                return ((ToolCallHandler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unitHolder);
            case 1:
                return ((ToolCallHandler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unitHolder);
            default:
                return ((ToolCallHandler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unitHolder);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    ThemeProvider ffmpegExecutor = this.host.executor;
                    // The resume result goes through AppUtils2.throwIfError before any argument is
                    // read, and the same check opens each branch.
                    AppUtils2.throwIfError(result);
                    JSONObject params = this.params;
                    // org.json's optString returns an empty string for a missing key, so this
                    // length test covers both an absent and an empty sourceUrl.
                    String sourceUrl = params.optString("sourceUrl");
                    if (sourceUrl.length() == 0) {
                        JsonRpcErrors.fail(-32602, "Missing required argument: sourceUrl");
                    } else {
                        String containerExt = params.optString("container");
                        if (containerExt.length() == 0) {
                            JsonRpcErrors.fail(-32602, "Missing required argument: container");
                        } else {
                            // The default covers only a missing key; the next check turns an
                            // explicit empty string into copy, so both encoders end up non-empty.
                            String videoEncoder = params.optString("videoEncoder", "copy");
                            if (videoEncoder.length() == 0) {
                                videoEncoder = "copy";
                            }
                            String audioEncoder = params.optString("audioEncoder", "copy");
                            if (audioEncoder.length() == 0) {
                                audioEncoder = "copy";
                            }
                            Context context = ffmpegExecutor.context;
                            String nativeLibraryDirValue = context.getApplicationInfo().nativeLibraryDir;
                            // Both libffmpeg.so and libffprobe.so must be executable in the app's
                            // native library directory; if either is not, the same -32603 error
                            // results.
                            if (!new File(nativeLibraryDirValue, "libffmpeg.so").canExecute()) {
                                JsonRpcErrors.fail(-32603, "ffmpeg is not available in this build");
                            } else {
                                String nativeLibraryDirValue2 = context.getApplicationInfo().nativeLibraryDir;
                                if (!new File(nativeLibraryDirValue2, "libffprobe.so").canExecute()) {
                                    JsonRpcErrors.fail(-32603, "ffmpeg is not available in this build");
                                } else {
                                    File cacheDir = this.host.context.getCacheDir();
                                    File dir = new File(cacheDir, "agent-convert");
                                    // mkdirs also returns false when the directory already exists,
                                    // so its result cannot serve as an error check.
                                    dir.mkdirs();
                                    String outputName = params.optString("outputName", "");
                                    // Without outputName the base name is a timestamped
                                    // agent-convert- name; the container is then appended after a
                                    // dot, so outputName clip with container mp4 gives clip.mp4.
                                    String fileName = Strings.concat(outputName.length() == 0
                                            ? Strings.prefixTimestamp(System.currentTimeMillis(), "agent-convert-") : outputName, ".", containerExt);
                                    File outputFile = new File(dir, fileName);
                                    // The name comes straight from params and can hold separators;
                                    // outputName ../../x resolves outside agent-convert and is
                                    // rejected here before ffmpeg runs.
                                    if (!isInsideDir(dir, outputFile)) {
                                        JsonRpcErrors.fail(-32602, Strings.concat("Invalid output file name: '", fileName, "'"));
                                        return null;
                                    }
                                    String absolutePath = outputFile.getAbsolutePath();
                                    // The command gets the source URL as given and the absolute
                                    // output path, and the codec fields are set before build turns
                                    // it into the argument list.
                                    FfmpegCommand command = new FfmpegCommand(sourceUrl, absolutePath);
                                    command.videoCodec = videoEncoder;
                                    command.audioCodec = audioEncoder;
                                    List request = command.build();
                                    long currentTime = System.currentTimeMillis();
                                    FfmpegResult execResult = ThemeProvider.execute(ffmpegExecutor, request);
                                    int exitCode = execResult.exitCode;
                                    long durationMs = System.currentTimeMillis() - currentTime;
                                    // On exit code 0 the reply gives the output file's path and
                                    // its length at that moment, the run time, and the container
                                    // and encoders that were used.
                                    if (exitCode == 0) {
                                        JSONObject converted = new JSONObject();
                                        converted.put("outputPath", outputFile.getAbsolutePath());
                                        converted.put("sizeBytes", outputFile.length());
                                        converted.put("durationMs", durationMs);
                                        converted.put("container", containerExt);
                                        converted.put("videoEncoder", videoEncoder);
                                        converted.put("audioEncoder", audioEncoder);
                                        return converted;
                                    }
                                    // collect the ffmpeg output lines for the error message
                                    Iterator outputLines = new LineIterator(execResult.output);
                                    List outputList;
                                    if (outputLines.hasNext()) {
                                        Object first = outputLines.next();
                                        if (outputLines.hasNext()) {
                                            ArrayList allLines = new ArrayList<>();
                                            outputList = allLines;
                                            allLines.add(first);
                                            while (outputLines.hasNext()) {
                                                allLines.add(outputLines.next());
                                            }
                                        } else {
                                            outputList = ListBuilders.listOf(first);
                                        }
                                    } else {
                                        outputList = EmptyLists.INSTANCE;
                                    }
                                    JsonRpcErrors.fail(-32603,
                                            StringFormatter.concat("ffmpeg exit ", exitCode, ": ",
                                                    IterableUtils.joinToString(IterableUtils.takeLast(8, outputList), "\n", null, null, null, 62)));
                                    return null;
                                }
                            }
                        }
                    }
                    return null;
                }
                case 1: {
                    AppUtils2.throwIfError(result);
                    JSONObject params2 = this.params;
                    String urlArg = params2.optString("url");
                    // optString yields an empty string for a missing url too, so an absent url and
                    // an empty one get the same error.
                    if (urlArg.length() == 0) {
                        JsonRpcErrors.fail(-32602, "Missing required argument: url");
                        return null;
                    }
                    URL url;
                    try {
                        // java.net.URL throws MalformedURLException for text it cannot parse,
                        // including an unknown protocol, and that message is appended to the
                        // -32602 error.
                        url = new URL(urlArg);
                    } catch (Exception e) {
                        JsonRpcErrors.fail(-32602, Strings.prefixed("Invalid URL: ", e.getMessage()));
                        return null;
                    }
                    if (!ByteArrays.listOf(new String[]{"http", "https"}).contains(url.getProtocol())) {
                        JsonRpcErrors.fail(-32602, Strings.concat("Only http(s) URLs are supported (got ", url.getProtocol(), ")"));
                        return null;
                    }
                    JsonParser bridge = this.host;
                    JsonParser.reportProgress(bridge, urlArg, "connecting", 0L, 12);
                    // The download and install run in a job launched on the host's scope, so this
                    // call does not wait for it and the job's outcome is not part of this reply.
                    CoroutineLauncher.launch(bridge.scope, null, null, new NewSshSession(url, bridge, urlArg, null), 3);
                    ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
                    // canInstallSilently needs ShizukuShell to be both installed and granted
                    // permission; it changes only shizukuReady and the wording of the message.
                    boolean canInstallSilently = ShizukuShell.isInstalled() && ShizukuShell.hasPermission();
                    JSONObject json = new JSONObject();
                    json.put("installed", false);
                    json.put("pending", true);
                    json.put("staging", true);
                    json.put("url", urlArg);
                    json.put("shizukuReady", canInstallSilently);
                    json.put("message", "Downloading and installing in the background \u2014 a large APK on a slow link outlasts the request timeout, so this returns immediately. Poll get_app_info: `activeInstall` has live phase/bytes while in flight, `lastInstall` the outcome. " + (canInstallSilently ? "Shizuku is available: install is silent. " : "No Shizuku: a 'tap to install' prompt/notification appears on-device. ") + "If Haven is updating itself the MCP link drops on restart \u2014 reconnect first.");
                    return json;
                }
                default: {
                    AppUtils2.throwIfError(result);
                    JSONObject params3 = this.params;
                    // lines defaults to 200; getInt throws JSONException for a value it cannot
                    // read as a number, and that exception leaves through the catch below.
                    int lines = params3.has("lines") ? params3.getInt("lines") : 200;
                    if (lines < 1) {
                        JsonRpcErrors.fail(-32602, "lines must be >= 1");
                        return null;
                    }
                    boolean atLineCap = lines > 5000;
                    int validatedLines = atLineCap ? 5000 : lines;
                    String filter = params3.optString("filter", "");
                    // The filter is appended verbatim at the end of the command, so it is checked
                    // for shell metacharacters first; an empty filter passes and adds nothing.
                    if (TerminalUtils.containsShellMetachar(filter)) {
                        JsonRpcErrors.fail(-32602, "filter contains a shell metacharacter (; | & $ ` newline)");
                        return null;
                    }
                    String packageName = params3.optString("packageName", "");
                    if (packageName.length() == 0) {
                        packageName = null;
                    }
                    Integer uid = null;
                    Integer validatedPid = params3.has("pid") ? new Integer(params3.getInt("pid")) : null;
                    if (validatedPid != null && validatedPid.intValue() < 1) {
                        JsonRpcErrors.fail(-32602, "pid must be >= 1");
                        return null;
                    }
                    // An empty since becomes null, so -T is added only when a time is given, and
                    // only a given value is checked for metacharacters.
                    String since = params3.optString("since", "");
                    if (since.length() == 0) {
                        since = null;
                    }
                    if (since != null && TerminalUtils.containsShellMetachar(since)) {
                        JsonRpcErrors.fail(-32602, "since contains a shell metacharacter");
                        return null;
                    }
                    if (packageName != null) {
                        if (packageName.length() == 0) {
                            JsonRpcErrors.fail(-32602, Strings.concat("Invalid packageName: '", packageName, "'"));
                            return null;
                        }
                        // Every character must be an ASCII letter, digit, dot or underscore; the
                        // bounds [, { and : are the characters just past Z, z and 9.
                        // com.example.app passes, and com-example fails at the hyphen.
                        for (int i = 0; i < packageName.length(); i++) {
                            char ch = packageName.charAt(i);
                            if (('A' > ch || ch >= '[') && (('a' > ch || ch >= '{') && (('0' > ch || ch >= ':') && ch != '.' && ch != '_'))) {
                                JsonRpcErrors.fail(-32602, Strings.concat("Invalid packageName: '", packageName, "'"));
                                return null;
                            }
                        }
                        // Looks up the uid with pm list packages -U; a line matches only when the
                        // package name is followed by a space or tab, so a lookup of com.a does
                        // not pick up a line for com.ab.
                        String shellOutput = this.host.runShell("pm list packages -U ".concat(packageName), "pm list", false).stdout;
                        LineIterator pmLines = new LineIterator(shellOutput);
                        String line2 = null;
                        while (pmLines.hasNext()) {
                            String line = (String) pmLines.next();
                            if (HexParser.startsWith(line, "package:" + packageName + " ", false) || HexParser.startsWith(line, "package:" + packageName + "\t", false)) {
                                line2 = line;
                                break;
                            }
                        }
                        if (line2 == null) {
                            JsonRpcErrors.fail(-32603, "Package not installed: " + packageName);
                            return null;
                        }
                        // Takes the first uid:digits run on the matched line, so
                        // package:com.example.app uid:10123 yields 10123; a digit run too large
                        // for an int makes parseInt throw NumberFormatException.
                        Pattern compile = Pattern.compile("uid:(\\d+)");
                        Matcher matcher = compile.matcher(line2);
                        MatchResultWrapper match = AppUtils2.findMatchFrom(matcher, 0, line2);
                        if (match == null) {
                            JsonRpcErrors.fail(-32603, "Could not parse uid from pm output: " + line2);
                            return null;
                        }
                        uid = new Integer(Integer.parseInt((String) ((ReadOnlyGroupListView) match.groups()).get(1)));
                    }
                    StringBuilder cmdBuilder = new StringBuilder(Strings.prefixInt("logcat -d -t ", validatedLines));
                    if (uid != null) {
                        cmdBuilder.append(" --uid " + uid);
                    }
                    if (validatedPid != null) {
                        cmdBuilder.append(" --pid " + validatedPid);
                    }
                    if (since != null) {
                        cmdBuilder.append(" -T '" + since + "'");
                    }
                    if (filter.length() > 0) {
                        cmdBuilder.append(' ');
                        cmdBuilder.append(filter);
                    }
                    String terminalOutput = this.host.runShell(cmdBuilder.toString(), "logcat", true).stdout;
                    boolean wasByteCap = false;
                    // Output longer than 262144 characters keeps only its last 262144 characters,
                    // so the newest log lines are the ones kept.
                    if (terminalOutput.length() > 262144) {
                        terminalOutput = terminalOutput.substring(terminalOutput.length() - 262144);
                        // If the cut fell mid-line, the partial first line is dropped when its
                        // newline lies within the first 512 characters; a newline at index 40
                        // removes 41 characters, and with no newline that early the text is kept
                        // as cut.
                        int firstNewline = terminalOutput.indexOf('\n');
                        if (firstNewline >= 0 && firstNewline < 512) {
                            terminalOutput = terminalOutput.substring(firstNewline + 1);
                        }
                        wasByteCap = true;
                    }
                    int lineCount = 0;
                    // Counts newline characters and adds one for a last line with no trailing
                    // newline: a\nb and a\nb\n both give 2, and empty output gives 0.
                    if (terminalOutput.length() != 0) {
                        if (StringUtils.endsWithChar(terminalOutput, '\n')) {
                            lineCount = 0;
                            for (int index = 0; index < terminalOutput.length(); index++) {
                                if (terminalOutput.charAt(index) == '\n') {
                                    lineCount++;
                                }
                            }
                        } else {
                            int lineCount2 = 0;
                            for (int index = 0; index < terminalOutput.length(); index++) {
                                if (terminalOutput.charAt(index) == '\n') {
                                    lineCount2++;
                                }
                            }
                            lineCount = lineCount2 + 1;
                        }
                    }
                    JSONObject json2 = new JSONObject();
                    json2.put("ok", true);
                    json2.put("lines", lineCount);
                    json2.put("truncated", atLineCap || wasByteCap);
                    json2.put("output", terminalOutput);
                    if (uid != null) {
                        json2.put("uid", uid.intValue());
                    }
                    return json2;
                }
            }
        } catch (Throwable th) {
            // Any throwable, including checked ones such as IOException from isInsideDir or
            // JSONException, is rethrown as is rather than wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The separator added to the
     * base keeps /cache/agent-convert2/x from counting as inside /cache/agent-convert, and the
     * length test rejects the directory itself; getCanonicalPath can throw IOException.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String basePath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix) && filePath.length() > prefix.length();
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged without
     * a checked-exception declaration, and the RuntimeException return type lets callers write
     * throw rethrowUnchecked(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
