#!/usr/bin/env bash
# Links src/main/res with the resources of the AAR dependencies (Debian's aapt), writes the
# libraries' R classes and target/resources.ap_, and puts the AARs' classes on the class path.
set -euo pipefail
cd "$(dirname "$0")"
gen=target/generated-sources/r
rm -rf target/aar "$gen"
mkdir -p target/aar "$gen" target/classes
res=()
packages=()
for aar in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java is the app's R.
rm "$gen/com/evsanix/gamelauncher/R.java"
