#!/bin/bash
# Compiles the whole tree of src/main/java (but the R$*.java copies of R) with stubs/: Kotlin first,
# reading the Java sources, then javac with Kotlin's classes on its path. Prints every error
# grouped by file, and a count a file; never fails.
# usage: bash build/tree-errors.sh [OUT_DIR]     (default target/tree; full list in OUT_DIR/errors.txt)
cd "$(dirname "$0")/.."
OUT=${1:-target/tree}
mkdir -p "$OUT"
if [ ! -f target/cp.txt ] || [ pom.xml -nt target/cp.txt ]; then
  mvn -q -B initialize dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null || exit 0
  python3 build/resources.py target /usr/share/android-framework-res/framework-res.apk >/dev/null
fi
python3 build/resources.py target /usr/share/android-framework-res/framework-res.apk "$OUT" > "$OUT/aapt.txt" 2>&1 \
  || { echo "aapt failed:"; cat "$OUT/aapt.txt"; }
CP="target/aar-classes:$(cat target/cp.txt)"
KV=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
M2=~/.m2/repository/org/jetbrains
[ -f $M2/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar ] || mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:$KV >/dev/null
KCP=$(ls $M2/kotlin/kotlin-compiler-embeddable/$KV/*.jar $M2/kotlin/kotlin-stdlib/$KV/*.jar $M2/kotlin/kotlin-script-runtime/$KV/*.jar \
  $M2/kotlin/kotlin-reflect/*/kotlin-reflect-1.6.10.jar $M2/kotlin/kotlin-daemon-embeddable/$KV/*.jar $M2/intellij/deps/trove4j/*/*.jar $M2/annotations/13.0/*.jar \
  ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.5.0/*.jar 2>/dev/null | tr '\n' ':')
find src/main/java stubs "$OUT/generated-sources/r" \( -name '*.java' -o -name '*.kt' \) ! -name 'R$*' ! -path 'src/main/java/com/teldavan/library/R.java' ! -path 'stubs/server/*' 2>/dev/null > "$OUT/all.txt"
grep '\.java$' "$OUT/all.txt" > "$OUT/java.txt"
rm -rf "$OUT/kotlin" "$OUT/java"; mkdir -p "$OUT/kotlin" "$OUT/java"
java -Xmx8g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT/kotlin" -cp "$CP" -jvm-target 17 \
  -no-stdlib -no-reflect -nowarn -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:ignore @"$OUT/all.txt" > "$OUT/kotlin.txt" 2>&1
# files moved or merged while Kotlin ran drop out of the list
while read -r f; do [ -f "$f" ] && echo "$f"; done < "$OUT/java.txt" > "$OUT/java-now.txt"; mv "$OUT/java-now.txt" "$OUT/java.txt"
javac -J-Xmx8g -d "$OUT/java" -cp "$CP:$OUT/kotlin" -encoding UTF-8 -nowarn -proc:none -XDshould-stop.ifError=FLOW \
  -Xmaxerrs 100000 @"$OUT/java.txt" > "$OUT/javac.txt" 2>&1
python3 - "$OUT" <<'PY'
import collections, re, sys
out = sys.argv[1]
errors = collections.defaultdict(list)
for line in open(out + '/kotlin.txt', errors='replace'):
    m = re.match(r'(\S+\.(?:kt|java)):(\d+):(\d+): error: (.*)', line.rstrip())
    if m and m.group(1).startswith(('src/', 'stubs/')):
        errors[m.group(1)].append('%s: %s' % (m.group(2), m.group(4)))
for line in open(out + '/javac.txt', errors='replace'):
    m = re.match(r'(\S+\.java):(\d+): error: (.*)', line.rstrip())
    if m:
        errors[m.group(1)].append('%s: %s' % (m.group(2), m.group(3)))
with open(out + '/errors.txt', 'w') as f:
    for path in sorted(errors):
        f.write('== %s (%d)\n' % (path, len(errors[path])))
        f.writelines('  %s\n' % e for e in errors[path])
kt = sum(len(v) for k, v in errors.items() if k.endswith('.kt'))
print('%d errors in %d files (Kotlin %d); the list: %s/errors.txt' % (sum(map(len, errors.values())), len(errors), kt, out))
PY
exit 0
