#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked .aar classes into target/classes,
# compiles the app's and the libraries' resources with Debian's aapt into R.java and one resource
# package, and tells Robolectric where that package and the manifest are.
set -euo pipefail
out=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/res-fixed"
args=(-S "$base/src/main/res")
packages=()
for file in "$out"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar="$out/aar/$name/"
  [ -f "$aar/AndroidManifest.xml" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  fixed="$out/res-fixed/$name"
  if [ ! -d "$fixed" ]; then
    cp -r "$aar/res" "$fixed"
    # aapt 1 refuses a format on a framework attr inside a declare-styleable, and forward @id/
    # references in layouts.
    find "$fixed" -path '*values*' -name '*.xml' -exec \
      sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$fixed" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  args+=(-S "$fixed")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" "${args[@]}"
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.example.raccoon.dialogwidget
PROPS
