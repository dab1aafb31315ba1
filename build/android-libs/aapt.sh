#!/bin/bash
# Does for the Maven build what the Android build tools do: unpacks each AAR library, puts its
# classes on the class path (OUT_DIR/classes), and links the app's resources with the libraries'
# with Debian's aapt: R.java for the app's packages and for each library package that reads its own
# R, and the resource APK that Robolectric loads (named in com/android/tools/test_config.properties).
# Robolectric's own AARs (OUT_DIR/test-aar) are unpacked beside them for the test class path.
# Usage: aapt.sh APP_DIR AAR_DIR OUT_DIR FRAMEWORK_RES_APK
set -euo pipefail
app=$1 aars=$2 out=$3 framework=$4
unpack() { # AAR_FILE: into a folder of its own name
    rm -rf "${1%.aar}" && python3 -m zipfile -e "$1" "${1%.aar}"
}
for aar in "$out"/test-aar/*.aar; do unpack "$aar"; done
res=(-S "$app/src/main/res")
packages=com.bralera.tyfeature
for aar in "$aars"/*.aar; do
    unpack "$aar"
    dir=${aar%.aar}
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && python3 -m zipfile -e "$jar" "$out/classes"
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        # aapt (unlike aapt2) refuses a format given again to a framework attribute.
        sed -i -E 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' "$dir"/res/values*/*.xml 2>/dev/null || true
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
grep -rlZ -a "android/support/v4" "$out/classes/com/alibaba" | xargs -0 python3 "$app/build/jetify.py"
rm -rf "$out/classes/META-INF/MANIFEST.MF" "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/src/main/AndroidManifest.xml" \
    "${res[@]}" -A "$app/src/main/assets" -I "$framework" -J "$out/generated-sources/r" \
    --extra-packages "$packages" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_assets=$app/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.bralera.gov
PROPS
