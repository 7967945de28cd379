#!/usr/bin/env bash
# Unpacks the AAR dependencies Maven resolved (classes into the class path, res/ into one aapt call)
# and generates R for the app and every library package that has resources.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
out="$target/aars"
gen="$target/generated-sources/r"
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes"
res_args=()
packages=()
unpack() { # aar list, class destination, with resources
  local list="$1" dest="$2" with_res="$3" aar name dir pkg
  [ -s "$list" ] || return 0
  for aar in $(tr ':' ' ' < "$list"); do
    name="$(basename "$aar" .aar)"
    dir="$out/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' &>/dev/null
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' &>/dev/null; done
    # support-compat 28 only lends its classes to ARouter: its resources clash with androidx.
    if [ "$with_res" = yes ] && [[ "$name" != support-compat-* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      packages+=("$pkg")
    fi
  done
}
unpack "$target/aars.txt" "$target/classes" yes
unpack "$target/test-aars.txt" "$target/test-classes" no
extra="$(IFS=:; echo "${packages[*]}")"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
