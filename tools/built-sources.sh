#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: lays target/built-src as links to every file under
# src/main/java except those that tools/not-built.txt lists (first-commit sources the build does not take yet).
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}
rm -rf "$OUT/built-src"; mkdir -p "$OUT"
cp -rs "$BASE/src/main/java" "$OUT/built-src"
{ grep -v '^\s*#' "$BASE/tools/not-built.txt" || true; } | sed '/^\s*$/d' | while read -r f; do
  rm -f "$OUT/built-src/${f#src/main/java/}"
done
