#!/usr/bin/env bash
# Run by the build (pom.xml, antrun) in target/aar: unpacks each AAR's res/ so that aapt compiles it with
# the app's and writes the AAR's R class (classes.jar holds none). Debian's aapt reads no <id> tags and no
# framework attributes newer than its framework-res, so those are rewritten or dropped. support-compat's
# resources clash with core's and stay out. Prints the aapt arguments.
set -e
args=""
pkgs="com.moloco.sdk:com.drabenex.xmediator.core"
for aar in *.aar; do
  n=${aar%.aar}
  case $n in support-compat-*) continue ;; esac
  rm -rf "$n/res"
  unzip -qo "$aar" 'res/*' -d "$n" 2>/dev/null || continue
  find "$n/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
    -e '/<attr name="android:lStar"/d' {} +
  args="$args -S $PWD/$n/res"
  pkgs="$pkgs:$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)"
done
echo "$args --extra-packages $pkgs"
