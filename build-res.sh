#!/bin/bash
# Unpacks the AARs that copy-dependencies put in target/aar (classes into target/classes) and runs
# Debian's aapt over the app's and the AARs' resources: R into target/generated-sources/r, and the
# resource apk and manifest Robolectric reads through test_config.properties.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools $T/aar-x
resargs=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    done
    for f in "$dir"/res/values*/*.xml; do
      [ -f "$f" ] && sed -i -E -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$f"
    done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # the old support library is taken for its classes only: its res clashes with androidx's
  case "$name" in support-*|customview-28*|viewpager-28*|recyclerview-v7-*|coordinatorlayout-28*|design-*) continue;; esac
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.miritra.jimeihui | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.miritra.jimeihui
PROPS
