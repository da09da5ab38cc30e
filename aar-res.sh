#!/bin/sh
# Unpacks the AARs in target/aar; makes R for the app and the libraries that read their own.
set -e
cd target/aar
for a in *.aar; do unzip -qo $a classes.jar AndroidManifest.xml 'libs/*' 'res/*' -d ${a%.aar} 2>/dev/null || test $? = 11; done
cd ../..
S=; P=
for n in androidx.lifecycle.lifecycle-runtime androidx.lifecycle.lifecycle-viewmodel androidx.savedstate.savedstate androidx.activity.activity androidx.core.core com.github.bumptech.glide.glide io.github.youth5201314.banner androidx.appcompat.appcompat io.github.lucksiege.pictureselector; do
  r=target/res/$n; rm -rf $r; mkdir -p target/res; cp -r target/aar/$n/res $r
  sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' $r/values/*.xml
  S="$S -S $r"; P="$P:$(grep -o 'package="[^"]*' target/aar/$n/AndroidManifest.xml | cut -d'"' -f2)"
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages ${P#:} -F target/resources.ap_
