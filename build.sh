#!/bin/sh
set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main
T=target/aar
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$T -Dmdep.stripVersion=true
S="-S src/main/res -S $C/res"
for a in $T/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  E="$E:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
find $T -name 'values*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/' -e '/<attr name="android:lStar"/d'
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/r \
  --custom-package com.getcapacitor.android --extra-packages ${E#:}
mvn test "$@"
