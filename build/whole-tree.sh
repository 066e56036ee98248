#!/usr/bin/env bash
# Compiles the whole of src/main/java regardless of build/excluded-sources.txt and prints the
# error count: Kotlin's (kotlinc reads every .kt with the Java files beside it), then javac's for
# the Java files, against the classes of the listed build. The errors land in target/whole-tree/.
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/whole-tree
rm -rf "$out" && mkdir -p "$out"
# The list's first part (library copies that stay out for good) stays out here too.
sed '/^# Not compiling yet/,$d' build/excluded-sources.txt > "$out/library-copies.txt"
mvn -B compile -Dbuild.excludes="$PWD/$out/library-copies.txt" > "$out/kotlin.log" 2>&1
grep -E '^\[ERROR\] file:' "$out/kotlin.log" | sed 's|file:///.*/target/included-src/|src/main/java/|' | sort -u > "$out/kotlin-errors.txt"
# The listed build, so that javac sees the Kotlin classes that do compile.
mvn -B -q compile -Dmdep.outputFile="$PWD/$out/classpath.txt" dependency:build-classpath > "$out/build.log" 2>&1 || cat "$out/build.log"
javac -proc:none -nowarn -Xmaxerrs 1000000 -encoding UTF-8 -d "$out/java-classes" \
  -cp "target/classes:$(cat "$out/classpath.txt")" $(find src/main/java stubs/app target/generated-sources/r -name '*.java' | grep -vxFf <(sed 's|^|src/main/java/|' "$out/library-copies.txt")) > "$out/java.log" 2>&1
# Each javac error on one line, with the symbol it names.
awk '/^src\/main\/java\/.*\.java:[0-9]+: error:/ {if (e) print e; e=$0; next} /^  symbol:/ && e {e=e " |" $0} END {if (e) print e}' "$out/java.log" | sort -u > "$out/java-errors.txt"
python3 - "$out" <<'PY'
import re, sys
out = sys.argv[1]
def kind(msg):
    # An obfuscated name (d1.p_2, c.Q()) or one of the map's names is a library name; another
    # name that does not resolve is a missing app class or member; the rest are other errors.
    name = re.search(r"(?:Unresolved reference '|cannot find symbol|package )([\w.]*)", msg)
    if re.search(r"_2\b|\b[a-z]{1,2}\d?\.[a-z]{1,2}\d?\b", msg) or re.search(r"'[A-Za-z]{1,2}\d?'|symbol: +\w+ [A-Za-z]{1,2}\d?\b|package [a-z]{1,2}\d?(?:\.[a-z]{1,2}\d?)* does not exist", msg):
        return "library names"
    if name or "does not exist" in msg:
        return "missing app classes or members"
    return "other"
for lang in ("kotlin", "java"):
    counts = {}
    lines = open(f"{out}/{lang}-errors.txt").read().splitlines()
    for line in lines:
        counts[kind(line)] = counts.get(kind(line), 0) + 1
    files = len({l.split(":")[0] if lang == "java" else re.sub(r"^\[ERROR\] ", "", l).split(":")[0] for l in lines})
    print(f"{lang}: {len(lines)} errors in {files} files; " + ", ".join(f"{k} {v}" for k, v in sorted(counts.items())))
PY
