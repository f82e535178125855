#!/usr/bin/env bash
# Turns the AARs that the pom copied into target/aar/{main,test} into things javac, aapt and
# Robolectric can use:
#  - classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test AARs -> target/test-classes
#  - src/main/res + AndroidManifest.xml + every main AAR's res/ -> aapt (Debian, v10) ->
#    target/aapt/resources.ap_ (with src/main/assets, for Robolectric) and R.java for the app package and for every
#    AAR package (AARs ship no R classes; their code reads <package>.R at run time).
# Usage: tools/aapt.sh <basedir> <build dir> <classes dir> <test classes dir>
set -euo pipefail
base=$1 out=$2 classes=$3 testclasses=$4
ex=$out/aar/exploded gen=$out/generated-sources/aapt apk=$out/aapt/resources.ap_
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "aapt.sh: needs Debian packages aapt and android-framework-res" >&2; exit 1; }

unpack() { # zip dir  (unzip if installed, else the JDK's jar)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

rm -rf "$ex" "$gen" && mkdir -p "$ex" "$gen" "$(dirname "$apk")"
res=() pkgs=()
for scope in main test; do
  [ "$scope" = main ] && dest=$classes || dest=$testclasses
  mapfile -t aars < <(find "$out/aar/$scope" -maxdepth 1 -name '*.aar' 2>/dev/null | LC_ALL=C sort)
  for aar in "${aars[@]}"; do
    d=$ex/$scope/$(basename "$aar" .aar)
    unpack "$aar" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unpack "$jar" "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
      # a library with symbols in its R.txt reads <its package>.R at run time
      if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
      fi
    fi
  done
done

# aapt 1 rejects the <id name="x"/> shorthand of newer AARs: write it as <item type="id" .../>.
{ grep -rlZ --include='*.xml' '<id ' "$ex/main" || true; } |
  xargs -0 -r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g'

extra=$(IFS=:; echo "${pkgs[*]}")
# The first -S wins; the AARs' res dirs are overlays, added with --auto-add-overlay.
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$apk"
echo "aapt.sh: $apk and R.java for $(find "$gen" -name R.java | wc -l) packages"
