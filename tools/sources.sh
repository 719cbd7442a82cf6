#!/bin/sh
# Copies src/main/java into <dest>, less the first-commit files named in build-excludes.txt
# (the files that do not compile yet; the list only shrinks). Run by exec-maven-plugin at generate-sources.
# Each <package folder> given after <kapt dest> (the Room code, app/db) goes to <kapt dest> instead: the one
# source root present when kapt runs, so that kapt reads only what needs annotation processing.
#   usage: sources.sh <dest> [<kapt dest> <package folder>...]
set -eu
DEST=$1
rm -rf "$DEST"
mkdir -p "$DEST"
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort > "$DEST.all"
grep -v '^#' build-excludes.txt | sort > "$DEST.excluded"
comm -23 "$DEST.all" "$DEST.excluded" | sed 's|^src/main/java/||' > "$DEST.list"
(cd src/main/java && tar -cf - -T "$DEST.list") | tar -xf - -C "$DEST"
[ $# -ge 2 ] || exit 0
KAPT=$2
shift 2
rm -rf "$KAPT"
for dir in "$@"; do
  [ -d "$DEST/$dir" ] || continue
  mkdir -p "$KAPT/$(dirname "$dir")"
  mv "$DEST/$dir" "$KAPT/$dir"
done
