#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put the .aar files in target/aars/{main,test}.
#  1. puts every AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. links app res + every AAR's res with Debian's aapt against Debian's framework-res.apk
#     (API 29) -> target/resources.ap_ and R.java for com.oceana.bm + one R per AAR package;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}
AARS=$OUT/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: run tools/install-android-tools.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run tools/install-android-tools.sh" >&2; exit 1; }

mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"

unzip_classes() { # $1 = unpacked aar dir, $2 = destination classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}

explode() { # $1 = .aar file, $2 = directory to unpack it in
  rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"
  # resources qualified for API 30+ may name framework resources that API 29's framework-res lacks
  find "$2/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} + 2>/dev/null || true
  # aapt2-era syntax that aapt v1 rejects: <id name=".."/> and format= on android: attrs
  if compgen -G "$2/res/values*/*.xml" >/dev/null; then
    perl -pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                 s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
                 s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
                 s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g' "$2"/res/values*/*.xml
  fi
  # aapt v1 rejects forward references (@id/x before android:id="@+id/x" in the same file)
  if compgen -G "$2/res/*/*.xml" >/dev/null; then
    find "$2/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  fi
}
S_ARGS=(); PKGS=()
# main-scope AARs (copied by dependency:copy-dependencies): classes -> target/classes, res -> aapt
for aar in "$AARS"/main/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); d="$AARS/x/$n"; explode "$aar" "$d"
  unzip_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
# test-only AARs (androidx.test:monitor etc.): classes only, into target/test-classes
for aar in "$AARS"/test/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); [ -e "$AARS/main/$n.aar" ] && continue
  d="$AARS/x/$n"; explode "$aar" "$d"
  unzip_classes "$d" "$OUT/test-classes"
done

# merge the AARs' manifests into the app's (AGP's manifest-merger, run from a helper POM's class path)
MANIFESTS=$(for aar in "$AARS"/main/*.aar; do n=$(basename "$aar" .aar); echo "$AARS/x/$n/AndroidManifest.xml"; done | paste -sd: -)
if [ ! -s "$OUT/manifest-merger.cp" ]; then
  mvn -q -B -f "$BASE/tools/manifest-merger/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath \
      -Dmdep.outputFile="$OUT/manifest-merger.cp" >/dev/null
fi
MERGED="$OUT/merged-manifest/AndroidManifest.xml"; mkdir -p "$(dirname "$MERGED")"
java -cp "$(cat "$OUT/manifest-merger.cp")" com.android.manifmerger.Merger --log WARNING \
  --main "$BASE/src/main/AndroidManifest.xml" --libs "$MANIFESTS" \
  --placeholder applicationId=com.oceana.bm --out "$MERGED"

# the app reads a few of its ids through com.razorpay.R; Razorpay is a stand-in here (stubs/android)
PKGS+=(com.razorpay)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.oceana.bm' | paste -sd: -)
rm -f "$OUT/resources.ap_"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MERGED" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MERGED
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.oceana.bm
PROPS
echo "android-res: $(( ${#S_ARGS[@]} / 2 )) AAR res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra R packages"
