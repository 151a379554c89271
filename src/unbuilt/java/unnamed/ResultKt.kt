package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.layout.PaddingValues
import android.database.SQLException
import android.text.Layout
import android.view.inputmethod.ExtractedText
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement

/**
 * Holds the built password icon and stays null until the passwordIcon getter first runs. Because
 * it is a public mutable field, assigning null makes the next read rebuild the icon, and assigning
 * another vector makes the getter return that one instead.
 */
@JvmField
public var passwordIconCache: ImageVector? = null

/**
 * Returns the cached vector when there is one. Otherwise it builds one path with a solid black
 * brush, stores it in passwordIconCache and returns it, so every later read gets the same
 * instance.
 */
public val passwordIcon: ImageVector
	get() {
		val cached = passwordIconCache
		if (cached != null) {
			return cached
		}
		// All four numeric arguments are 24, and the path coordinates below are written against
		// that 24-unit size.
		val ph = ImageVectorBuilder("Filled.Password", 24.0f, 24.0f, 24.0f, 24.0f)
		val dg = SolidColorBrush(Color.Black)
		val uu1 = PathBuilder(3.toByte())
		// The path has four parts, each ended by uu1.i(). The first starts at (2, 17). The other
		// three repeat one point pattern shifted 8 units along x, as the shared y values show,
		// e.g. (4.0, 11.47), (12.0, 11.47) and (20.0, 11.47).
		uu1.r(2.0f, 17.0f)
		uu1.o(20.0f)
		uu1.z(2.0f)
		uu1.n(2.0f)
		uu1.y(17.0f)
		uu1.i()
		uu1.r(3.15f, 12.95f)
		uu1.p(4.0f, 11.47f)
		uu1.q(0.85f, 1.48f)
		uu1.q(1.3f, -0.75f)
		uu1.p(5.3f, 10.72f)
		uu1.n(7.0f)
		uu1.z(-1.5f)
		uu1.n(5.3f)
		uu1.q(0.85f, -1.47f)
		uu1.p(4.85f, 7.0f)
		uu1.p(4.0f, 8.47f)
		uu1.p(3.15f, 7.0f)
		uu1.q(-1.3f, 0.75f)
		uu1.p(2.7f, 9.22f)
		uu1.n(1.0f)
		uu1.z(1.5f)
		uu1.o(1.7f)
		// Ends the first repeated part at (3.15, 12.95), the same point that part started from.
		IconCodeSteps.twoLinesClose(uu1, 1.85f, 12.2f, 3.15f, 12.95f)
		uu1.r(9.85f, 12.2f)
		uu1.q(1.3f, 0.75f)
		uu1.p(12.0f, 11.47f)
		uu1.q(0.85f, 1.48f)
		uu1.q(1.3f, -0.75f)
		uu1.q(-0.85f, -1.48f)
		uu1.n(15.0f)
		uu1.z(-1.5f)
		uu1.o(-1.7f)
		uu1.q(0.85f, -1.47f)
		uu1.p(12.85f, 7.0f)
		uu1.p(12.0f, 8.47f)
		uu1.p(11.15f, 7.0f)
		uu1.q(-1.3f, 0.75f)
		uu1.q(0.85f, 1.47f)
		uu1.n(9.0f)
		uu1.z(1.5f)
		uu1.o(1.7f)
		uu1.p(9.85f, 12.2f)
		uu1.i()
		uu1.r(23.0f, 9.22f)
		uu1.o(-1.7f)
		uu1.q(0.85f, -1.47f)
		uu1.p(20.85f, 7.0f)
		uu1.p(20.0f, 8.47f)
		uu1.p(19.15f, 7.0f)
		uu1.q(-1.3f, 0.75f)
		uu1.q(0.85f, 1.47f)
		uu1.n(17.0f)
		uu1.z(1.5f)
		uu1.o(1.7f)
		uu1.q(-0.85f, 1.48f)
		uu1.q(1.3f, 0.75f)
		uu1.p(20.0f, 11.47f)
		uu1.q(0.85f, 1.48f)
		uu1.q(1.3f, -0.75f)
		uu1.q(-0.85f, -1.48f)
		uu1.n(23.0f)
		uu1.y(9.22f)
		uu1.i()
		// The finished path data and the black brush go to the builder before ph.b() produces the
		// icon from it.
		ImageVectorBuilder.a(ph, uu1.b, dg)
		val icon = ph.b()
		// Stored before returning, so later reads take the early return above.
		passwordIconCache = icon
		return icon
	}

@JvmField
public var iconCacheC: ImageVector? = null
@JvmField
public var iconCacheD: ImageVector? = null
@JvmField
public var iconCacheE: ImageVector? = null
public const val ZERO: Int = 0

@JvmField
public var sortIconCache: ImageVector? = null

/**
 * Uses the same cache-on-first-read pattern as passwordIcon but writes to sortIconCache; this
 * builder also gets autoMirror = true.
 */
public val sortIcon: ImageVector
	get() {
		val cached = sortIconCache
		if (cached != null) {
			return cached
		}
		val ph = ImageVectorBuilder("AutoMirrored.Filled.Sort", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = true)
		val dg = SolidColorBrush(Color.Black)
		val uu1 = PathBuilder(3.toByte())
		// Builds three parts, starting at (3, 18), (3, 6) and (3, 13). Each part is completed
		// through an IconCodeSteps helper rather than through single uu1 calls.
		uu1.r(3.0f, 18.0f)
		uu1.o(6.0f)
		uu1.z(-2.0f)
		IconCodeSteps.lineVerticalClose(uu1, 3.0f, 16.0f, 2.0f)
		uu1.r(3.0f, 6.0f)
		uu1.z(2.0f)
		uu1.o(18.0f)
		IconCodeSteps.twoLinesClose(uu1, 21.0f, 6.0f, 3.0f, 6.0f)
		IconCodeSteps.moveHorizontalVertical(uu1, 3.0f, 13.0f, 12.0f, -2.0f)
		IconCodeSteps.lineVerticalClose(uu1, 3.0f, 11.0f, 2.0f)
		ImageVectorBuilder.a(ph, uu1.b, dg)
		val icon = ph.b()
		sortIconCache = icon
		return icon
	}

/**
 * Blends linearly: fraction 0 gives start, 1 gives stop, and values outside 0..1 extrapolate.
 * Example: lerp(10, 20, 0.25) = 0.25 × 20 + 0.75 × 10 = 12.5.
 */
internal fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1.0f - fraction) * start
}

/**
 * Maps both webauthn-prefixed ecdsa names, the plain one and the cert-v01 one, to the same plain
 * sk-ecdsa name. Any other string comes back unchanged.
 */
internal fun normalizeKeyAlgorithm(str: String): String {
    if (str == "webauthn-sk-ecdsa-sha2-nistp256@openssh.com") {
        return "sk-ecdsa-sha2-nistp256@openssh.com"
    }
    return if (str == "webauthn-sk-ecdsa-sha2-nistp256-cert-v01@openssh.com") "sk-ecdsa-sha2-nistp256@openssh.com" else str
}

/**
 * Builds a SessionConfig mostly from profile fields and inserts the caller's s, type, list and
 * options. One argument comes from mapPlaybackState, so this call throws whenever that enum
 * conversion throws.
 */
public fun createSession(profile: ConnectionProfile, type: SessionType, list: List<String>, s: String, options: SessionOptions): SessionConfig {
    return SessionConfig(profile.c, profile.d, s, type, o30.X(profile.u), profile.S0, profile.a1, profile.b1, mapPlaybackState(profile), profile.U0, list, options)
}

/**
 * Uses profile.e as the string and SessionOptions(7) as the options, then delegates to
 * createSession.
 */
public fun createSessionDefault(profile: ConnectionProfile, type: SessionType, list: List<String>): SessionConfig {
    return createSession(profile, type, list, profile.e, SessionOptions(7))
}

/**
 * Lowercases with Locale.ROOT so the result does not change with the device locale. hf5.l runs on
 * the text first, and ha5.j.h runs on the lowercased result with a single space as its second
 * argument.
 */
public fun normalizeSearchText(str: String): String {
    return ha5.j.h(hf5.l(str, str).lowercase(Locale.ROOT), " ")
}

/**
 * Missing sections fall back to empty arrays, and a missing format object leaves every format
 * field null. Streams are sorted into video, audio and subtitle lists by codec_type. The original
 * text s is kept in the result.
 */
public fun parseProbeJson(s: String): MediaProbeResult {
	// Invalid JSON is treated like an empty probe result
	val root = runCatching { JSONObject(s) }.getOrElse { JSONObject() }
	val format = root.optJSONObject("format")
	val streams = root.optJSONArray("streams") ?: JSONArray()
	val chapters = root.optJSONArray("chapters") ?: JSONArray()
	val videoStreams = ArrayList<VideoStreamInfo>()
	val audioStreams = ArrayList<AudioStreamInfo>()
	val subtitleStreams = ArrayList<SubtitleStreamInfo>()
	for (i in 0 until streams.length()) {
		// Array entries that are not objects are skipped, as are streams whose codec_type is none
		// of the three handled below.
		val stream = streams.optJSONObject(i) ?: continue
		when (stream.optString("codec_type")) {
			"video" -> {
				val disposition = stream.optJSONObject("disposition")
				val index = stream.optInt("index")
				val codecName = stream.optString("codec_name").takeIf { it.isNotEmpty() }
				// optInt yields 0 for a missing key, so takeIf turns both a missing and a zero
				// width or height into null.
				val width = stream.optInt("width").takeIf { it > 0 }
				val height = stream.optInt("height").takeIf { it > 0 }
				val pixelFormat = stream.optString("pix_fmt").takeIf { it.isNotEmpty() }
				// avg_frame_rate wins, and r_frame_rate is used only when the first yields null.
				// Example: an avg of "0/0" and an r of "25/1" give 25.0.
				val frameRate = parseFrameRate(stream.optString("avg_frame_rate")) ?: parseFrameRate(stream.optString("r_frame_rate"))
				val bitRate = HexParser.parseLong(10, stream.optString("bit_rate"))
				// True only when a disposition object exists and its attached_pic is exactly 1.
				val attachedPicture = disposition != null && disposition.optInt("attached_pic") == 1
				videoStreams.add(VideoStreamInfo(index, codecName, width, height, pixelFormat, frameRate, bitRate, attachedPicture))
			}
			"audio" -> {
				val tags = stream.optJSONObject("tags")
				val index = stream.optInt("index")
				val codecName = stream.optString("codec_name").takeIf { it.isNotEmpty() }
				val channels = stream.optInt("channels").takeIf { it > 0 }
				val channelLayout = stream.optString("channel_layout").takeIf { it.isNotEmpty() }
				val sampleRate = HexParser.toIntOrNull(10, stream.optString("sample_rate"))
				val bitRate = HexParser.parseLong(10, stream.optString("bit_rate"))
				val language = tags?.optString("language")?.takeIf { it.isNotEmpty() }
				audioStreams.add(AudioStreamInfo(index, codecName, channels, channelLayout, sampleRate, bitRate, language))
			}
			"subtitle" -> {
				val tags = stream.optJSONObject("tags")
				val index = stream.optInt("index")
				val codecName = stream.optString("codec_name").takeIf { it.isNotEmpty() }
				val language = tags?.optString("language")?.takeIf { it.isNotEmpty() }
				val title = tags?.optString("title")?.takeIf { it.isNotEmpty() }
				// SubtitleStreamInfo takes the codec name before the index, the reverse of the
				// video and audio constructors.
				subtitleStreams.add(SubtitleStreamInfo(codecName, index, language, title))
			}
		}
	}
	val chapterList = ArrayList<ChapterInfo>()
	for (i in 0 until chapters.length()) {
		val chapter = chapters.optJSONObject(i) ?: continue
		// A chapter time that toDoubleOrNull returns null for becomes 0.0.
		val start = chapter.optString("start_time").toDoubleOrNull() ?: 0.0
		val end = chapter.optString("end_time").toDoubleOrNull() ?: 0.0
		val tags = chapter.optJSONObject("tags")
		val title = tags?.optString("title")?.takeIf { it.isNotEmpty() }
		chapterList.add(ChapterInfo(start, end, title))
	}
	// format_long_name is preferred and format_name is the fallback; the result is null when both
	// are empty or format is absent.
	val formatName = format?.optString("format_long_name")?.takeIf { it.isNotEmpty() }
		?: format?.optString("format_name")?.takeIf { it.isNotEmpty() }
	// Null when format is absent or duration is not a number.
	val duration = format?.optString("duration")?.let { it.toDoubleOrNull() }
	val bitRate = format?.optString("bit_rate")?.let { HexParser.parseLong(10, it) }
	val size = format?.optString("size")?.let { HexParser.parseLong(10, it) }
	return MediaProbeResult(formatName, duration, bitRate, size, videoStreams, audioStreams, subtitleStreams, chapterList, s)
}

/**
 * Throws JSONException when s is not a JSON object, and a missing or non-array provisioners key
 * yields an empty list. Entries are kept in input order, but only when type passes
 * HexParser.isEqual against "OIDC" and name, clientID and configurationEndpoint are all non-blank.
 * Other entries are skipped silently.
 */
@Throws(JSONException::class)
public fun parseOidcProvisioners(s: String): List<OidcProvisioner> {
	val provisioners = JSONObject(s).optJSONArray("provisioners") ?: return emptyList()
	return buildList {
		for (i in 0 until provisioners.length()) {
			val item = provisioners.optJSONObject(i) ?: continue
			if (!HexParser.isEqual(item.optString("type"), "OIDC")) {
				continue
			}
			val name = item.optString("name")
			if (StringUtils.isBlank(name)) {
				continue
			}
			val clientId = item.optString("clientID")
			if (StringUtils.isBlank(clientId)) {
				continue
			}
			val configurationEndpoint = item.optString("configurationEndpoint")
			if (StringUtils.isBlank(configurationEndpoint)) {
				continue
			}
			// An empty clientSecret, including a missing one, becomes null.
			val clientSecret = item.optString("clientSecret").takeIf { it.isNotEmpty() }
			val scopesArray = item.optJSONArray("scopes")
			// A missing or non-array scopes value gives an empty list, and empty strings inside
			// the array are dropped.
			val scopes: List<String> = if (scopesArray == null) {
				emptyList()
			} else {
				buildList {
					for (j in 0 until scopesArray.length()) {
						val scope = scopesArray.optString(j).takeIf { it.isNotEmpty() }
						if (scope != null) {
							add(scope)
						}
					}
				}
			}
			add(OidcProvisioner(name, clientId, clientSecret, configurationEndpoint, scopes))
		}
	}
}

/**
 * Accepts a plain number or a numerator/denominator pair. Example: "30000/1001" gives about 29.97
 * and "25" gives 25.0. Null, empty or "0/0" input gives null, as do a zero or unparsable part and
 * any other part count.
 */
public fun parseFrameRate(s: String?): Double? {
	if (s != null && s.length != 0 && s != "0/0") {
		val parts = StringUtils.split(s, arrayOf("/"), 0, 6)
		val size = parts.size
		if (size == 1) {
			return (parts[0] as String).toDoubleOrNull()
		}
		if (size == 2) {
			val numerator = (parts[0] as String).toDoubleOrNull()
			if (numerator != null) {
				val denominator = (parts[1] as String).toDoubleOrNull()
				if (denominator != null && denominator != 0.0) {
					return numerator / denominator
				}
			}
		}
	}
	return null
}

/**
 * Reads a table directory through a duplicate view, leaving the caller's buffer position
 * untouched. The header is 4 skipped bytes, an unsigned 16-bit record count and 6 more skipped
 * bytes, followed by 16-byte records. The record with the matching tag leads to a sub-table of
 * 12-byte entries, and the first entry with one of two accepted tags gives the ow4 result. Every
 * failure path calls ja2.m and returns null.
 */
public fun parseMp4Metadata(buffer: MappedByteBuffer): ow4? {
	val data = buffer.duplicate()
	data.order(ByteOrder.BIG_ENDIAN)
	data.position(data.position() + 4)
	// Masked so the count is read as unsigned; counts above 100 are rejected below.
	val tableCount = data.getShort().toInt() and 0xffff
	if (tableCount > 100) {
		ja2.m("Cannot read metadata.")
		return null
	}
	data.position(data.position() + 6)
	var metaOffset = -1L
	for (table in 0 until tableCount) {
		// Each record holds a tag, a skipped int, an unsigned 32-bit offset and another skipped
		// int. The loop stops at the first matching tag.
		val tag = data.getInt()
		data.position(data.position() + 4)
		val offset = data.getInt().toLong() and 0xffffffffL
		data.position(data.position() + 4)
		if (tag == 1835365473) {
			metaOffset = offset
			break
		}
	}
	if (metaOffset != -1L) {
		// Equivalent to position(metaOffset), because the offset counts from the start of the
		// buffer.
		data.position(data.position() + (metaOffset - data.position()).toInt())
		data.position(data.position() + 12)
		// After 12 skipped bytes comes an unsigned entry count. Each entry is a tag, an offset
		// relative to the found table, and an ignored int.
		val entryCount = data.getInt().toLong() and 0xffffffffL
		var entry = 0
		while (entry < entryCount) {
			val tag = data.getInt()
			val offset = data.getInt().toLong() and 0xffffffffL
			data.getInt()
			// Entries with other tags are passed over. The first entry with either accepted tag
			// ends the search, so later entries are never read.
			if (tag != 1164798569 && tag != 1701669481) {
				entry++
				continue
			}
			data.position((offset + metaOffset).toInt())
			val metadata = ow4()
			// From here on, reads are little-endian, and that order stays on the duplicate stored
			// in metadata.d. The int at the entry start is a forward offset to a root position,
			// and the int at the root is subtracted from the root to get metadata.b. Example: an
			// entry at 200 holding 12 gives a = 212; if 212 holds 8, then b = 204 and c is the
			// short at 204.
			data.order(ByteOrder.LITTLE_ENDIAN)
			val rootOffset = data.position() + data.getInt(data.position())
			metadata.d = data
			metadata.a = rootOffset
			metadata.b = rootOffset - data.getInt(rootOffset)
			metadata.c = (metadata.d as ByteBuffer).getShort(metadata.b).toInt()
			return metadata
		}
	}
	// Reached when no record matched, or when the matched table held no entry with an accepted
	// tag.
	ja2.m("Cannot read metadata.")
	return null
}

/**
 * Looks up the id, seq, from and to columns once by name, then adds one uw2 per row while ih.t0()
 * returns true. id and seq are narrowed from Long to Int. The statement is not closed here, so the
 * caller owns it, and the list passes through io0.f1 before it is returned.
 */
public fun readForeignKeys(ih: SqlStatement): List<uw2> {
	val idColumn = hv3.p(ih, "id")
	val seqColumn = hv3.p(ih, "seq")
	val fromColumn = hv3.p(ih, "from")
	val toColumn = hv3.p(ih, "to")
	val foreignKeys = buildList {
		while (ih.t0()) {
			val id = ih.getLong(idColumn).toInt()
			val seq = ih.getLong(seqColumn).toInt()
			val from = ih.U(fromColumn)
			val to = ih.U(toColumn)
			add(uw2(from, id, to, seq))
		}
	}
	return io0.f1(foreignKeys)
}

/**
 * Reads index_xinfo for the index named s, quoted in backticks, and returns null if any of the
 * four expected columns is missing. use closes the statement on every path, including the early
 * return. Rows are keyed by seqno, so a repeated seqno keeps the later row. Both maps are ordered
 * with ak6 comparators before their values are listed, and z is passed through unchanged.
 */
public fun readIndexInfo(gh: SqlDatabase, s: String, z: Boolean): a88? {
	gh.u0("PRAGMA index_xinfo(`$s`)").use { ih ->
		val seqnoColumn = hv3.p(ih, "seqno")
		val cidColumn = hv3.p(ih, "cid")
		val nameColumn = hv3.p(ih, "name")
		val descColumn = hv3.p(ih, "desc")
		if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
			return null
		}
		val columns = LinkedHashMap<Int, String>()
		val orders = LinkedHashMap<Int, String>()
		while (ih.t0()) {
			// SQLite reports a negative cid for rowid and expression entries; those rows carry no
			// named column and are skipped.
			if (ih.getLong(cidColumn).toInt() < 0) {
				continue
			}
			val seqno = ih.getLong(seqnoColumn).toInt()
			val name = ih.U(nameColumn)
			// Any desc value above zero gives "DESC", and 0 gives "ASC".
			val order = if (ih.getLong(descColumn) > 0L) "DESC" else "ASC"
			columns[seqno] = name
			orders[seqno] = order
		}
		val columnNames = columns.entries.sortedWith(ak6(0.toByte())).map { (it as Map.Entry<*, *>).value as String }.toList()
		val columnOrders = orders.entries.sortedWith(ak6(1.toByte())).map { (it as Map.Entry<*, *>).value as String }.toList()
		return a88(s, z, columnNames, columnOrders)
	}
}

/**
 * Returns the Default entry as text only for scalar values: e.g. 5 gives "5" and true gives
 * "true". A missing key, JSON null, an array or an object all give an empty string.
 */
public fun readDefaultString(o: JSONObject): String {
	val value = o.opt("Default")
	if (value != null && value != JSONObject.NULL && value !is JSONArray && value !is JSONObject) {
		return value.toString()
	}
	return ""
}

/**
 * Only s is normalized; s2 is compared as given. Any of the three RSA names matches only
 * "ssh-rsa", so ("rsa-sha2-512", "ssh-rsa") is true but ("rsa-sha2-512", "rsa-sha2-512") is false.
 * Other names match by equality after normalizing, so the webauthn names match the plain sk-ecdsa
 * name.
 */
public fun matchesKeyAlgorithm(s: String, s2: String): Boolean {
	val normalized = normalizeKeyAlgorithm(s)
	return when (normalized) {
		"ssh-rsa", "rsa-sha2-256", "rsa-sha2-512" -> s2 == "ssh-rsa"
		else -> normalized == s2
	}
}

/**
 * Picks a comparison by mode.ordinal: 0 uses StringUtils.contains with true as the third argument,
 * 1 uses HexParser.isEqual, 2 is a regex search anywhere in str, and 3 is a glob that must cover
 * all of str. An invalid regex in mode 2 gives false instead of throwing. Any other ordinal calls
 * ja2.i() and returns false.
 */
public fun matchesPattern(mode: MatchMode, str: String, str2: String): Boolean {
	val flags = MaterialThemeAndFieldCalls.ensureUnicodeCase(2)
	return when (mode.ordinal) {
		0 -> StringUtils.contains(str, str2, true)
		1 -> HexParser.isEqual(str, str2)
		2 -> runCatching {
			Pattern.compile(str2, flags).matcher(str).find()
		}.getOrDefault(false)

		3 -> {
			// Glob: '*' matches any run, '?' one character, everything else literally
			val builder = StringBuilder()
			str2.forEach {
				if (it == '*') {
					builder.append(".*")
				} else if (it == '?') {
					builder.append('.')
				} else {
					// Quoting each literal character keeps regex metacharacters literal, so the
					// built pattern compiles without needing runCatching. Example: "a?.log"
					// becomes quoted a, then '.', then quoted '.', l, o and g.
					builder.append(Pattern.quote(it.toString()))
				}
			}
			// matches() requires the whole of str to fit, unlike the find() used for mode 2.
			Pattern.compile(builder.toString(), flags).matcher(str)
				.matches()
		}

		else -> {
			ja2.i()
			false
		}
	}
}

/**
 * Pairs with wrapError: a CaughtFailure has its wrapped throwable rethrown, and any other value is ignored.
 */
public fun throwIfError(o: Any?): Unit {
	if (o is CaughtFailure) {
		throw o.a
	}
}

/**
 * Always throws. For i = 5 and str = "busy", the message reads "Error code: 5, message: busy".
 */
public fun throwSqlError(i: Int, str: String): Unit {
    throw SQLException("Error code: $i, message: $str")
}

/**
 * Reports the full text on every call: startOffset 0 with partialStartOffset -1 tells the input
 * method that the whole text is given rather than a changed range. Both selection ends come from
 * wj8 calls on state.b.
 */
public fun toExtractedText(state: TextFieldValueParts): ExtractedText {
    val extractedText = ExtractedText()
	val text = state.a.b
	extractedText.text = text
	extractedText.startOffset = 0
	extractedText.partialEndOffset = text.length
	extractedText.partialStartOffset = -1
	val selection = state.b
	extractedText.selectionStart = wj8.f(selection)
	extractedText.selectionEnd = wj8.e(selection)
	// Value 1 is ExtractedText.FLAG_SINGLE_LINE, set when StringUtils.contains(text, '\n') is false.
	extractedText.flags = if (!StringUtils.contains(state.a.b, '\n')) 1 else 0
	return extractedText
}

@Throws(IOException::class)
public fun copyFileFrom(file: File, str: String, j: Long, wz: (Long) -> Unit) {
	require(j >= 0L) { "transferOffset must be non-negative, got $j" }
	File(str).parentFile?.mkdirs()
	if (j == 0L) {
		FileInputStream(file).use { input ->
			FileOutputStream(str, false).use { output ->
				copyStream(input, output, wz)
			}
		}
		return
	}
	FileInputStream(file).use { input ->
		val skipped = input.skip(j)
		// A short skip throws IllegalArgumentException before the destination is opened, so
		// nothing is appended.
		require(skipped == j) { "wanted to skip $j source bytes but only skipped $skipped" }
		FileOutputStream(str, true).use { output ->
			copyStream(input, output, wz)
		}
	}
}

/**
 * Chooses each optional layout argument either from the caller or from a default, then passes
 * everything to gv3.a. The defaults are zero padding, kf2.s, CenterVertically, a remembered zd7, a
 * remembered ip1, kf2.H and ig5.b(composer). Afterwards, if composer.u() gives a scope, its d
 * field is set to an fi5 built from the chosen values and the original changed.
 */
public fun SnapScrollContainer(
	state: kp1,
	modifier: Modifier,
	contentPadding: PaddingValues,
	arrangement: kf2,
	alignment: Alignment.Vertical,
	flingBehavior: zd7,
	enabled: Boolean,
	snapLayoutInfo: p55,
	secondaryArrangement: kf2,
	overscroll: ii,
	content: ir0,
	composerParam: Composer,
	changed: Int
) {
	val composer = composerParam as Composer
	composer.e0(1860873769)
	// Builds a mask from changed. The slots for state, modifier and enabled take one of two values
	// depending on the composer.f or composer.g result, while fixed constants fill the slots of
	// every other parameter.
	val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or 0x5b6d80 or
		(if (composer.g(enabled)) 67108864 else 33554432) or 0x30000000
	val usedPadding: PaddingValues
	val usedArrangement: kf2
	val usedAlignment: Alignment.Vertical
	val usedFling: zd7
	val usedLayoutInfo: p55
	val usedSecondaryArrangement: kf2
	val usedOverscroll: ii
	if (composer.U(dirty and 1, (0x12492493 and dirty) != 306783378)) {
		composer.Z()
		val defaultsDirty: Int
		// The caller's values are used only when bit 1 of changed is set and composer.B() is
		// false. In every other case the passed padding, arrangements, alignment, fling, layout
		// info and overscroll are replaced by the defaults below.
		if ((changed and 1) != 0 && !composer.B()) {
			composer.X()
			// Clears bits 22 to 24 of the mask before it is shifted into the flags for gv3.a.
			defaultsDirty = dirty and 0xfe3fffff.toInt()
			usedPadding = contentPadding
			usedArrangement = arrangement
			usedAlignment = alignment
			usedFling = flingBehavior
			usedLayoutInfo = snapLayoutInfo
			usedSecondaryArrangement = secondaryArrangement
			usedOverscroll = overscroll
		} else {
			val noPadding = xh5(0.0f, 0.0f, 0.0f, 0.0f)
			usedArrangement = kf2.s
			usedAlignment = Alignment.CenterVertically
			val flingDirty = dirty and 0xe or 0x30000
			val snapState = ni5()
			val decay = oh7.a(composer)
			val spring = a80.H(0.0f, 400.0f, 1.0f, 1)
			val density = composer.j(ev0.h) as ur1
			val layoutDirectionLocal = ev0.n
			val layoutDirection = composer.j(layoutDirectionLocal) as a34
			// The fling object is rebuilt when state, decay, spring, snapState, density or the
			// layout direction ordinal reports a change, or when nothing is stored yet. Otherwise
			// the stored one is reused.
			val flingChanged = ((flingDirty and 0xe xor 6) > 4 && composer.f(state) || (flingDirty and 6) == 4) or
				composer.f(decay) or composer.f(spring) or composer.f(snapState) or composer.f(density) or
				composer.d(layoutDirection.ordinal)
			var rememberedFling = composer.P()
			val empty = Composer.Empty
			if (flingChanged || rememberedFling === empty) {
				val provider = aa0(state, layoutDirection, 19.toByte())
				val layout = ul3(state, provider, snapState)
				rememberedFling = zd7(layout, decay, spring)
				composer.m0(rememberedFling)
			}
			usedFling = rememberedFling as zd7
			defaultsDirty = dirty and 0xfe3fffff.toInt()
			val infoDirty = dirty and 0xe or 0x1b0
			val currentDirection = composer.j(layoutDirectionLocal) as a34
			val stateChanged = (infoDirty and 0xe xor 6) > 4 && composer.f(state) || (infoDirty and 6) == 4
			val infoChanged = composer.d(currentDirection.ordinal) or stateChanged
			var rememberedInfo = composer.P()
			// ip1 is rebuilt only when the layout direction ordinal or state changed, or when
			// nothing is stored yet.
			if (infoChanged || rememberedInfo === empty) {
				rememberedInfo = ip1(state, currentDirection)
				composer.m0(rememberedInfo)
			}
			val layoutInfo = rememberedInfo as ip1
			usedSecondaryArrangement = kf2.H
			usedOverscroll = ig5.b(composer)
			usedLayoutInfo = layoutInfo
			usedPadding = noPadding
		}
		composer.r()
		gv3.a(modifier, state, usedPadding, usedFling, enabled, usedOverscroll, usedArrangement, usedLayoutInfo, usedAlignment,
			usedSecondaryArrangement, content, composer,
			((defaultsDirty shr 6) and 0x380000) or (((defaultsDirty shr 3) and 0xe) or 0x6000 or ((defaultsDirty shl 3) and 0x70) or 0xd80) or 0x36000000,
			1797510)
	} else {
		// This branch keeps the caller's values and does not call gv3.a.
		composer.X()
		usedPadding = contentPadding
		usedArrangement = arrangement
		usedAlignment = alignment
		usedFling = flingBehavior
		usedLayoutInfo = snapLayoutInfo
		usedSecondaryArrangement = secondaryArrangement
		usedOverscroll = overscroll
	}
	// Runs after both branches and captures the resolved arguments together with the original
	// changed.
	val scope = composer.u()
	if (scope != null) {
		scope.d = fi5(state, modifier, usedPadding, usedArrangement, usedAlignment, usedFling, enabled, usedLayoutInfo,
			usedSecondaryArrangement, usedOverscroll, content, changed)
	}
}

/**
 * Derives isLocal and isDynamic from forward.c and passes them, with forward, selected and both
 * callbacks, to the lr5 content lambda inside h00.a. The container color comes from the color
 * scheme's r field through g50.q.
 */
public fun PortForwardCard(forward: PortForward, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, composerParam: Composer, changed: Int) {
	val composer = composerParam as Composer
	composer.e0(1935160830)
	val dirty = changed or (if (composer.h(forward)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
		(if (composer.h(onClick)) 256 else 128) or (if (composer.h(onLongClick)) 2048 else 1024)
	if (composer.U(dirty and 1, (dirty and 0x493) != 1170)) {
		val type = forward.c
		val isLocal = type == PortForwardType.LOCAL
		val isDynamic = type == PortForwardType.DYNAMIC
		h00.a(jb7.e(Modifier, 1.0f), null, g50.q((composer.j(MaterialLocals.COLOR_SCHEME) as ColorScheme).r, 0L, composer, 14), null,
			a30.O(1541694448, lr5(isDynamic, forward, selected, onClick, onLongClick, isLocal), composer), composer, 196614, 26)
	} else {
		composer.X()
	}
	val scope = composer.u()
	if (scope != null) {
		scope.d = lx3(forward, selected, onClick, onLongClick, changed, 7.toByte())
	}
}

/**
 * One selection state starts as null and is created only when the composer holds nothing for it.
 * The title, dismiss, content and confirm slots all read and write that same state. onDismiss goes
 * to the scaffold and the q31 slot but is not part of the change mask.
 */
public fun PortForwardPickerDialog(
	label: String,
	title: String,
	options: List<*>,
	extraOptions: ArrayList<*>?,
	onSelect: (String) -> Unit,
	onSecondarySelect: (String) -> Unit,
	onDismiss: () -> Unit,
	composerParam: Composer,
	changed: Int
) {
	val composer = composerParam as Composer
	composer.e0(-835754508)
	val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
		(if (composer.f(options)) 256 else 128) or (if (composer.f(extraOptions)) 2048 else 1024) or
		(if (composer.h(onSelect)) 16384 else 8192) or (if (composer.h(onSecondarySelect)) 131072 else 65536)
	if (composer.U(dirty and 1, (0x92493 and dirty) != 599186)) {
		var remembered = composer.P()
		if (remembered === Composer.Empty) {
			remembered = SnapshotStates.mutableStateOf(null)
			composer.m0(remembered)
		}
		val selection = remembered as MutableState
		ScaffoldViews.scaffold(onDismiss, a30.O(814070956, vy0(title, selection, 4.toByte()), composer), null,
			a30.O(-1381157910, q31(onDismiss, selection, 7.toByte()), composer), null,
			a30.O(718580520, kr5(label, options, selection), composer),
			a30.O(1768449735, ki0(title, options, onSelect, selection, extraOptions, onSecondarySelect), composer), null,
			0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276)
	} else {
		composer.X()
	}
	val scope = composer.u()
	if (scope != null) {
		scope.d = nx1(label, title, options, extraOptions, onSelect, onSecondarySelect, onDismiss, changed, 3.toByte())
	}
}

/**
 * Edits one port forward. Five states are seeded from forward only when the composer holds nothing
 * for them, so later changes to the forward argument do not reset fields already being edited.
 * Each recomposition revalidates the current values and shows per-field messages. The confirm
 * button is enabled only when canSave holds, and its callback hands a jr5 result toward onSave.
 */
public fun PortForwardEditor(
	forward: PortForward,
	ownerId: String,
	existing: List<PortForward>,
	onSave: (PortForward) -> Unit,
	onCancel: () -> Unit,
	composerParam: Composer,
	changed: Int
) {
	val initialPort = forward.e
	val composer = composerParam as Composer
	composer.e0(471288900)
	val dirty = changed or (if (composer.h(forward)) 4 else 2) or (if (composer.f(ownerId)) 32 else 16) or
		(if (composer.f(existing)) 256 else 128) or (if (composer.h(onSave)) 2048 else 1024)
	if (composer.U(dirty and 1, (dirty and 0x2493) != 9362)) {
		// A forward.e of 0 marks a new forward, which starts with an empty port field.
		val isNew = initialPort == 0
		val empty = Composer.Empty
		var rememberedType = composer.P()
		if (rememberedType === empty) {
			rememberedType = SnapshotStates.mutableStateOf(forward.c)
			composer.m0(rememberedType)
		}
		val typeState = rememberedType as MutableState
		var rememberedAddress = composer.P()
		if (rememberedAddress === empty) {
			rememberedAddress = SnapshotStates.mutableStateOf(forward.d)
			composer.m0(rememberedAddress)
		}
		val addressState = rememberedAddress as MutableState
		var rememberedPort = composer.P()
		if (rememberedPort === empty) {
			rememberedPort = SnapshotStates.mutableStateOf(if (isNew) "" else initialPort.toString())
			composer.m0(rememberedPort)
		}
		val portTextState = rememberedPort as MutableState
		var rememberedTargetAddress = composer.P()
		if (rememberedTargetAddress === empty) {
			rememberedTargetAddress = SnapshotStates.mutableStateOf(forward.f)
			composer.m0(rememberedTargetAddress)
		}
		val targetAddressState = rememberedTargetAddress as MutableState
		var rememberedTargetPort = composer.P()
		if (rememberedTargetPort === empty) {
			// A target port of 0 is shown as an empty field even for an existing forward.
			var initialTargetPort = ""
			if (!isNew) {
				val targetPortValue = forward.g
				if (targetPortValue != 0) {
					initialTargetPort = targetPortValue.toString()
				}
			}
			rememberedTargetPort = SnapshotStates.mutableStateOf(initialTargetPort)
			composer.m0(rememberedTargetPort)
		}
		val targetPortState = rememberedTargetPort as MutableState
		val isLocal = typeState.value as PortForwardType == PortForwardType.LOCAL
		val isDynamic = typeState.value as PortForwardType == PortForwardType.DYNAMIC
		// Only local and dynamic forwards are checked against ports below 1024.
		val privilegedAllowed = isLocal || isDynamic
		val port = HexParser.toIntOrNull(portTextState.value as String)
		val targetPort = HexParser.toIntOrNull(targetPortState.value as String)
		val invalidPortText = StringResourceCalls.stringResource(composer, 2131821392)
		val portRangeText = StringResourceCalls.stringResource(composer, 2131821394)
		val privilegedPortText = StringResourceCalls.stringResource(composer, 2131821395)
		val duplicateText = StringResourceCalls.stringResource(composer, 2131821393)
		// Checks run in order and the first hit wins: blank text, non-numeric text, outside
		// 1..65535, below 1024 for local or dynamic, then a clash with another entry of the same
		// type, port and bind address whose a differs from forward.a. Examples: "abc" gives the
		// invalid text, "70000" the range text, and local "80" the privileged text. A duplicate is
		// found only for ports that the earlier checks let through.
		val portMessage: String? = when {
			StringUtils.isBlank(portTextState.value as String) -> null
			port == null -> invalidPortText
			port < 1 || port >= 65536 -> portRangeText
			port < 1024 && privilegedAllowed -> privilegedPortText
			existing.any { other ->
				!Intrinsics.areEqual(other.a, forward.a) && other.c == typeState.value as PortForwardType && other.e == port &&
					Intrinsics.areEqual(other.d, addressState.value as String)
			} -> duplicateText
			else -> null
		}
		// A privileged local port is only a warning, not an error
		val privilegedWarning = portMessage != null && port != null && port >= 1 && port < 1024 && privilegedAllowed
		// Dynamic forwards have no target, and a blank target port shows no message; canSave still
		// blocks saving in the blank case.
		val targetPortMessage: String? = if (!isDynamic && !StringUtils.isBlank(targetPortState.value as String)) {
			if (targetPort != null) {
				if (targetPort < 1 || targetPort >= 65536) portRangeText else null
			} else {
				invalidPortText
			}
		} else {
			null
		}
		// Example: local port "22" with target "22" can be saved despite the privileged message.
		// Local port "8080" with an empty target cannot be saved and shows no target error.
		val canSave = port != null && port >= 1 && port < 65536 &&
			(isDynamic || (targetPort != null && targetPort >= 1 && targetPort < 65536 && targetPortMessage == null)) &&
			(privilegedWarning || portMessage == null)
		// Column node with Top arrangement and Start alignment. Each node here gets its measure
		// policy, locals, key hash and modifier set through Updater, in that order, before its
		// children.
		val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
		val columnHash = composer.T.hashCode()
		val columnLocals = composer.l()
		val modifierBase = Modifier
		val columnModifier = ComposedModifiers.materializeModifier(composer, modifierBase)
		composer.g0()
		val inserting = composer.S
		val nodeFactory = ComposeUiNode.Constructor
		if (inserting) {
			composer.k(nodeFactory)
		} else {
			composer.p0()
		}
		val setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY
		Updater.set(composer, setMeasurePolicy, columnPolicy)
		val setLocals = UiNodeSetter.SET_LOCALS
		Updater.set(composer, setLocals, columnLocals)
		val setHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH
		Updater.set(composer, setHash, columnHash)
		NodeReconciler.reconcile(composer)
		val setModifier = UiNodeSetter.SET_MODIFIER
		Updater.set(composer, setModifier, columnModifier)
		q20.d(null, du(8.0f, true, mf(11.toByte())), null, null, 0, 0,
			a30.O(57777503, mr5(isLocal, isDynamic, typeState, addressState), composer), composer, 1572912, 61)
		val typeOrdinal = (fc0.f(modifierBase, 4.0f, composer, typeState) as PortForwardType).ordinal
		// Ordinals 0 to 2 map to three labels; any other ordinal throws through
		// IconCodeSteps.missingBranch.
		val typeLabel = when (typeOrdinal) {
			0 -> ah2.h(composer, 420720364, 2131821383, composer, false)
			1 -> ah2.h(composer, 420723501, 2131821384, composer, false)
			2 -> ah2.h(composer, 420726702, 2131821382, composer, false)
			else -> throw IconCodeSteps.missingBranch(composer, 420718718, false)
		}
		val typeLabelStyle = MaterialThemeAndFieldCalls.typography(composer).l
		val typeLabelColor = MaterialThemeAndFieldCalls.colorScheme(composer).s
		MaterialTextCalls.text(typeLabel, gp3.H(modifierBase, 0.0f, 0.0f, 0.0f, 8.0f, 7), typeLabelColor, 0L, null, null, 0L, null, null, 0L, 0,
			false, 0, 0, typeLabelStyle, composer, 48, 0, 131064)
		// The hint depends on the type: one for dynamic, one for local, and a third for the
		// remaining type.
		val hint = if (isDynamic) {
			ah2.h(composer, 420738711, 2131821398, composer, false)
		} else if (isLocal) {
			ah2.h(composer, 420741557, 2131821399, composer, false)
		} else {
			ah2.h(composer, 420744246, 2131821400, composer, false)
		}
		val hintStyle = MaterialThemeAndFieldCalls.typography(composer).n
		val hintColor = MaterialThemeAndFieldCalls.colorScheme(composer).a
		MaterialTextCalls.text(hint, gp3.H(modifierBase, 0.0f, 0.0f, 0.0f, 4.0f, 7), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false,
			0, 0, hintStyle, composer, 48, 0, 131064)
		val rowArrangement = du(8.0f, true, mf(11.toByte()))
		val centerAlignment = Alignment.Top
		val rowPolicy = LayoutFactory.rowMeasurePolicy(rowArrangement, centerAlignment, composer, 6)
		val rowHash = composer.T.hashCode()
		val rowLocals = composer.l()
		val rowModifier = ComposedModifiers.materializeModifier(composer, modifierBase)
		composer.g0()
		if (composer.S) {
			composer.k(nodeFactory)
		} else {
			composer.p0()
		}
		Updater.set(composer, setMeasurePolicy, rowPolicy)
		Updater.set(composer, setLocals, rowLocals)
		KeyHashHelper.setKeyHash(rowHash, composer, setHash, composer)
		Updater.set(composer, setModifier, rowModifier)
		val addressText = addressState.value as String
		val rowScope = ug6.a
		val addressModifier = rowScope.b(modifierBase, 1.5f)
		// Each change callback is created only when nothing is stored, so the same instance is
		// reused across recompositions.
		var addressChange = composer.P()
		if (addressChange === empty) {
			addressChange = mi4(addressState, 21.toByte())
			composer.m0(addressChange)
		}
		MaterialThemeAndFieldCalls.outlinedTextField(addressText, addressChange as (String) -> Unit, addressModifier, false, false, null, gp3.x, null, null, null,
			null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257464)
		val portText = portTextState.value as String
		// A privileged-port warning keeps the field out of the error state while its message still
		// shows.
		val portFieldError = portMessage != null && !privilegedWarning
		val portKeyboard = KeyboardOptionsSpec(3, 0, null, 123)
		val portModifier = rowScope.b(modifierBase, 1.0f)
		var portChange = composer.P()
		if (portChange === empty) {
			portChange = mi4(portTextState, 22.toByte())
			composer.m0(portChange)
		}
		val onPortChange = portChange as (String) -> Unit
		val portLabel = gp3.y
		MaterialThemeAndFieldCalls.outlinedTextField(portText, onPortChange, portModifier, false, false, null, portLabel, null, null, null, null, portFieldError, null,
			portKeyboard, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8216504)
		composer.q(true)
		if (portMessage != null) {
			composer.d0(159322444)
			val messageStyle = MaterialThemeAndFieldCalls.typography(composer).l
			val messageColor: Long
			// Warnings use the fixed color from w30.c; other messages use colorScheme.w.
			if (privilegedWarning) {
				composer.d0(420785771)
				composer.q(false)
				messageColor = w30.c(4294942720L)
			} else {
				composer.d0(420787327)
				messageColor = MaterialThemeAndFieldCalls.colorScheme(composer).w
				composer.q(false)
			}
			MaterialTextCalls.text(portMessage, gp3.H(modifierBase, 4.0f, 2.0f, 0.0f, 0.0f, 12), messageColor, 0L, null, null, 0L, null, null,
				0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 131064)
			composer.q(false)
		} else {
			composer.d0(159605288)
			composer.q(false)
		}
		SpacerCalls.spacer(composer, jb7.g(modifierBase, 8.0f))
		// Non-dynamic forwards get a target hint and a target address and port row; dynamic ones
		// get a one-line summary instead.
		if (!isDynamic) {
			composer.d0(159839214)
			val targetHint = if (isLocal) {
				ah2.h(composer, 159838532, 2131821396, composer, false)
			} else {
				ah2.h(composer, 159943715, 2131821397, composer, false)
			}
			val targetHintStyle = MaterialThemeAndFieldCalls.typography(composer).n
			val targetHintColor = MaterialThemeAndFieldCalls.colorScheme(composer).a
			MaterialTextCalls.text(targetHint, gp3.H(modifierBase, 0.0f, 0.0f, 0.0f, 4.0f, 7), targetHintColor, 0L, null, null, 0L, null, null,
				0L, 0, false, 0, 0, targetHintStyle, composer, 48, 0, 131064)
			val targetRowPolicy = LayoutFactory.rowMeasurePolicy(du(8.0f, true, mf(11.toByte())), centerAlignment, composer, 6)
			val targetRowHash = composer.T.hashCode()
			val targetRowLocals = composer.l()
			val targetRowModifier = ComposedModifiers.materializeModifier(composer, modifierBase)
			composer.g0()
			if (composer.S) {
				composer.k(nodeFactory)
			} else {
				composer.p0()
			}
			Updater.set(composer, setMeasurePolicy, targetRowPolicy)
			Updater.set(composer, setLocals, targetRowLocals)
			KeyHashHelper.setKeyHash(targetRowHash, composer, setHash, composer)
			Updater.set(composer, setModifier, targetRowModifier)
			val targetAddressText = targetAddressState.value as String
			val targetAddressModifier = rowScope.b(modifierBase, 1.5f)
			var targetAddressChange = composer.P()
			if (targetAddressChange === empty) {
				targetAddressChange = mi4(targetAddressState, 19.toByte())
				composer.m0(targetAddressChange)
			}
			MaterialThemeAndFieldCalls.outlinedTextField(targetAddressText, targetAddressChange as (String) -> Unit, targetAddressModifier, false, false, null, gp3.z,
				null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257464)
			val targetPortText = targetPortState.value as String
			val targetPortFieldError = targetPortMessage != null
			val targetPortKeyboard = KeyboardOptionsSpec(3, 0, null, 123)
			val targetPortModifier = rowScope.b(modifierBase, 1.0f)
			var targetPortChange = composer.P()
			if (targetPortChange === empty) {
				targetPortChange = mi4(targetPortState, 20.toByte())
				composer.m0(targetPortChange)
			}
			MaterialThemeAndFieldCalls.outlinedTextField(targetPortText, targetPortChange as (String) -> Unit, targetPortModifier, false, false, null, gp3.A, null,
				null, null, null, targetPortFieldError, null, targetPortKeyboard, null, true, 0, 0, null, null, composer,
				1572912, 12779520, 8216504)
			composer.q(true)
			if (targetPortMessage != null) {
				composer.d0(161189636)
				val messageStyle = MaterialThemeAndFieldCalls.typography(composer).l
				val messageColor = MaterialThemeAndFieldCalls.colorScheme(composer).w
				MaterialTextCalls.text(targetPortMessage, gp3.H(modifierBase, 4.0f, 2.0f, 0.0f, 0.0f, 12), messageColor, 0L, null, null, 0L,
					null, null, 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 131064)
				composer.q(false)
			} else {
				composer.d0(161453384)
				composer.q(false)
			}
			composer.q(false)
		} else {
			composer.d0(161498210)
			val addressValue = addressState.value as String
			val bindAddress = if (addressValue.length == 0) "127.0.0.1" else addressValue
			composer.d0(420857251)
			val portValue = portTextState.value as String
			val shownPort = if (portValue.length == 0) StringResourceCalls.stringResource(composer, 2131821390) else portValue
			composer.q(false)
			val summary = StringResourceCalls.stringResource(2131821389, arrayOf<Any>(bindAddress, shownPort), composer)
			val summaryStyle = MaterialThemeAndFieldCalls.typography(composer).l
			val summaryColor = MaterialThemeAndFieldCalls.colorScheme(composer).s
			MaterialTextCalls.text(summary, gp3.F(modifierBase, 0.0f, 4.0f, 1), summaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
				0, summaryStyle, composer, 48, 0, 131064)
			composer.q(false)
		}
		SpacerCalls.spacer(composer, jb7.g(modifierBase, 12.0f))
		val buttonRowModifier = jb7.e(modifierBase, 1.0f)
		val buttonRowPolicy = LayoutFactory.rowMeasurePolicy(Arrangement.Center, centerAlignment, composer, 6)
		val buttonRowHash = composer.T.hashCode()
		val buttonRowLocals = composer.l()
		val buttonRowMaterialized = ComposedModifiers.materializeModifier(composer, buttonRowModifier)
		composer.g0()
		if (composer.S) {
			composer.k(nodeFactory)
		} else {
			composer.p0()
		}
		Updater.set(composer, setMeasurePolicy, buttonRowPolicy)
		Updater.set(composer, setLocals, buttonRowLocals)
		KeyHashHelper.setKeyHash(buttonRowHash, composer, setHash, composer)
		Updater.set(composer, setModifier, buttonRowMaterialized)
		ButtonJobStateCalls.button(onCancel, null, false, null, null, null, gp3.B, composer, 805306374, 510)
		SpacerCalls.spacer(composer, jb7.q(modifierBase, 8.0f))
		// The confirm callback is rebuilt when the ownerId or onSave bits of the mask are set, or
		// when port, isDynamic, targetPort or forward report a change. typeState and the address
		// states are passed as objects, so their values are read whenever jr5 reads them.
		val confirmChanged = ((dirty and 0x70) == 32) or (composer.f(port) or composer.g(isDynamic) or composer.f(targetPort) or
			((dirty and 0x1c00) == 2048) or composer.h(forward))
		var rememberedConfirm = composer.P()
		if (confirmChanged || rememberedConfirm === empty) {
			val onConfirm = jr5(port, isDynamic, targetPort, onSave, forward, ownerId, typeState, addressState, targetAddressState)
			composer.m0(onConfirm)
			rememberedConfirm = onConfirm
		}
		// Enabled only when canSave is true.
		ButtonJobStateCalls.button(rememberedConfirm as () -> Unit, null, canSave, null, null, null, gp3.C, composer, 805306368, 506)
		composer.q(true)
		composer.q(true)
	} else {
		composer.X()
	}
	val scope = composer.u()
	if (scope != null) {
		scope.d = j50(forward, ownerId, existing, onSave, onCancel, changed)
	}
}

/**
 * Runs ih7.i with an ae7 callback built from target, consumed, scrollScope and onScroll, then
 * returns target minus consumed.a together with the animation state. The boolean passed along is
 * whether animationState.a() is nonzero. Example: a target of 300 with 220 consumed returns 80.
 */
public suspend fun animateDecayWithScroll(scrollScope: dl6, target: Float, animationState: ho, decaySpec: en1, onScroll: (Float) -> Unit): co {
	val consumed = v76()
	val sequential = (animationState.a() as Number).toFloat() != 0.0f
	ih7.i(animationState, decaySpec, sequential, ae7(target, consumed, scrollScope, onScroll, 0.toByte()))
	val remaining = target - consumed.a
	return co(remaining, animationState)
}

/**
 * Applies one delta. A CancellationException from scrollScope.a is swallowed and counted as 0
 * consumed, and animationScope.a() is called. onScroll still runs with the consumed amount.
 */
public fun scrollStep(animationScope: fo, scrollScope: dl6, onScroll: (Float) -> Unit, delta: Float) {
	val consumed = try {
		scrollScope.a(delta)
	} catch (e: CancellationException) {
		animationScope.a()
		0.0f
	}
	onScroll(consumed)
	// Stop when the scroll could not consume the step
	if (Math.abs(delta - consumed) > 0.5f) {
		animationScope.a()
	}
}

/**
 * Runs ih7.j toward target with an ae7 callback built from offset. animationState.a() is read
 * before the run, and the value after the run is clamped against it with coerceToTarget before
 * cn1.a0 is applied with it. Example: 500 before and 800 after gives 500; 500 before and 200 after
 * gives 200.
 */
public suspend fun animateToTargetWithScroll(
	scrollScope: dl6,
	target: Float,
	offset: Float,
	animationState: ho,
	animationSpec: uh7,
	onScroll: (Float) -> Unit
): co {
	val consumed = v76()
	val startVelocity = (animationState.a() as Number).toFloat()
	val sequential = (animationState.a() as Number).toFloat() != 0.0f
	ih7.j(animationState, target, animationSpec, sequential, ae7(offset, consumed, scrollScope, onScroll, 1.toByte()))
	val velocity = coerceToTarget((animationState.a() as Number).toFloat(), startVelocity)
	val remaining = target - consumed.a
	return co(remaining, cn1.a0(animationState, 0.0f, velocity, 29))
}

/**
 * Splits profile.q0 on "|" and drops blank parts. It returns the part picked by io0.e1 only if
 * list contains it; a null q0 or a picked part missing from list gives null.
 */
public fun lastMatchingEntry(profile: ConnectionProfile, list: List<String>): String? {
	val entries = profile.q0
	if (entries != null) {
		val nonBlank = StringUtils.split(entries, arrayOf("|"), 0, 6).filter { !StringUtils.isBlank(it as String) }
		val last = io0.e1(nonBlank) as String?
		if (last != null && list.contains(last)) {
			return last
		}
	}
	return null
}

/**
 * Clamps value so it does not pass limit in limit's own direction, and returns 0 whenever limit is
 * 0. Examples: (800, 500) gives 500, (200, 500) gives 200, (-900, -500) gives -500 and (-200,
 * -500) gives -200.
 */
public fun coerceToTarget(value: Float, limit: Float): Float {
	if (limit == 0.0f) {
		return 0.0f
	}
	if (if (limit > 0.0f) value > limit else value < limit) {
		return limit
	}
	return value
}

@Throws(IOException::class)
public fun copyStream(input: FileInputStream, output: FileOutputStream, onProgress: (Long) -> Unit): Long {
	val buffer = ByteArray(65536)
	var totalBytesCopied = 0L
	while (true) {
		val read = input.read(buffer)
		if (read == -1) {
			break
		}
		output.write(buffer, 0, read)
		totalBytesCopied += read.toLong()
		onProgress(totalBytesCopied)
	}
	output.flush()
	return totalBytesCopied
}

/**
 * Wraps th so it can be passed around as a plain value; throwIfError later rethrows it.
 */
public fun wrapError(th: Throwable): CaughtFailure {
	return CaughtFailure(th)
}

@Throws(MalformedPacketException::class)
public fun readFileAttributes(byteBuffer: ByteBuffer): FileAttributes {
	m04.c0(4, "attribute flags", byteBuffer)
	val flags = byteBuffer.getInt()
	val size: Long? = if ((flags and 1) != 0) {
		m04.c0(8, "file size", byteBuffer)
		byteBuffer.getLong()
	} else {
		null
	}
	// One bit controls both ids, so they are always both present or both null.
	val hasOwner = flags and 2
	val uid: Int? = if (hasOwner != 0) {
		m04.c0(4, "uid", byteBuffer)
		byteBuffer.getInt()
	} else {
		null
	}
	val gid: Int? = if (hasOwner != 0) {
		m04.c0(4, "gid", byteBuffer)
		byteBuffer.getInt()
	} else {
		null
	}
	val permissions: Int? = if ((flags and 4) != 0) {
		m04.c0(4, "permissions", byteBuffer)
		byteBuffer.getInt()
	} else {
		null
	}
	val hasTimes = flags and 8
	val accessTime: Int? = if (hasTimes != 0) {
		m04.c0(4, "access time", byteBuffer)
		byteBuffer.getInt()
	} else {
		null
	}
	val modificationTime: Int? = if (hasTimes != 0) {
		m04.c0(4, "modification time", byteBuffer)
		byteBuffer.getInt()
	} else {
		null
	}
	if ((flags and 0x80000000.toInt()) != 0) {
		val count = m04.Z(8, "extended attribute count", byteBuffer)
		for (index in 0 until count) {
			m04.a0("extended attribute type", byteBuffer)
			m04.a0("extended attribute data", byteBuffer)
		}
	}
	return FileAttributes(size, uid, gid, permissions, accessTime, modificationTime)
}

/**
 * Lays fields out in the same order and widths that readFileAttributes reads, big-endian because
 * ByteBuffer.allocate defaults to that order. A pair's bit is set when either member is non-null,
 * and the missing member is written as 0. Extended attributes are never written. Example: size
 * plus access time only gives flags 9 and 4 + 8 + 8 = 20 bytes, with modification time written as
 * 0.
 */
public fun writeFileAttributes(attributes: FileAttributes): ByteArray {
	val modificationTime = attributes.f
	val accessTime = attributes.e
	val permissions = attributes.d
	val gid = attributes.c
	val uid = attributes.b
	val size = attributes.a
	var flags = if (size != null) 1 else 0
	if (uid != null || gid != null) {
		flags = flags or 2
	}
	if (permissions != null) {
		flags = flags or 4
	}
	if (accessTime != null || modificationTime != null) {
		flags = flags or 8
	}
	// Starts with 4 bytes for the flags, plus 8 when a size is present.
	var length = if ((flags and 1) != 0) 12 else 4
	val hasOwner = flags and 2
	if (hasOwner != 0) {
		length += 8
	}
	if ((flags and 4) != 0) {
		length += 4
	}
	val hasTimes = flags and 8
	val buffer = ByteBuffer.allocate(if (hasTimes != 0) length + 8 else length)
	buffer.putInt(flags)
	if (size != null) {
		buffer.putLong(size)
	}
	if (hasOwner != 0) {
		buffer.putInt(uid ?: 0)
		buffer.putInt(gid ?: 0)
	}
	if (permissions != null) {
		buffer.putInt(permissions)
	}
	if (hasTimes != 0) {
		buffer.putInt(accessTime ?: 0)
		buffer.putInt(modificationTime ?: 0)
	}
	return buffer.array()
}

/**
 * Executes s by calling ih.t0() once and discards the result; use closes the statement even if
 * that call throws.
 */
public fun runStatement(gh: SqlDatabase, s: String): Unit {
	gh.u0(s).use { ih ->
		ih.t0()
	}
}

public fun cubeRoot(f: Float): Float {
	// Bit-level initial guess refined by two Newton steps
	val estimate = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3L).toInt() + 709952852)
	// Each step is x − (x − f/x²)/3, Newton's update for x³ = f. Example with f = 8: from x = 2.1
	// the first step gives about 2.0047, and the second gives about 2.00001.
	val refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334f
	return refined - (refined - f / (refined * refined)) * 0.33333334f
}

/**
 * Keeps i when obj is null, provider.a() is 0, or the key at i already equals obj. Otherwise it
 * looks obj up with provider.d and falls back to i on -1. Example: i = 3 with the key now found at
 * 7 returns 7; a key that is not found returns 3.
 */
public fun indexOfKey(i: Int, provider: z44, obj: Any?): Int {
	if (obj == null || provider.a() == 0 || (i < provider.a() && obj == provider.getKey(i))) {
		return i
	}
	val index = provider.d(obj)
	return if (index != -1) index else i
}

/**
 * Matcher.find(i) resets the matcher and searches from index i, so any earlier matcher state does
 * not matter. An i outside 0..length throws IndexOutOfBoundsException. Returns null when nothing
 * matches.
 */
public fun findMatchFrom(matcher: Matcher, i: Int, charSequence: CharSequence): zo4? {
    if (!matcher.find(i)) {
        return null
    }
    return zo4(matcher, charSequence)
}

/**
 * Converts by enum name, so valueOf throws IllegalArgumentException when the name from profile.b()
 * has no uw0 constant.
 */
public fun mapPlaybackState(profile: ConnectionProfile): uw0 {
    return uw0.valueOf(profile.b().name)
}

/**
 * Returns the v74 stored in holder.a and creates it on first need without locks. A new scope is
 * published with compareAndSet(null, scope), and only the thread whose set succeeds calls a30.H
 * with it.
 */
public fun getOrCreateScope(owner: ar0): v74 {
	val lifecycle = owner.a
	val holder = lifecycle.a
	while (true) {
		val existing = holder.a.get() as v74?
		if (existing != null) {
			return existing
		}
		val job = dh7.a()
		val context = y30.N(job, km4.a.f)
		val scope = v74(lifecycle, context)
		val reference = holder.a
		// If another thread stored a scope first, the set fails and the inner loop ends because
		// the reference is no longer null. The outer loop then returns that scope, and the unused
		// one is dropped.
		do {
			if (reference.compareAndSet(null, scope)) {
				a30.H(scope, km4.a.f, null, jz3(scope, null, 2.toByte()), 2)
				return scope
			}
		} while (reference.get() == null)
	}
}

public fun getLineForOffsetAdjusted(layout: Layout, offset: Int, upstream: Boolean): Int {
	if (offset <= 0) {
		return 0
	}
	if (offset >= layout.text.length) {
		return layout.lineCount - 1
	}
	val line = layout.getLineForOffset(offset)
	val lineStart = layout.getLineStart(line)
	val lineEnd = layout.getLineEnd(line)
	if (lineStart == offset || lineEnd == offset) {
		if (lineStart == offset) {
			if (upstream) {
				return line - 1
			}
		} else if (!upstream) {
			return line + 1
		}
	}
	return line
}

/**
 * Packs profile.i1, profile.h1 and profile.j1 into SessionOptions in that order.
 */
public fun sessionOptions(profile: ConnectionProfile): SessionOptions {
	return SessionOptions(profile.i1, profile.h1, profile.j1)
}

/**
 * Rounds the scaled difference with Math.round, so halves round up. Examples: (0.25, 0, 10) gives
 * 3 from 2.5, and (0.25, 10, 0) gives 8 from 10 − 2.
 */
public fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
	return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Returns an empty list without running anything when source.c is null. Otherwise it runs the
 * command, and only a result whose a is 0 is turned into a list by ap5.q. A nonzero a, any
 * exception, or a result that is not an li2 all give an empty list.
 */
public suspend fun resolveRemoteName(source: ns6, runCommand: suspend (String) -> Any?): List<*> {
	val command = source.c ?: return emptyList<Any>()
	try {
		val result = runCommand(command) as li2
		if (result.a == 0) {
			return ap5.q(source, result.b)
		}
	} catch (e: Exception) {
	}
	return emptyList<Any>()
}
