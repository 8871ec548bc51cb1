#!/usr/bin/env bash
# Unpacks each AAR of $1 into a folder of its own and its classes.jar into $2 (javac and surefire read that folder).
set -e
aars=$1; classes=$2
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    touch "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    (cd "$classes" && jar xf "$dir/classes.jar")
    rm -rf "$classes/META-INF"
    touch "$dir/.unpacked"
  fi
done
