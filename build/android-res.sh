#!/usr/bin/env bash
# android-res.sh <basedir> <target>, run by the pom at generate-sources:
#  1. stages src/main/java less build/excluded.txt, and the stand-ins of stubs/java, into target/staged-src
#     (links; what the compilers read);
#  2. puts every AAR's classes into target/classes (test AARs: target/test-classes);
#  3. runs aapt v1 over the app's res (with a public.xml made from the id tables) and the AARs' res:
#     R.java for every package whose R the code reads, and target/android/app.ap_ for Robolectric.
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
A=$T/android; R=$T/generated-sources/r
rm -rf "$A" "$R" "$T/classes"; mkdir -p "$A" "$R" "$T/classes" "$T/test-classes/com/android/tools"
PKGS=$(python3 "$BASE/build/stage.py" sources "$BASE/src/main/java" "$T/staged-src" "$BASE/build/excluded.txt" "$BASE/stubs/java")
S_ARGS=(); RES_DIRS=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$A/aar/$scope/$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ]; then   # aapt v1 knows neither <id name=".."/> nor a format on an android: attr in a styleable
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      S_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res")
    fi
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  done
done
rm -rf "$T"/classes/META-INF/versions "$T"/test-classes/META-INF/versions "$T"/classes/module-info.class "$T"/test-classes/module-info.class
# the app's res, with public.xml pinning the numbers of the hand-kept id tables
mkdir -p "$A/res"; cp -r "$BASE/src/main/res/." "$A/res/"
python3 "$BASE/build/stage.py" public "$A/res" "$BASE/src/main/java" "$A/res" "${RES_DIRS[@]}"
# framework attrs newer than API 29 that AAR styleables name, at their android-all 35 ids
mkdir -p "$A/fw-extra/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/fw-extra/AndroidManifest.xml"
cat > "$A/fw-extra/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/> <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$A/fw-extra/AndroidManifest.xml" -S "$A/fw-extra/res" -F "$A/fw-extra.apk"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
PKGS=$(echo "$PKGS" | tr ':' '\n' | grep -v '^$' | grep -vx 'com.elmedor.pigeon' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$A/res" "${S_ARGS[@]}" \
  "${ASSETS[@]}" -I "$FW" -I "$A/fw-extra.apk" -J "$R" -F "$A/app.ap_" --output-text-symbols "$A" \
  --extra-packages "$PKGS" 2>&1 | { grep -v 'ResourceType W' || true; }
[ -f "$A/app.ap_" ] || { echo "aapt failed" >&2; exit 1; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$A/app.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.elmedor.pigeon
PROPS
echo "android-res.sh: $(ls "$T"/aar/main/*.aar | wc -l) main AARs, R.java for $(find "$R" -name R.java | wc -l) packages, $(find "$T/staged-src" -type l | wc -l) source files staged"
