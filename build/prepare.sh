#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs, makes R with Debian's aapt,
# writes com.valvador.ericsson.R2, and links the first-commit sources less build/excluded.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/generated-sources/r
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    touch "$dir"
  fi
done
bash build/make-r.sh

# the first-commit sources that compile: all of src/main/java but build/excluded.txt
inc=$T/src-included
rm -rf $inc; mkdir -p $inc
(cd src/main/java && find . -name '*.java' | sed 's|^\./||') | sort > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' build/excluded.txt | sort > $T/excluded-sorted.txt || true
comm -23 $T/all-sources.txt $T/excluded-sorted.txt | while read -r f; do
  mkdir -p "$inc/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$inc/$f"
done
