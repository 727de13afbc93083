#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the aars, makes R with Debian's aapt,
# writes Robolectric's test config and compiles the native barcode library with gcc.
# Usage: build/android.sh <target dir> <java home>
set -euo pipefail
target=$1
java_home=$2
unpacked=$target/aars/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" \
  "$target/generated-sources/r" "$target/native"

res_args=()
packages=()
for aar in "$target"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$unpacked/$name" && mkdir -p "$unpacked/$name"
  unzip -q -o "$aar" -d "$unpacked/$name"
  [ -f "$unpacked/$name/classes.jar" ] && unzip -q -o "$unpacked/$name/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
  if [ -d "$unpacked/$name/res" ] && [ -n "$(ls -A "$unpacked/$name/res")" ]; then
    res_args+=(-S "$unpacked/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/$name/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  rm -rf "$unpacked/$name" && mkdir -p "$unpacked/$name"
  unzip -q -o "$aar" -d "$unpacked/$name"
  [ -f "$unpacked/$name/classes.jar" ] && unzip -q -o "$unpacked/$name/classes.jar" -d "$target/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/classes/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=target/classes/resources.ap_
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=prt.no.utility
PROPS

gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libprt_barcode.so" stubs/native/prt_barcode.c
