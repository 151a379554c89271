#!/bin/sh
# Resources of the build (run by the pom in generate-sources; $1 = build directory, $2 = project dir).
# Links the app's res with the res of every AAR under $1/aar (Debian's aapt2, --auto-add-overlay), and
# makes: $1/resources.ap_ (the merged binary resources Robolectric loads), unnamed.R over the merged
# table, one R per AAR package that has an R.txt (its own symbols, the merged ids), and the
# test_config.properties through which Robolectric finds the merged manifest and resources; src/main/assets is
# packed into resources.ap_ (Robolectric reads the app's assets from it).
set -eu
B=$1; P=$2; W=$B/res-build; J=$B/generated-sources/r
rm -rf "$W" "$J"; mkdir -p "$W/lib" "$W/shim/res/values" "$J" "$B/test-classes/com/android/tools"
# Debian's framework-res is API 29; core declares android:attr/lStar (API 31): a one-attr "android"
# package gives it its framework id (android.R.attr.lStar of the android-all jar).
printf '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>\n' > "$W/shim/res/values/attrs.xml"
printf '<manifest package="android"/>\n' > "$W/shim/AndroidManifest.xml"
aapt2 compile --dir "$W/shim/res" -o "$W/shim.zip"
aapt2 link -o "$W/shim.apk" --manifest "$W/shim/AndroidManifest.xml" "$W/shim.zip"
LIBS=""; PKGS=""
for a in "$B"/aar/*.aar; do
  d=${a%.aar}; n=$(basename "$d")
  unzip -oq "$a" 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt2 2.19 knows no <macro> (material 1.12): such an AAR's resources stay out, named here.
    if aapt2 compile --dir "$d/res" -o "$W/lib/$n.zip" 2>"$W/$n.err"; then rm -f "$W/$n.err"; LIBS="$LIBS -R $W/lib/$n.zip"
    else echo "android-res: resources of $n left out: $(head -1 "$W/$n.err")" >&2; continue; fi
  fi
  if [ -s "$d/R.txt" ]; then PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"):$d/R.txt"; fi
done
aapt2 compile --dir "$P/src/main/res" -o "$W/app.zip"
aapt2 link -o "$B/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk -I "$W/shim.apk" \
  --manifest "$P/src/main/AndroidManifest.xml" -A "$P/src/main/assets" $LIBS "$W/app.zip" --auto-add-overlay \
  --java "$J" --custom-package unnamed --output-text-symbols "$W/R.txt"
for e in $PKGS; do
  pkg=${e%%:*}; out=$J/$(echo "$pkg" | tr . /); mkdir -p "$out"
  awk -v pkg="$pkg" 'FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; ty[k] = $1; next }
    { k = $2 " " $3; if ((k in val) && !(k in seen)) { seen[k] = 1; if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    public static final " ty[k] " " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}" }' "$W/R.txt" "${e#*:}" > "$out/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=unnamed\n' \
  "$P/src/main/AndroidManifest.xml" "$B/resources.ap_" > "$B/test-classes/com/android/tools/test_config.properties"
