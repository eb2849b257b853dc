#!/usr/bin/env bash
# Build step run by Maven (antrun): unzips each AAR that copy-dependencies put in AARS/<artifact>/,
# unpacks its classes.jar and libs/*.jar into CLASSES, then makes R.java (in R_SOURCES) for the app
# and every AAR package, and the resources apk RES_APK, with Debian's aapt.
# Usage: aar.sh AARS CLASSES R_SOURCES RES_APK
set -eu
aars=$1 classes=$2 rsrc=$3 apk=$4
mkdir -p "$classes" "$rsrc"
res=() packages=()
for aar in "$aars"/*/*.aar; do
    x=${aar%.aar}
    rm -rf "$x"
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
    done
    [ -d "$x/res" ] && res+=(-S "$x/res")
    packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$extra" -J "$rsrc" -F "$apk"
