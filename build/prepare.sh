#!/usr/bin/env bash
# Build step run by Maven in the initialize phase (after the AARs are unpacked into target/aar):
#  1. copies the part of src/main/java named in build/sources.txt into target/src-main, the tree that is compiled;
#  2. runs Debian's aapt over src/main/res and every AAR's res/, making R.java for the app's packages and each
#     AAR's package, and the resource APK that Robolectric reads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/src-main" "$T/generated-sources/r"
mkdir -p "$T/src-main" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. sources: one path (folder or file) under src/main/java a line; "!pattern" leaves out the paths it matches
#    (a bash pattern: * also matches /); "#" starts a comment
inc=(); exc=()
while read -r line; do
  line="${line%%#*}"; line="$(echo "$line" | xargs)"; [ -z "$line" ] && continue
  if [[ "$line" == !* ]]; then exc+=("${line#!}"); else inc+=("$line"); fi
done < build/sources.txt
( cd src/main/java && for p in "${inc[@]}"; do find "$p" -type f \( -name '*.kt' -o -name '*.java' \); done ) | sort -u |
while read -r f; do
  skip=0; for e in "${exc[@]}"; do [[ "$f" == $e || "$f" == $e/* ]] && skip=1; done
  [ $skip = 1 ] && continue
  mkdir -p "$T/src-main/$(dirname "$f")"; cp "src/main/java/$f" "$T/src-main/$f"
done

# 2. resources
res=(-S src/main/res); pkgs=(vn.pelrevex.common vn.pelrevex.feature.account vn.pelrevex.feature.auth
  vn.pelrevex.feature.camera vn.pelrevex.feature.device vn.pelrevex.feature.map vn.pelrevex.feature.notification
  vn.pelrevex.feature.share)
for d in "$T"/aar/*/; do
  # aapt v1 reads only <item type="id">, gives no format to android: attributes, and needs @+id on forward references
  if [ -d "$d/res" ]; then
    # resources for API levels above the framework aapt links against (29) are dropped; so is android:lStar (API 31)
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$d/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g; /<item name="android:lStar">/d; /<attr name="android:lStar"\/>/d; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s:' "${pkgs[@]}"); extra=${extra%:}
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_" --min-sdk-version 24 --target-sdk-version 34
python3 build/lstar.py "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=vn.pelrevex.android
PROPS
