#!/usr/bin/env bash
# Turns each AAR that Maven copied into target/aar-files (named GROUP+ARTIFACT.aar) into
# target/aar/GROUP/ARTIFACT/ with its classes.jar (a system-scope dependency in pom.xml),
# libs/*.jar, res/, R.txt and AndroidManifest.xml. Run by Maven in the initialize phase.
set -euo pipefail
cd "$(dirname "$0")/.."
for f in target/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="target/aar/${name%%+*}/${name#*+}"
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$f" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../../../../$f")
  # An AAR without code still needs a jar on the class path.
  [ -f "$dir/classes.jar" ] || (cd "$dir" && mkdir -p empty && jar cf classes.jar -C empty . && rmdir empty)
  touch "$dir/.done"
done
