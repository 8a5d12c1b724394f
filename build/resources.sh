#!/bin/bash
# Unpacks the AAR libraries that Maven copied (one folder each), puts their classes on the class
# path and compiles the app's resources with Debian's aapt: R.java for the app and for every
# library package, and the resource APK (resources, manifest, assets) that Robolectric loads.
# Usage: resources.sh AAR_DIR CLASSES_DIR R_SOURCES_DIR RESOURCE_APK
set -euo pipefail
aars=$1 classes=$2 sources=$3 apk=$4
unpacked=$aars/unpacked
mkdir -p "$classes" "$sources" "$unpacked"
res=() packages=()
for aar in "$aars"/*/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$sources" -F "$apk" --extra-packages "$(IFS=:; echo "${packages[*]}")"
