#!/usr/bin/env bash
# Puts every unpacked AAR's classes on the class path (target/classes) and links all resources
# with Debian's aapt: R.java for the app's package, for each package the code imports R from and
# for each library's package, all with the same ids; target/resources.apk is what Robolectric reads.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
EXTRA=com.thingclips.sweeper:com.dravonix.hoslam.base:com.dravonix.amicrosweeper:com.thingclips.sdk.log:com.tuya.smart.androiddefaultpanelbase:com.tuya.smart.androidstandardpanel
RES=()
for f in $T/aar-files/*.aar; do
  aar=$T/aars/$(basename "$f" .aar)/
  if [ ! -f "$aar/.unpacked" ]; then
    rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$f" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    done
    # aapt 1 does not know the short form <id name="x"/>
    if [ -d "$aar/res" ]; then
      { grep -rl '<id name=' "$aar/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
    fi
    # aapt 1 wants forward references to ids in layouts as @+id
    if [ -d "$aar/res" ]; then
      find "$aar/res" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
    touch "$aar/.unpacked"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then RES+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$EXTRA"
ROOT=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/$T/resources.apk
android_custom_package=com.dravonix.hoslam
PROPS
