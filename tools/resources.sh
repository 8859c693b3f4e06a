#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar (classes into target/classes, res/ for aapt), then packages src/main/res, src/main/assets and
# the AARs' res with Debian's aapt into target/resources.ap_ and generates the R classes, and writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
T=target
python3 tools/unshade.py "$T/kotlin-plugins/kotlin-parcelize-compiler-embeddable.jar" "$T/kotlin-plugins/kotlin-parcelize-compiler.jar"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res_dirs=()
packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
  # Kotlin finds the AARs' top-level functions (lifecycleScope, viewModelScope...) through their module files
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # this aapt rejects <id name="x"/> in values
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# packages whose R the app's code imports or lives in
for pkg in $(cat tools/r-packages.txt); do packages+=("$pkg"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
python3 tools/public_ids.py src/main/res $(printf '%s\n' "${res_dirs[@]}" | grep -v '^-S$')
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# the player vendor's native libraries: empty stand-ins (stubs/native/empty.c)
mkdir -p "$T/native"
for lib in gnustl_shared CommonSDK DPRTSPSDK DPExpressStream RtpOUdpStream; do
  gcc -shared -fPIC -o "$T/native/lib$lib.so" stubs/native/empty.c
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dalvotra.mobile.hicloud
PROPS
cp -r "$T/test-classes/com" "$T/classes/"
