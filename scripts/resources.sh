#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# runs Debian's aapt once over the app's and the AARs' resources: it writes the R classes and
# target/resources.ap_, which Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-unpacked"
res_args=()
packages=(com.rd.basic)
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-unpacked/$name"
    if [[ ! -d "$dir" || "$aar" -nt "$dir" ]]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [[ -f "$dir/classes.jar" ]] && unzip -qo "$dir/classes.jar" -d "$out/classes"
        for jar in "$dir"/libs/*.jar; do [[ -f "$jar" ]] && unzip -qo "$jar" -d "$out/classes" || true; done
        touch "$dir"
    fi
    if [[ -d "$dir/res" ]] && [[ -n "$(ls -A "$dir/res")" ]]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [[ -n "$pkg" ]] && packages+=("$pkg")
done
extra=$(printf '%s:' "${packages[@]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" \
    --extra-packages "${extra%:}" \
    -F "$out/resources.ap_"
