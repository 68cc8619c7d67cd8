#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes),
# and runs aapt over the app's resources and theirs: R classes and target/resources.ap_.
# Usage: build/aars.sh AAR_DIR TARGET_DIR
set -euo pipefail
aar_dir=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r"
res_args=(); packages=()
for aar in "$aar_dir"/*.aar; do
  name=$(basename "$aar" .aar); out="$target/aars/$name"
  if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
    rm -rf "$out"; unzip -q -o "$aar" -d "$out"
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
