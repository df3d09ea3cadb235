#!/usr/bin/env bash
# Makes R.java for every package with Debian's aapt (and com.valvador.ericsson.R2 as a copy of
# com.valvador.ericsson.R) from src/main/res, stubs/res and the unpacked AARs' res/ (build/prepare.sh unpacks them).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
pkgs=()
resdirs=()
for dir in $T/aars/*/; do
  dir=${dir%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
done
extra=$(printf '%s\n' com.valvador.ericsson com.valvador.ericsson.common com.library.android "${pkgs[@]}" | sort -u | paste -sd: -)
own=(-S src/main/res)
[ -d stubs/res ] && own+=(-S stubs/res)
[ -d src/main/assets ] && own+=(-A src/main/assets)
tmp=$T/r.tmp.$$
rm -rf $tmp; mkdir -p $tmp
aapt package -f -m -J $tmp -M src/main/AndroidManifest.xml \
  "${own[@]}" "${resdirs[@]}" --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F $tmp/resources.ap_
r=$tmp/com/valvador/ericsson
sed 's/public final class R {/public final class R2 {/' $r/R.java > $r/R2.java

mv $tmp/resources.ap_ $T/resources.ap_
mkdir -p $T/generated-sources
rm -rf $T/generated-sources/r.old
[ -d $T/generated-sources/r ] && mv $T/generated-sources/r $T/generated-sources/r.old
mv $tmp $T/generated-sources/r
rm -rf $T/generated-sources/r.old
