#!/bin/bash
# Unpacks the AARs given by the build onto the class path and makes R and the resource table with aapt.
set -e
t=target; rm -rf $t/aar $t/r; mkdir -p $t/aar $t/r $t/classes
res=(); pk=()
for a in "$@"; do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)" *\/>/<item type="id" name="\1"\/>/g'
  res+=(-S "$d/res"); pk+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pk[*]}")" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.ap_
javac -nowarn -d $t/classes $(find $t/r -name '*.java')
