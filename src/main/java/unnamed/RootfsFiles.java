/*
 * Prepares an unpacked Linux root filesystem directory and reads tar pax metadata for it.
 * copyRecursive mirrors a tree without following symlinks or overwriting files that already exist.
 * prepareRootfs runs independent steps, each gated on the tree looking populated or on a target
 * directory existing, and each rewrites a file only when its current contents differ or cannot be
 * read. Failures in a step's writes are swallowed, so later steps still run. parsePaxHeaders turns
 * a pax header block into an ordered key/value map, and sanitizeUsername returns an empty string
 * for any name it rejects.
 */
package unnamed;

import android.system.Os;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import sh.haven.core.local.ProotManager;
import kotlin.Result.Failure;

public final class RootfsFiles {
	/**
	 * Symlinks are skipped, neither copied nor followed, so a link cannot pull in files from
	 * outside the source tree or cause endless recursion through a directory cycle.
	 */
	public static void copyRecursive(File source, File destination) {
		if (Files.isSymbolicLink(source.toPath())) {
			return;
		}
		if (source.isDirectory()) {
			File[] children;
			if (!destination.exists()) {
				destination.mkdirs();
			}
			// If mkdirs failed or the destination is an existing plain file, the directory is
			// silently skipped; listFiles returning null on an I/O error skips it too.
			if (destination.isDirectory() && (children = source.listFiles()) != null) {
				int n = children.length;
				int i = 0;
				while (i < n) {
					File file = children[i];
					File destination2 = new File(destination, file.getName());
					RootfsFiles.copyRecursive(file, destination2);
					++i;
				}
			}
		} else if (source.isFile() && !destination.exists()) {
			// Only a regular file with no existing destination is copied, so a rerun leaves files
			// already present untouched; parents are created first for a nested target.
			File parent = destination.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			FileIo.copyTo(source, destination, false, 4);
		}
	}

	public static void prepareRootfs(File rootfsDir) {
		// The machine-id step runs when etc is a directory or bin or usr exists, so an empty or
		// unrelated directory is left alone.
		if (new File(rootfsDir, "etc").isDirectory() || new File(rootfsDir, "bin").exists() || new File(rootfsDir, "usr").exists()) {
			try {
				File etcDir = new File(rootfsDir, "etc");
				etcDir.mkdirs();
				File machineId = new File(etcDir, "machine-id");
				String current;
				if (machineId.isFile()) {
					Object read;
					try {
						read = StringUtils.trim(FileIo.readText(machineId, Charsets.UTF_8)).toString();
					} catch (Throwable throwable) {
						read = new Failure(throwable);
					}
					// A failed read yields an empty string, which fails the length check below and
					// forces a new id.
					current = (String) (read instanceof Failure ? "" : read);
				} else {
					current = "";
				}
				// a machine-id must be exactly 32 hex digits, anything else is regenerated
				boolean valid = current.length() == 32;
				for (int i = 0; valid && i < current.length(); ++i) {
					char ch = current.charAt(i);
					// Accepted characters are '0'..'9' (':' follows '9'), 'a'..'f' and 'A'..'F';
					// any other character clears valid, which also ends the loop.
					if (('0' > ch || ch >= ':') && ('a' > ch || ch >= 'g') && ('A' > ch || ch >= 'G')) {
						valid = false;
					}
				}
				if (!valid) {
					String uuid = UUID.randomUUID().toString();
					// A random UUID string is 36 characters with four hyphens; dropping them
					// leaves 32 lowercase hex digits, which pass the check above on the next run.
					String id = HexParser.replace(uuid, "-", "").toLowerCase(Locale.ROOT);
					// Restores owner write permission in case the existing file is read-only, so
					// the overwrite can succeed.
					machineId.setWritable(true, true);
					FileIo.writeText(machineId, id + "\n");
				}
			} catch (Throwable throwable) {}
		}
		// This step and the next require bin or usr, so a tree with only etc gets a machine-id but
		// no shell hooks.
		if (new File(rootfsDir, "bin").exists() || new File(rootfsDir, "usr").exists()) {
			try {
				File profileDir = new File(rootfsDir, "etc/profile.d");
				profileDir.mkdirs();
				File userEnvFile = new File(profileDir, "haven-sandbox.sh");
				StringBuilder sb = new StringBuilder();
				sb.append("# Haven PRoot sandbox environment hook (#718, #780, #827).");
				sb.append('\n');
				for (String kv : ProotManager.PROOT_SANDBOX_ENV) {
					String name = StringUtils.substringBefore(kv, '=');
					// For an entry FOO=bar this writes export FOO="${FOO:-bar}", so a value
					// already set in the environment wins over the built-in default.
					sb.append("export " + name + "=\"${" + name + ":-" + StringUtils.substringAfter(kv, '=', kv) + "}\"");
					sb.append('\n');
				}
				String desired = sb.toString();
				if (userEnvFile.exists()) {
					Object existing;
					try {
						existing = FileIo.readText(userEnvFile, Charsets.UTF_8);
					} catch (Throwable throwable) {
						existing = new Failure(throwable);
					}
					// An unreadable file compares as null, which never equals the desired text, so
					// it is rewritten; matching content is left as is, avoiding needless writes.
					if (!Objects2.areEqual(existing instanceof Failure ? null : existing, desired)) {
						FileIo.writeText(userEnvFile, desired);
					}
				} else {
					FileIo.writeText(userEnvFile, desired);
				}
			} catch (Throwable throwable) {}
		}
		if (new File(rootfsDir, "bin").exists() || new File(rootfsDir, "usr").exists()) {
			try {
				// The wrapper exits with an error when the proxy address file is missing or empty;
				// otherwise it exports the proxy variables with the socks5h scheme, so clients
				// resolve host names through the proxy, and execs its arguments.
				String wrapperScript = "#!/bin/sh\n# Run a command routed through the active Haven tunnel's localhost SOCKS5\n# proxy (#792). Inside a local QEMU VM (SLIRP), use 10.0.2.2:<port>.\nif [ ! -s /tmp/.haven_tunnel_socks5 ]; then\n    echo \"with-tunnel: no active Haven tunnel SOCKS5 proxy (/tmp/.haven_tunnel_socks5 not found).\" >&2\n    echo \"Connect a tunnel in Haven (Settings -> Tunnels) first.\" >&2\n    exit 1\nfi\n_socks=\"$(cat /tmp/.haven_tunnel_socks5)\"\nexport HAVEN_TUNNEL_SOCKS5=\"$_socks\"\nexport ALL_PROXY=\"socks5h://$_socks\"\nexport all_proxy=\"socks5h://$_socks\"\nexport HTTP_PROXY=\"socks5h://$_socks\"\nexport http_proxy=\"socks5h://$_socks\"\nexport HTTPS_PROXY=\"socks5h://$_socks\"\nexport https_proxy=\"socks5h://$_socks\"\nexec \"$@\"\n";
				// Sourced by login shells: the address variable is set only when routing mode is
				// unset or follow_tunnel and the address file is non-empty, and the proxy
				// variables only when the auto-proxy marker file also exists.
				String tunnelHook = "# Haven tunnel environment hook for local PRoot Linux (#792, #835).\nif [ \"${HAVEN_PROOT_ROUTING_MODE:-follow_tunnel}\" = \"follow_tunnel\" ] && [ -s /tmp/.haven_tunnel_socks5 ]; then\n    export HAVEN_TUNNEL_SOCKS5=\"$(cat /tmp/.haven_tunnel_socks5 2>/dev/null)\"\n    if [ -f /tmp/.haven_tunnel_auto_proxy ]; then\n        export ALL_PROXY=\"socks5h://$HAVEN_TUNNEL_SOCKS5\"\n        export all_proxy=\"socks5h://$HAVEN_TUNNEL_SOCKS5\"\n        export HTTP_PROXY=\"socks5h://$HAVEN_TUNNEL_SOCKS5\"\n        export http_proxy=\"socks5h://$HAVEN_TUNNEL_SOCKS5\"\n        export HTTPS_PROXY=\"socks5h://$HAVEN_TUNNEL_SOCKS5\"\n        export https_proxy=\"socks5h://$HAVEN_TUNNEL_SOCKS5\"\n    fi\nfi\n";
				File binDir = new File(rootfsDir, "usr/local/bin");
				binDir.mkdirs();
				File wrapper = new File(binDir, "with-tunnel");
				boolean upToDate = false;
				if (wrapper.exists()) {
					Object existing;
					try {
						existing = FileIo.readText(wrapper, Charsets.UTF_8);
					} catch (Throwable throwable) {
						existing = new Failure(throwable);
					}
					upToDate = Objects2.areEqual(existing instanceof Failure ? null : existing, wrapperScript);
				}
				if (!upToDate) {
					FileIo.writeText(wrapper, wrapperScript);
					try {
						// 493 is octal 0755 (owner rwx, group and others r-x); if chmod throws,
						// setExecutable with ownerOnly false is the fallback.
						Os.chmod(wrapper.getAbsolutePath(), 493);
					} catch (Throwable throwable) {
						wrapper.setExecutable(true, false);
					}
				}
				File profileDir = new File(rootfsDir, "etc/profile.d");
				profileDir.mkdirs();
				File tunnelEnvFile = new File(profileDir, "haven-tunnel.sh");
				if (tunnelEnvFile.exists()) {
					Object existing;
					try {
						existing = FileIo.readText(tunnelEnvFile, Charsets.UTF_8);
					} catch (Throwable throwable) {
						existing = new Failure(throwable);
					}
					if (!Objects2.areEqual(existing instanceof Failure ? null : existing, tunnelHook)) {
						FileIo.writeText(tunnelEnvFile, tunnelHook);
					}
				} else {
					FileIo.writeText(tunnelEnvFile, tunnelHook);
				}
			} catch (Throwable throwable) {}
		}
		// This step depends only on the apt configuration directory existing, not on the bin/usr
		// check.
		File aptConfDir = new File(rootfsDir, "etc/apt/apt.conf.d");
		if (aptConfDir.isDirectory()) {
			File noSandbox = new File(aptConfDir, "99haven-nosandbox");
			if (noSandbox.exists()) {
				Object existing;
				try {
					existing = FileIo.readText(noSandbox, Charsets.UTF_8);
				} catch (Throwable throwable) {
					existing = new Failure(throwable);
				}
				if (Objects2.areEqual(existing instanceof Failure ? null : existing, "APT::Sandbox::User \"root\";\n")) {
					// The content already matches, so the method returns; this is the last step,
					// so nothing else is skipped.
					return;
				}
			}
			try {
				noSandbox.setWritable(true, true);
				FileIo.writeText(noSandbox, "APT::Sandbox::User \"root\";\n");
			} catch (Throwable throwable) {}
		}
	}

	// Parses pax extended header records of the form "<len> <key>=<value>\n".
	public static LinkedHashMap<String, String> parsePaxHeaders(byte[] data) {
		int keyStart;
		int lineEnd;
		String value;
		Charset charset;
		int eqPos;
		LinkedHashMap<String, String> attrs = new LinkedHashMap<String, String>();
		int pos = 0;
		// Parsing stops at the end of data or at a NUL byte, which pads the rest of the block.
		while (pos < data.length && data[pos] != 0) {
			int spacePos = pos;
			// 32 is the space that separates the decimal length from key=value.
			while (spacePos < data.length && data[spacePos] != 32) {
				++spacePos;
			}
			// Without a space there is no further complete record, and the map built so far is
			// returned.
			if (spacePos >= data.length) break;
			String lenStr = new String(data, pos, spacePos - pos, Charsets.US_ASCII);
			Integer recordLen = HexParser.toIntOrNull(StringUtils.trim(lenStr).toString());
			// The declared length covers the whole record, digits and newline included: for "12
			// path=abc\n" it is 2+1+4+1+3+1 = 12. A length that is missing, does not reach past
			// the space, or runs past the end of data is not trusted, and the parser resyncs at
			// the next newline (10).
			if (!(recordLen != null && recordLen.intValue() > spacePos - pos + 1 && recordLen.intValue() <= data.length - pos)) {
				lineEnd = spacePos + 1;
				while (lineEnd < data.length && data[lineEnd] != 10) {
					++lineEnd;
				}
				pos = lineEnd < data.length ? lineEnd + 1 : data.length;
			} else {
				pos += recordLen.intValue();
			}
			lineEnd = pos;
			// keyStart is the byte after the space; a trailing newline is excluded from the value.
			if (pos > (keyStart = spacePos + 1) && data[pos - 1] == 10) {
				lineEnd = pos - 1;
			}
			// 61 is '='; the key ends at the first equals sign, so a value may itself contain '='.
			for (eqPos = keyStart; eqPos < lineEnd && data[eqPos] != 61; ++eqPos) {
			}
			// A record with an empty key or no '=' is skipped; pos has already advanced, so the
			// loop still makes progress.
			if (eqPos <= keyStart || eqPos >= lineEnd) continue;
			String key = new String(data, keyStart, eqPos - keyStart, Charsets.UTF_8);
			// Extended-attribute values can be raw binary, so ISO-8859-1 maps each byte to exactly
			// one char and converts back to the same bytes; other values are decoded as UTF-8.
			if (HexParser.startsWith(key, "SCHILY.xattr.", false) || HexParser.startsWith(key, "RHT.security.", false)) {
				charset = Charsets.ISO_8859_1;
				value = new String(data, eqPos + 1, lineEnd - (eqPos + 1), charset);
			} else {
				charset = Charsets.UTF_8;
				value = new String(data, eqPos + 1, lineEnd - (eqPos + 1), charset);
			}
			// A repeated key overwrites the earlier value but keeps its first position in the
			// ordered map.
			attrs.put(key, value);
		}
		return attrs;
	}

	public static String sanitizeUsername(String raw) {
		String username = HashCombiner.normalize(raw, raw).toLowerCase(Locale.ROOT);
		// Lowercasing comes first, so "Root" is rejected like "root"; an empty result or one not
		// matching the guest username pattern is also rejected, and the empty string is the only
		// rejection signal.
		if (username.length() == 0 || username.equals("root") || !ProotManager.GUEST_USERNAME_REGEX.matches(username)) {
			return "";
		}
		return username;
	}
}
