#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that the build resolved (listed in
# <target>/aars.txt), puts their classes into <target>/classes, and links the app's resources
# with theirs through aapt into R sources and a resource package that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
here=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aars
mkdir -p "$unpacked" "$target/classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for aar in $(tr ':' ' ' < "$target/aars.txt"); do
    dir=$unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        # aapt 10 rejects the <id name="x"/> form that newer AARs write in values.
        if [ -d "$dir/res" ]; then
            { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g'
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

manifest=$here/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -I "$framework" -S "$here/src/main/res" "${res_args[@]}" -A "$here/src/main/assets" \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=wallpapers.scaryclowen.horrorimage.creepyphoto
EOF
