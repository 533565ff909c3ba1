#!/bin/bash
# Compiles the given Java files against the rest of the tree (found through -sourcepath) and the
# Kotlin classes of the last whole-tree run; prints their errors. Needs one run of
# build/tree-errors.sh (or mvn generate-sources) first.
cd "$(dirname "$0")/.."
OUT=$(mktemp -d)
javac -XDshould-stop.ifError=FLOW -d "$OUT" -cp "target/aar-classes:$(cat target/cp.txt):target/tree/kotlin" \
  -sourcepath target/tree/generated-sources/r:src/main/java:stubs -implicit:none -proc:none -nowarn \
  -encoding UTF-8 -Xmaxerrs 100000 "$@" 2>&1 | grep -v '^Note:'
rm -rf "$OUT"
