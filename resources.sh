#!/bin/sh
# Unpacks the AARs' classes; makes R and the binary resources.
set -e
cd target
for aar in aar/*.aar; do
    unzip -oq $aar classes.jar -d jar
    unzip -oq jar/classes.jar -d classes
done
unzip -oq aar/recyclerview-v7-25.3.1.aar 'res/*' -d recyclerview
mkdir -p r
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.recyclerview \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res -S recyclerview/res \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
javac -d classes $(find r -name R.java)
