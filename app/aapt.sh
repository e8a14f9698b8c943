set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aapt; mkdir -p $T/aapt/res $T/generated-sources/r $T/test-classes/com/android/tools
# The manifest with the build's version ($1, the pom's): versionName as it is, versionCode its leading number.
V=${1:?version}; M=$T/aapt/AndroidManifest.xml
sed "0,/package=\"chat.stoat\"/s//& android:versionCode=\"${V%%[!0-9]*}\" android:versionName=\"$V\"/" ../src/main/AndroidManifest.xml > $M
S=""; P=":app.chat"
for a in ../libs/target/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aapt/res/$n; mkdir -p $d
  unzip -q -o $a 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d; s/ android:lStar="[^"]*"//g' {} +
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M $M -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/aapt/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/aapt/resources.ap_
android_merged_manifest=$(pwd)/$M
android_custom_package=chat.stoat
P
