#!/usr/bin/env bash
# Rewrites build/excluded.txt: the first-commit files that don't compile yet. Starts from every file
# and drops the failing ones until javac accepts the rest (a file may fail only because another is out).
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d /tmp/excl.XXXXXX)
(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | sort) > "$out/all"
: > "$out/excl"
for i in $(seq 1 15); do
  comm -23 "$out/all" "$out/excl" | sed 's|^|src/main/java/|' > "$out/src"
  find stubs/src/main/java stubs/server/src/main/java target/generated-sources/r -name '*.java' 2>/dev/null >> "$out/src"
  rm -rf "$out/cls"
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d "$out/cls" -cp "target/classes:$(cat target/cp.txt)" @"$out/src" > "$out/log" 2>&1 && break
  grep -oE '^src/main/java/\S+\.java' "$out/log" | sed 's|^src/main/java/||' | sort -u > "$out/new"
  if grep -qE '^(stubs|target)/' "$out/log"; then echo "errors outside src/main/java:"; grep -E '^(stubs|target)/' "$out/log" | head -20; fi
  [ -s "$out/new" ] || { echo "javac failed with no file named:"; tail -20 "$out/log"; break; }
  sort -u "$out/excl" "$out/new" -o "$out/excl"
  echo "pass $i: $(wc -l < "$out/excl") excluded"
done
{ echo "# First-commit files (under src/main/java) that don't compile yet; build/update-excluded.sh rewrites this list."; cat "$out/excl"; } > build/excluded.txt
echo "excluded: $(wc -l < "$out/excl") of $(wc -l < "$out/all")"
rm -rf "$out"
