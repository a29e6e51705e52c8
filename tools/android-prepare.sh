#!/usr/bin/env bash
# Does the Android build's part that Maven has no plug-in for: unpacks the AARs that Maven copied to
# target/aar-files, puts their classes beside the app's (target/classes), makes R and the resources
# apk with Debian's aapt, and writes the test config through which Robolectric finds them.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aars" "$t/classes" "$t/aar-test-classes" "$t/generated-sources/r" "$t/android-test-config/com/android/tools"
res_args=()
packages=()
for aar in "$t"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aars/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$t/classes"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# Test-only AARs (Robolectric's androidx.test monitor) go on the test class path alone.
for aar in "$t"/aar-test-files/*.aar; do
    [ -f "$t/aar-files/$(basename "$aar")" ] && continue
    unzip -q -o "$aar" classes.jar -d "$t/aars/test-$(basename "$aar" .aar)"
    unzip -q -o "$t/aars/test-$(basename "$aar" .aar)/classes.jar" -d "$t/aar-test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework_res" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$extra"
base=$(pwd)
# aapt -A refuses the assets' Chinese file names, so they are added to the package one by one.
(cd src/main && find assets -type f -print0 | xargs -0 aapt add "$base/$t/resources.ap_" >/dev/null)
cat > "$t/android-test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.ralsanex.app
PROPS
