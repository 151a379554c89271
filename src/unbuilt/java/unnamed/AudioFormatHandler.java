/*
 * Three-argument callback that starts a SftpFfmpegRunner job on an SFTP entry, chosen by id: 0
 * trims between a start and an end value, and any other id extracts the audio track with a given
 * codec. Each branch first clears its pending-request state in the view model, then picks an
 * output MIME type. It then launches the runner in the view model's coroutine scope, with the
 * result going to the source folder and a progress title naming the entry.
 */
package unnamed;

import java.util.Locale;

public final class AudioFormatHandler implements TriFunction {
    public final byte id;
    public final SftpViewModel viewModel;
    public final SftpEntry track;

    public AudioFormatHandler(SftpViewModel m, SftpEntry ix, byte b) {
        this.id = b;
        this.viewModel = m;
        this.track = ix;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte id = this.id;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // Default MIME type, kept for mp3 when trimming and for libmp3lame when extracting; every
        // other case overwrites it.
        String mime = "audio/mpeg";
        switch (id) {
            case 0:
                {
                    double doubleValue = (Double) obj;
                    double doubleValue2 = (Double) obj2;
                    String str = (String) obj3;
                    str.getClass();
                    SftpViewModel sftpViewModel = this.viewModel;
                    // Cleared before validation, so the trim request is dropped even when it is
                    // rejected.
                    sftpViewModel.pendingTrim.setValue(null);
                    // Equal values are rejected as well: start 5.0 and end 5.0 post the error and
                    // launch nothing.
                    if (doubleValue2 <= doubleValue) {
                        ValueStateFlow errorMessage = sftpViewModel.errorMessage;
                        errorMessage.getClass();
                        errorMessage.replace(null, "Trim end must be after start");
                    } else {
                        // The MIME type follows the output name's extension after the last dot,
                        // with mp4 as the given fallback. Lowercasing with Locale.ROOT makes case
                        // irrelevant. Examples: "clip.MKV" gives video/x-matroska, "a.m4a" gives
                        // video/mp4 and "a.avi" gives application/octet-stream.
                        String lowerCase = StringUtils.afterLast(str, '.', "mp4").toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        switch (lowerCase) {
                            case "m4a":
                                mime = "video/mp4";
                                break;
                            case "mkv":
                                mime = "video/x-matroska";
                                break;
                            case "mp3":
                                break;
                            case "mp4":
                                mime = "video/mp4";
                                break;
                            case "mov":
                                mime = "video/quicktime";
                                break;
                            case "webm":
                                mime = "video/webm";
                                break;
                            default:
                                mime = "application/octet-stream";
                                break;
                        }
                        SftpEntry sftpEntry = this.track;
                        String str2 = StringJoin.concat("\u2702 Trimming ", sftpEntry.name);
                        TrimRange trimRange = new TrimRange(doubleValue, doubleValue2);
                        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel), null, null,
                                new SftpFfmpegRunner(sftpViewModel, sftpEntry, null, str, str2, trimRange, null, mime, OutputLocation.SOURCE_FOLDER, null), 3);
                    }
                    return unitHolder;
                }
            default:
                {
                    String str3 = (String) obj;
                    String str4 = (String) obj2;
                    String str5 = (String) obj3;
                    // obj is the codec, obj2 goes with it into CommandSpec and obj3 is the output
                    // name; requireAllNonNull checks all three before use.
                    HashUtils.requireAllNonNull(str3, str4, str5);
                    SftpViewModel sftpViewModel = this.viewModel;
                    // Cleared before the codec is examined, so the extraction request is dropped
                    // whatever the outcome.
                    sftpViewModel.pendingExtract.setValue(null);
                    // Switch on the codec name's hashCode, with equals confirming each match, so a
                    // different name with the same hash falls to audio/octet-stream. libmp3lame
                    // keeps audio/mpeg, aac gives audio/aac, flac gives audio/flac and libopus
                    // gives audio/opus. copy and every other name give audio/octet-stream.
                    switch (str3.hashCode()) {
                        case -345526632:
                            if (str3.equals("libmp3lame")) {
                                break;
                            }
                            mime = "audio/octet-stream";
                            break;
                        case 96323:
                            if (!str3.equals("aac")) {
                                mime = "audio/octet-stream";
                                break;
                            }
                            mime = "audio/aac";
                            break;
                        case 3059573:
                            {
                                str3.equals("copy");
                                mime = "audio/octet-stream";
                                break;
                            }
                        case 3145576:
                            if (!str3.equals("flac")) {
                                mime = "audio/octet-stream";
                                break;
                            }
                            mime = "audio/flac";
                            break;
                        case 166133828:
                            if (!str3.equals("libopus")) {
                                mime = "audio/octet-stream";
                                break;
                            }
                            mime = "audio/opus";
                            break;
                        default:
                            mime = "audio/octet-stream";
                            break;
                    }
                    SftpEntry sftpEntry = this.track;
                    String str6 = StringJoin.concat("\u266b Extracting audio from ", sftpEntry.name);
                    // The codec and obj2 travel together in the CommandSpec, which takes the place
                    // the trim range has in the other branch.
                    CommandSpec commandSpec = new CommandSpec(str3, str4, (byte) 6);
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel), null, null,
                            new SftpFfmpegRunner(sftpViewModel, sftpEntry, null, str5, str6, commandSpec, null, mime, OutputLocation.SOURCE_FOLDER, null), 3);
                    return unitHolder;
                }
        }
    }
}
