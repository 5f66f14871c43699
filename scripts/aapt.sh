#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR copied to $out/aar, put its classes in
# $out/classes, then link the app's and the libraries' resources with aapt in one run, which
# writes every R (final ids) and the resource apk that Robolectric loads.
set -e
out="$1"; framework="$2"; main=src/main
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'; fi
  fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay -M $main/AndroidManifest.xml -S $main/res "${res[@]}" -A $main/assets \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/box.apk" \
  --extra-packages com.hh.baselibrary:androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/box.apk
android_merged_manifest=$PWD/$main/AndroidManifest.xml
android_merged_assets=$PWD/$main/assets
android_custom_package=com.ji.box
PROPS
