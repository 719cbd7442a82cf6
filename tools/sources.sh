#!/bin/sh
# Copies src/main/java into <dest>, less the first-commit files named in build-excludes.txt
# (the files that do not compile yet; the list only shrinks). Run by exec-maven-plugin at generate-sources.
#   usage: sources.sh <dest>
set -eu
DEST=$1
rm -rf "$DEST"
mkdir -p "$DEST"
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort > "$DEST.all"
grep -v '^#' build-excludes.txt | sort > "$DEST.excluded"
comm -23 "$DEST.all" "$DEST.excluded" | sed 's|^src/main/java/||' > "$DEST.list"
(cd src/main/java && tar -cf - -T "$DEST.list") | tar -xf - -C "$DEST"
