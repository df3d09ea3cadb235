#!/usr/bin/env bash
# Compiles every source (all of src/main/java, ignoring build/excluded.txt, plus stubs/ and the generated R)
# into a scratch folder and writes javac's messages to the given log (default target/javac-all.log).
# Needs one `mvn -q generate-sources` first (for R and the unpacked AAR classes) and target/cp.txt.
set -uo pipefail
cd "$(dirname "$0")/.."
log=${1:-target/javac-all.log}
out=$(mktemp -d /tmp/javac-all.XXXXXX)
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
{ find src/main/java stubs/src/main/java stubs/server/src/main/java target/generated-sources/r -name '*.java' 2>/dev/null; } > "$out/sources.txt"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/sources.txt" > "$log" 2>&1
rc=$?
rm -rf "$out"
echo "javac exit $rc; files with errors: $(grep -oE '^(src|stubs)/\S+\.java' "$log" | sort -u | wc -l); errors: $(grep -cE '^(src|stubs)/\S+\.java:[0-9]+: error' "$log")"
