#!/bin/bash
# Links the app's resources for the tests, each with the id that R.java gives it.
# $1: the android-all jar (the framework's resources); $2: androidx.test:monitor's AAR.
set -e
t=target
unzip -po "$2" classes.jar > $t/monitor.jar
awk '/ class /{t=$5} / int /{n=$4; if (t == "style") gsub("_", ".", n); print "app.emergent.instantserviceshubf939842c:" t "/" n " = " substr($6, 1, 10)}' \
  src/main/java/app/emergent/instantserviceshubf939842c/R.java > $t/ids.txt
aapt2 compile --dir src/main/res -o $t/res.zip
aapt2 link -o $t/app.apk -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids $t/ids.txt $t/res.zip
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=app.emergent.instantserviceshubf939842c\n' \
  "$PWD/$t/app.apk" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
