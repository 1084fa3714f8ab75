#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied to target/aars, puts their classes on this
# module's class folder, and runs Debian's aapt once over the app's resources and every AAR's
# resources, which gives the R classes (app, account module and each library) and the binary
# resources that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
ROOT=../..
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# AARs that only the tests use: their classes go to a folder of the test run.
TEST_ONLY='^(monitor|espresso-idling-resource)-'

# Nothing to do when no resource, manifest, AAR or this script changed since the last run.
STAMP="$T/prepare.stamp"
if [[ -f $STAMP ]] && [[ -f $T/resources.ap_ ]] && \
   [[ -z $(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" "$T/aars" prepare.sh pom.xml -newer "$STAMP" -print -quit) ]]; then
  exit 0
fi
rm -rf "$T/aar" "$T/r-src" "$T/test-aar-classes" "$T/classes"
mkdir -p "$T/aar" "$T/classes" "$T/r-src" "$T/test-aar-classes"
res_args=()
packages=()
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$T/aar/$name"
  unzip -qo "$f" -d "$dir"
  dest="$T/classes"
  if [[ $name =~ $TEST_ONLY ]]; then dest="$T/test-aar-classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -qo "$jar" -d "$dest"; fi
  done
  [[ $name =~ $TEST_ONLY ]] && continue
  if [[ -d $dir/res ]]; then
    # aapt 1 knows neither resource folders of API 30 and later nor <id> tags in values files.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    # aapt 1 takes no forward reference to an id that a later line declares.
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    if [[ -n $(ls -A "$dir/res") ]]; then res_args+=(-S "$dir/res"); fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [[ -n $pkg ]] && packages+=("$pkg")
done
rm -f "$T"/classes/META-INF/MANIFEST.MF "$T"/test-aar-classes/META-INF/MANIFEST.MF
packages+=(co.evlera.account)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -J "$T/r-src" \
  -F "$T/resources.ap_"

# androidx.core (1.7 and later) reads R.styleable.ColorStateListItem_android_lStar, an attribute of
# API 31 that aapt 1 cannot link. Its line was taken out above; the field points at the
# library's own lStar attribute, which that code reads in the same place.
find "$T/r-src" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +

mkdir -p "$T/classes"
find "$T/r-src" -name '*.java' > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
touch "$STAMP"
