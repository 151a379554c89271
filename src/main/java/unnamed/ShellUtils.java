/*
 * Builds shell startup text and environment arrays for launching a local shell. buildMkshrc
 * assembles an rc script, quoting a custom prompt with shellQuote, and mergeEnvironment folds
 * override variables into a NAME=VALUE array.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ShellUtils {
    public static final List SEARCH_PATHS = CollectionsKt.listOf(new String[]{"/system/bin", "/system/xbin", "/sbin", "/su/bin", "/debug_ramdisk", "/vendor/bin"});

    public static final String buildMkshrc(String customPs1, boolean buildPrompt) {
        StringBuilder sb = new StringBuilder("[ -r /system/etc/mkshrc ] && . /system/etc/mkshrc\nif [ -n \"${KSH_VERSION:-}\" ]; then\n  bind '^L=clear-screen' 2>/dev/null || true\nfi\n");
        // An empty custom prompt counts as none, so the built prompt or no prompt applies.
        if (customPs1 == null || customPs1.length() <= 0) {
            customPs1 = null;
        }
        if (customPs1 != null) {
            // Quoting keeps the text literal; for example it's becomes PS1='it'\''s'.
            sb.append("PS1=".concat(shellQuote(customPs1)));
            sb.append("\nexport PS1\n");
        } else if (buildPrompt) {
            // Only under mksh: shows a yellow [code] when the last exit status is nonzero,
            // user@host in red for uid 0 and green otherwise, then the directory in blue. Starting
            // PS1 with \001 and a carriage return makes mksh treat \001 as the marker around
            // non-printing escapes; backslashed dollars defer expansion to prompt time.
            sb.append("if [ -n \"${KSH_VERSION:-}\" ]; then\n  : \"${HOSTNAME:=$(getprop ro.product.device 2>/dev/null)}\"\n  : \"${HOSTNAME:=android}\"\n  : \"${USER:=$(id -un 2>/dev/null || echo shell)}\"\n  _hc_soh=$(printf '\\001')\n  _hc_cr=$(printf '\\r')\n  _hc_esc=$(printf '\\033')\n  _haven_precmd() {\n    _he=$?\n    if [ \"$_he\" -ne 0 ]; then\n      printf '%s' \"${_hc_soh}${_hc_esc}[1;33m${_hc_soh}[${_he}] ${_hc_soh}${_hc_esc}[0m${_hc_soh}\"\n    fi\n  }\n  _hc_uid=\"${USER_ID:-$(id -u 2>/dev/null || echo 1)}\"\n  if [ \"$_hc_uid\" -eq 0 ] 2>/dev/null; then\n    PS1=\"${_hc_soh}${_hc_cr}\\$(_haven_precmd)${_hc_soh}${_hc_esc}[1;31m${_hc_soh}\\$USER@\\$HOSTNAME${_hc_soh}${_hc_esc}[0m${_hc_soh}:${_hc_soh}${_hc_esc}[1;34m${_hc_soh}\\${PWD:-?}${_hc_soh}${_hc_esc}[0m${_hc_soh} # \"\n  else\n    PS1=\"${_hc_soh}${_hc_cr}\\$(_haven_precmd)${_hc_soh}${_hc_esc}[1;32m${_hc_soh}\\$USER@\\$HOSTNAME${_hc_soh}${_hc_esc}[0m${_hc_soh}:${_hc_soh}${_hc_esc}[1;34m${_hc_soh}\\${PWD:-?}${_hc_soh}${_hc_esc}[0m${_hc_soh} \\$ \"\n  fi\n  unset _hc_uid\n  export HOSTNAME USER PS1\nfi\n");
        }
        // Sourced last so the user's own file can override everything set above.
        sb.append("[ -n \"${HOME:-}\" ] && [ -r \"$HOME/.mkshrc\" ] && . \"$HOME/.mkshrc\"\n");
        return sb.toString();
    }

    public static final String[] mergeEnvironment(String[] base, Map overrides) {
        base.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap(base.length + overrides.size());
        for (String str : base) {
            // The first '=' splits name from value, so a value may contain '='; an entry without
            // '=' becomes a name with an empty value.
            int separator = StringUtils.indexOf('=', 0, 6, str);
            if (separator < 0) {
                linkedHashMap.put(str, "");
            } else {
                String name = str.substring(0, separator);
                String value = str.substring(separator + 1);
                linkedHashMap.put(name, value);
            }
        }
        // Overrides replace a same-named value in its first position and new names go at the end;
        // base [A=1, B] with overrides {A=2, C=3} gives [A=2, B=, C=3].
        for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
            linkedHashMap.put((String) entry.getKey(), (String) entry.getValue());
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList.add(((String) entry2.getKey()) + "=" + ((String) entry2.getValue()));
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public static final String shellQuote(String s) {
        return "'" + HexParser.replace(s, "'", "'\\''") + "'";
    }
}
