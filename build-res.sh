#!/bin/bash
# Unpacks each AAR's classes into target/classes, gathers their res folders, links all resources with aapt,
# and builds the two empty native libraries xLog's static block loads.
set -e
T=target
rm -rf $T/aar-res; mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/native
S=(-S src/main/res); PK=(cn.talmevo.common)
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar-res/$n; mkdir -p $d
  unzip -qo $a classes.jar AndroidManifest.xml 'res/*' -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*'
  case $n in support-*|design-*|viewpager-28*|recyclerview-v7*|customview-28*|coordinatorlayout-28*) rm -rf $d/res;; esac
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    # aapt reads AAR values written for aapt2: <id> tags and re-declared android: attrs
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    S+=(-S $d/res)
    p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); PK+=($p)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $(IFS=:; echo "${PK[*]}") \
  -J $T/generated-sources/r -F $T/resources.ap_
echo > $T/native/empty.c
for l in marsxlog c++_shared; do gcc -shared -fPIC -o $T/native/lib$l.so $T/native/empty.c; done
