#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources: puts the classes of the AARs on the class paths,
# generates R with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. classes.jar and libs/*.jar of every AAR, merged into one folder per scope.
for scope in main test; do
  out=$T/aar-classes/$scope
  [ -f $out/.done ] && continue
  rm -rf $out && mkdir -p $out
  for aar in $T/aars/$scope/*.aar; do
    tmp=$(mktemp -d)
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in $(find "$tmp" -name '*.jar'); do unzip -qo "$jar" -d $out -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done
    rm -rf "$tmp"
  done
  touch $out/.done
done

# 2. The libraries' res, rewritten for aapt 10, then R for the app and every library package.
if [ ! -f $T/app-res.apk ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $T/app-res.apk)" ]; then
  rm -rf $T/aar-res $T/r-src && mkdir -p $T/aar-res $T/r-src
  res_args=() packages=()
  for aar in $T/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d $T/aar-res/$name 2>/dev/null || true
    [ -d $T/aar-res/$name/res ] || continue
    find $T/aar-res/$name/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' -e 's#\s*android:lStar="[^"]*"##g' \
      -e 's#<attr name="android:lStar"[^>]*/>##g' -e 's#<item name="android:lStar">[^<]*</item>##g' {} +
    res_args+=(-S $T/aar-res/$name/res)
    packages+=($(sed -n -E 's/.*package="([^"]*)".*/\1/p' $T/aar-res/$name/AndroidManifest.xml | head -1))
  done
  extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_args[@]}" -I $FRAMEWORK -J $T/r-src --extra-packages "$extra" -F $T/app-res.apk
  mkdir -p $T/classes
  javac -nowarn --release 11 -d $T/classes $(find $T/r-src -name R.java)
fi

# 3. Robolectric's binary resources: the apk from aapt and the manifest.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app-res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evdatec.frequencysleep
EOF
