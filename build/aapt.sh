#!/usr/bin/env bash
# Makes R for com.skrcatelog.app and for each AAR's package (one id space, as an app build does),
# and the resource table target/resources.ap_ the tests and the start load, with Debian's aapt.
# aapt is the old aapt, so each AAR's res/ is first copied to target/aar-res/ with the two things
# it cannot read rewritten: <id name="x"/> becomes <item type="id" name="x"/>, and items on
# framework attributes newer than its framework-res (android:windowSplashScreen*, android:lStar)
# are dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
gen=target/generated-sources/r
mkdir -p "$gen" target/aar-res
args=(-S src/main/res)
packages=()
for dir in target/aar/*/*/; do
  [ -s "$dir/R.txt" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  out="target/aar-res/$(basename "$(dirname "$dir")")+$(basename "$dir")"
  if [ ! -d "$out" ] || [ "$dir/.done" -nt "$out" ]; then
    rm -rf "$out" && cp -r "$dir/res" "$out"
    python3 - "$out" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    t = f.read_text(encoding="utf-8")
    u = re.sub(r'<id name="([^"]*)"\s*(?:/>|>[^<]*</id>)', r'<item type="id" name="\1"/>', t)
    u = re.sub(r'<item name="android:windowSplashScreen\w*">.*?</item>', "", u, flags=re.S)
    u = re.sub(r'<attr name="android:(?:lStar)"\s*/>', "", u)
    if u != t:
        f.write_text(u, encoding="utf-8")
PY
  fi
  args+=(-S "$out")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml "${args[@]}" -I "$framework" \
  -J "$gen" -F target/resources.ap_ --extra-packages "$extra"
