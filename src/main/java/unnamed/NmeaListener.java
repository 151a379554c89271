/*
 * Handles each NMEA sentence the platform delivers, updating static state in NmeaState in four
 * independent steps run in order on the same sentence. A GGA sentence may update the altitude.
 * While NmeaState is active and recording, the sentence is stored as a JSON record. An RMC
 * sentence is turned into UTC epoch milliseconds and added to the fix buffer as a sample. While
 * the socket task is active, the sentence is queued to each active subscriber. Any exception,
 * checked or not, propagates as thrown through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.location.OnNmeaMessageListener;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class NmeaListener implements OnNmeaMessageListener {
    @Override
    public final void onNmeaMessage(String str, long j) {
        try {
            // A null sentence throws NullPointerException here, before any state is touched.
            str.getClass();
            Context context = NmeaState.appContext;
            boolean contains = StringUtils.contains(str, "GGA", false);
            if (contains) {
                List<String> split = StringUtils.split(str, new String[]{","}, 0, 6);
                // Field 9 of GGA holds the altitude (field 8 is the HDOP). Values that are
                // unparsable, zero or negative leave the previous altitude in place.
                if (split.size() > 9) {
                    Double parseDoubleOrNull = FloatingPointParser.parseDoubleOrNull(split.get(9));
                    if (parseDoubleOrNull != null) {
                        double doubleValue = parseDoubleOrNull.doubleValue();
                        if (doubleValue > 0.0d) {
                            NmeaState.altitude = doubleValue;
                        }
                    }
                }
            }
            if (NmeaState.isActive() && NmeaState.recording) {
                // Each record carries kind nmea, the wall-clock time of receipt in milliseconds
                // and the sanitized sentence.
                JSONObject jSONObject = CodeHelpers.jsonSingle("kind", "nmea");
                jSONObject.put("t", System.currentTimeMillis());
                jSONObject.put("sentence", StringUtils.sanitize(str).toString());
                NmeaState.record(jSONObject);
            }
            if (StringUtils.contains(str, "RMC", false)) {
                long longValue = 0;
                // RMC follows the NMEA layout: field 0 is talker and type (such as $GPRMC), field
                // 1 the UTC time as hhmmss with an optional fraction, and field 9 the date as
                // ddmmyy. At least ten fields and a first field starting with $ and ending in RMC
                // are required. longValue stays 0 when any check fails, which later skips the
                // sample.
                List split2 = StringUtils.split(StringUtils.sanitize(str).toString(), new String[]{","}, 0, 6);
                if (split2.size() >= 10 && HexParser.startsWith((String) split2.get(0), "$", false) && HexParser.endsWith((String) split2.get(0), "RMC", false)) {
                    String str2 = (String) split2.get(1);
                    String str3 = (String) split2.get(9);
                    // The time needs at least six characters and the date exactly six, so the
                    // fixed substrings below cannot run past the end.
                    if (str2.length() >= 6 && str3.length() == 6) {
                        Integer parseIntOrNull = HexParser.parseIntOrNull(10, str2.substring(0, 2));
                        if (parseIntOrNull != null) {
                            int intValue = parseIntOrNull.intValue();
                            Integer parseIntOrNull2 = HexParser.parseIntOrNull(10, str2.substring(2, 4));
                            if (parseIntOrNull2 != null) {
                                int intValue2 = parseIntOrNull2.intValue();
                                Integer parseIntOrNull3 = HexParser.parseIntOrNull(10, str2.substring(4, 6));
                                if (parseIntOrNull3 != null) {
                                    int intValue3 = parseIntOrNull3.intValue();
                                    int i = 0;
                                    if (StringUtils.containsChar(str2, '.')) {
                                        // The digits after the decimal point are brought to three
                                        // characters and read as milliseconds. A time with no
                                        // point, or an unreadable fraction, counts as 0 ms.
                                        Integer parseIntOrNull4 = HexParser.parseIntOrNull(10, StringUtils.padOrTruncate(3, StringUtils.digitsOnly(StringUtils.substringAfter(str2, '.', str2))));
                                        if (parseIntOrNull4 != null) {
                                            i = parseIntOrNull4.intValue();
                                        }
                                    }
                                    // The date is read back to front: the year from positions 4 to
                                    // 6, the month from 2 to 4 and the day from 0 to 2.
                                    Integer parseIntOrNull5 = HexParser.parseIntOrNull(10, str3.substring(4, 6));
                                    if (parseIntOrNull5 != null) {
                                        int intValue4 = parseIntOrNull5.intValue();
                                        Integer parseIntOrNull6 = HexParser.parseIntOrNull(10, str3.substring(2, 4));
                                        if (parseIntOrNull6 != null) {
                                            int intValue5 = parseIntOrNull6.intValue();
                                            Integer parseIntOrNull7 = HexParser.parseIntOrNull(10, str3.substring(0, 2));
                                            if (parseIntOrNull7 != null) {
                                                int intValue6 = parseIntOrNull7.intValue();
                                                // Two-digit years pivot at 80: 80 to 99 become 1980
                                                // to 1999, and 00 to 79 become 2000 to 2079.
                                                if (intValue4 >= 80) {
                                                    intValue4 += 1900;
                                                } else {
                                                    intValue4 += 2000;
                                                }
                                                if (1 <= intValue5 && intValue5 < 13 && 1 <= intValue6 && intValue6 < 32) {
                                                    // Days since the Unix epoch, counting years from March so
                                                    // that January and February belong to the previous year
                                                    long j2 = intValue5 <= 2 ? intValue4 - 1 : intValue4;
                                                    // Floor division into 400-year eras. Subtracting 399
                                                    // first makes negative years round down rather than
                                                    // toward zero.
                                                    long j3 = (j2 >= 0 ? j2 : j2 - 399) / 400;
                                                    long j4 = j2 - 400 * j3;
                                                    long j5 = ((intValue5 + 9) % 12 * 153 + 2) / 5 + (intValue6 - 1);
                                                    // Trace for 1970-01-01: month 1 counts as year 1969,
                                                    // so the era is 4 and the year of era 369. The day
                                                    // of year is (10*153+2)/5 + 0 = 306. The total is
                                                    // 4*146097 + 92 + 134685 - 3 + 306 - 719468 = 0, the
                                                    // epoch day.
                                                    long j6 = j3 * 146097 + (j4 / 4 + 365 * j4 - j4 / 100 + j5) - 719468;
                                                    // Milliseconds since the epoch: days times 86400000,
                                                    // plus hours, minutes and seconds in milliseconds,
                                                    // plus the fractional milliseconds.
                                                    longValue = intValue3 * 1000L + (intValue2 * 60000L + (intValue * 3600000L + j6 * 86400000L)) + i;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The timestamp enters the buffer in nanoseconds (times 1000000), paired with the
                // monotonic elapsed-realtime clock read at receipt.
                if (longValue > 0) {
                    FixBuffer fixBuffer = NmeaState.fixBuffer;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    if (longValue > 0) {
                        fixBuffer.add(new FixSample(longValue * 1000000, elapsedRealtimeNanos, FixSource.NMEA, 0L));
                    }
                }
            }
            LocalAbstractSocketTask localAbstractSocketTask = NmeaState.socket;
            if (localAbstractSocketTask != null && localAbstractSocketTask.active) {
                boolean endsWith = HexParser.endsWith(str, "\r\n", false);
                // A line already ending in \r\n goes out as it is. Any other line has its \r
                // characters passed through replaceChars and then gets \r\n appended, so each
                // queued item ends in CRLF.
                String concat = endsWith ? str : CodeHelpers.concat(StringUtils.replaceChars(str, '\r', '\n'), "\r\n");
                // The clients list is a CopyOnWriteArrayList, so the loop walks a snapshot, and
                // subscribers added or removed meanwhile do not disturb it.
                Iterator it = ((CopyOnWriteArrayList) localAbstractSocketTask.subscribers.clients).iterator();
                it.getClass();
                while (it.hasNext()) {
                    BoundedQueueState boundedQueueState = (BoundedQueueState) it.next();
                    // A full queue refuses the line without blocking. The refusal is added to that
                    // subscriber's count and the line is dropped for that subscriber only.
                    // Inactive subscribers are skipped.
                    if (boundedQueueState.active && !boundedQueueState.queue.offer(concat)) {
                        boundedQueueState.count.incrementAndGet();
                    }
                }
                // The sequence advances once per forwarded sentence, whatever each subscriber did
                // with it.
                localAbstractSocketTask.sequence.incrementAndGet();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
