#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt (the build runs it in generate-sources): unpacks
# each aar that Maven copied to target/aars (its classes into target/classes), then writes R.java
# for the app and for every aar that has resources, and the binary resource apk Robolectric loads.
set -euo pipefail
t=target
mkdir -p $t/generated-sources/r $t/classes
res=(-S src/main/res)
extra=()
for aar in $t/aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J $t/generated-sources/r -F $t/resources.apk
