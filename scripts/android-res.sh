#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (and target/aar-test), puts their classes on the
# class path, and compiles the app's and the AARs' resources with Debian's aapt into R (final ids)
# and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
res_args=() pkgs=()
unpack() { # $1 aar, $2 classes dir
  local name d
  name=$(basename "$1" .aar); d=$T/aar-x/$name
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$1" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for a in $T/aar/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar-x/$(basename "$a" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for a in $T/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
pkgs+=(com.jalravex.common)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/driver.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/driver.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galritor.driver
PROPS
