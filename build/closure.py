#!/usr/bin/env python3
"""Finds the largest set of files, among those given, that compiles on its own, and writes it
as build/sources.list (and the stubs among them as build/stubs.list).

usage: python3 build/closure.py [PATTERN ...]   (default: every file of src/main/java and stubs/)

Kotlin first (it reads the Java files of the set), then javac with Kotlin's classes; the files
with errors leave the set, and both run again until neither reports an error. Needs target/cp.txt
and R (bash build/tree-errors.sh or mvn generate-sources makes them).
"""
import fnmatch, glob, os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
patterns = sys.argv[1:] or ['**']
# second copies of R, out of the build (README)
SECOND_R = {'src/main/java/com/teldavan/library/R.java'}
files = set()
for top in ('src/main/java', 'stubs'):
    for d, _, names in os.walk(top):
        if d.startswith('stubs/server'):
            continue  # the stand-in server: test sources (README)
        for n in names:
            path = os.path.join(d, n)
            rel = os.path.relpath(path, top)
            if n.endswith(('.java', '.kt')) and not n.startswith('R$') and path not in SECOND_R and any(
                    fnmatch.fnmatch(rel, p) or fnmatch.fnmatch(path, p) for p in patterns):
                files.add(path)
cp = 'target/aar-classes:' + open('target/cp.txt').read().strip()
kv = re.search(r'<kotlin.version>(.*)</kotlin.version>', open('pom.xml').read()).group(1)
m2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
kcp = ':'.join(glob.glob(m2 + '/kotlin/kotlin-compiler-embeddable/%s/*.jar' % kv)
               + glob.glob(m2 + '/kotlin/kotlin-stdlib/%s/*.jar' % kv)
               + glob.glob(m2 + '/kotlin/kotlin-script-runtime/%s/*.jar' % kv)
               + glob.glob(m2 + '/kotlin/kotlin-reflect/1.6.10/*.jar')
               + glob.glob(m2 + '/kotlin/kotlin-daemon-embeddable/%s/*.jar' % kv)
               + glob.glob(m2 + '/intellij/deps/trove4j/*/*.jar') + glob.glob(m2 + '/annotations/13.0/*.jar')
               + glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.5.0/*.jar')))
work = tempfile.mkdtemp()
# its own R, so that other runs that make R meanwhile do not touch it
subprocess.run(['python3', 'build/resources.py', 'target', '/usr/share/android-framework-res/framework-res.apk', work], check=True)
gen = os.path.join(work, 'generated-sources', 'r')
rfiles = [os.path.join(d, n) for d, _, ns in os.walk(gen) for n in ns if n.endswith('.java')]
ERR = re.compile(r'^(\S+\.(?:java|kt)):\d+:(?:\d+:)? error:', re.M)

while True:
    removed = False
    files = {f for f in files if os.path.exists(f)}  # pieces merged meanwhile
    kt = sorted(f for f in files if f.endswith('.kt'))
    kout = os.path.join(work, 'kotlin')
    subprocess.run(['rm', '-rf', kout])
    if kt:
        while kt:
            files = {f for f in files if os.path.exists(f)}
            kt = [f for f in kt if f in files]
            args = os.path.join(work, 'kargs')
            open(args, 'w').write('\n'.join(sorted(f for f in files if f.endswith('.java')) + kt + rfiles))
            r = subprocess.run(['java', '-Xmx8g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', kout,
                                '-cp', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                                '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:ignore', '@' + args], capture_output=True, text=True)
            bad = set(ERR.findall(r.stdout + r.stderr)) & files
            # a class whose supertypes Kotlin cannot resolve is named by class, not by file
            for fq in re.findall(r'^\s+class ([\w.$]+), unresolved supertypes', r.stdout + r.stderr, re.M):
                path = fq.split('$')[0].replace('.', '/')
                for top in ('src/main/java/', 'stubs/'):
                    for ext in ('.java', '.kt'):
                        if top + path + ext in files:
                            bad.add(top + path + ext)
            if r.returncode == 0:
                break
            if not bad:  # a crash or an error tied to no file of the set: stop, as javac's branch does
                sys.stderr.write((r.stdout + r.stderr)[-3000:])
                sys.exit(1)
            print('kotlin: %d files leave' % len(bad), flush=True)
            files -= bad
            if len(bad) <= 3:
                # a chain of uses shows one link a run: let the Kotlin files that name a class of
                # the leaving files leave with them
                names = set()
                for f in bad:
                    names.update(re.findall(r'(?:class|object|interface)\s+([A-Z]\w+)', open(f, encoding='utf-8', errors='replace').read()))
                    names.add(os.path.basename(f).split('.')[0])
                if names:
                    use = re.compile(r'\b(?:%s)\b' % '|'.join(map(re.escape, sorted(names))))
                    more = {f for f in files if f.endswith('.kt') and use.search(open(f, encoding='utf-8', errors='replace').read())}
                    print('kotlin: %d more files that use them leave' % len(more), flush=True)
                    files -= more
            kt = sorted(f for f in files if f.endswith('.kt'))
            removed = True
    files = {f for f in files if os.path.exists(f)}
    java = sorted(f for f in files if f.endswith('.java'))
    args = os.path.join(work, 'jargs')
    open(args, 'w').write('\n'.join(java + rfiles))
    jout = os.path.join(work, 'java')
    subprocess.run(['rm', '-rf', jout])
    r = subprocess.run(['javac', '-J-Xmx8g', '-d', jout, '-cp', cp + ':' + kout, '-encoding', 'UTF-8', '-nowarn',
                        '-proc:none', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '@' + args],
                       capture_output=True, text=True)
    bad = set(ERR.findall(r.stdout + r.stderr)) & files
    if r.returncode != 0 and not bad:
        sys.stderr.write((r.stdout + r.stderr)[-3000:])
        sys.exit(1)
    if bad:
        print('javac: %d files leave' % len(bad), flush=True)
        files -= bad
        removed = True
    if not removed:
        break

src = sorted(os.path.relpath(f, 'src/main/java') for f in files if f.startswith('src/main/java'))
stubs = sorted(os.path.relpath(f, 'stubs') for f in files if f.startswith('stubs'))
out = os.environ.get('CLOSURE_OUT', 'build')  # where the lists go
open(os.path.join(out, 'sources.list'), 'w').write('\n'.join(src or ['nothing-listed-yet']) + '\n')
open(os.path.join(out, 'stubs.list'), 'w').write('\n'.join(stubs or ['nothing-listed-yet']) + '\n')
print('%d files compile together: %d of src/main/java, %d of stubs' % (len(files), len(src), len(stubs)))
