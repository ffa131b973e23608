#!/bin/bash
# Links the app's resources for the tests, each with the id that R.java gives it.
# $1: the android-all jar (the framework's resources); $2: androidx.test:monitor's AAR.
set -e
t=target
unzip -p "$2" classes.jar > $t/monitor.jar
awk '/ class /{t=$5} / int /{n=$4; if (t == "style") gsub("_", ".", n); print "app.emergent.instantserviceshubf939842c:" t "/" n " = " substr($6, 1, 10)}' \
  src/main/java/app/emergent/instantserviceshubf939842c/R.java > $t/ids.txt
# The images and icon fonts that the app bundles from npm packages, named by their path as R names them.
g=$t/npm/res; mkdir -p $g/drawable $g/raw
(cd $t/npm && for p in @expo/vector-icons@14.1.0 expo-router@5.1.0 @react-navigation/elements@2.5.2; do
  mkdir -p ${p%@*}; tar xzf $(npm pack -s $p) -C ${p%@*} --strip-components 1
done)
for n in arrow_down error file forward pkg sitemap unmatched; do
  cp $t/npm/expo-router/assets/$n.png $g/drawable/node_modules_exporouter_assets_$n.png
done
for n in back-icon back-icon-mask clear-icon close-icon search-icon; do for s in bottomtabs nativestack; do
  cp $t/npm/@react-navigation/elements/lib/module/assets/$n.png \
    $g/drawable/node_modules_reactnavigation_${s}_node_modules_reactnavigation_elements_lib_module_assets_${n//-/}.png
done; done
for f in $t/npm/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  n=$(basename $f); n=${n//-/}
  cp $f $g/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_${n,,}
done
aapt2 compile --dir src/main/res -o $t/res.zip
aapt2 compile --dir $g -o $t/npm.zip
aapt2 link -o $t/app.apk -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids $t/ids.txt $t/res.zip $t/npm.zip
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=app.emergent.instantserviceshubf939842c\n' \
  "$PWD/$t/app.apk" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
