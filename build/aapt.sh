#!/usr/bin/env bash
# Android's part of the Maven build (run by exec-maven-plugin in generate-sources): unpacks the
# AARs that maven-dependency-plugin copied, puts their classes on the main or test class path,
# links the app's and the AARs' resources with Debian's aapt into R classes and target/app.ap_,
# and tells Robolectric where those are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.selmenia.android.medoly.plugin.action.avcontrol
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA=androidx.activity:androidx.core:androidx.databinding.library:androidx.databinding.library.baseAdapters:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup:androidx.work

rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

res=()
for aar in "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -qo "$aar" -d "$dir"
  out="$T/test-classes"
  if [ -f "$T/aars/main/$name.aar" ]; then
    out="$T/classes"
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know the <id name="x"/> form of newer AARs
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
      res+=(-S "$dir/res")
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# framework-res (API 29) lacks android:attr/lStar, which androidx.core refers to: a stub declares it
mkdir -p "$T/lstar/res/values"
echo '<manifest package="android"/>' > "$T/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$T/lstar/res/values/public.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -I "$FRAMEWORK" -F "$T/lstar.apk" 2>/dev/null

# aapt warns at each use of the stub's attribute, which lies beyond framework-res's: left out
{ aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$FRAMEWORK" -I "$T/lstar.apk" --extra-packages "$EXTRA" -J "$T/generated-sources/aapt" -F "$T/app.ap_" \
    2>&1 1>&3 | { grep -vE 'is beyond type entryCount|entry count inconsistent' || true; } >&2; } 3>&1

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$PKG
PROPS
