#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files: their classes go to target/classes,
# their res/ and assets/ are compiled with the app's by Debian's aapt into R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
out=${1:-target}
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res_args=() assets_args=() packages=()
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" 2>/dev/null -x 'META-INF/*' '*/R.class' '*/R$*.class'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  [ -d "$dir/assets" ] && assets_args+=(-A "$dir/assets")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
