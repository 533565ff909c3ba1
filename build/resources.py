#!/usr/bin/env python3
"""Build step: unpacks the AARs, puts their classes on the class path and makes R.

usage: resources.py TARGET_DIR FRAMEWORK_RES_APK [OUT_DIR]

- each target/aar-files/*.aar is unpacked into target/aar/NAME; its classes.jar and libs/*.jar
  are unpacked into target/classes, so that kotlinc, javac and the tests see them;
- each AAR's res/ is copied into target/aar-res/NAME in a form that Debian's aapt (v1, against
  the API 29 framework-res.apk) reads: folders for newer API levels, and attributes the API 29
  framework does not know, are left out;
- aapt makes R for the app, for the library packages that import their own R, and for every
  AAR package, and the binary resources target/resources.ap_ that Robolectric loads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
# R goes to OUT_DIR/generated-sources/r and the binary resources to OUT_DIR/resources.ap_
out_dir = sys.argv[3] if len(sys.argv) > 3 else target
base = os.path.dirname(target)
app_res = os.path.join(base, 'src', 'main', 'res')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
# library packages of this project that import an R of their own
OWN_PACKAGES = ['com.teldavan.library', 'com.norsatra.base', 'com.bramevan.library',
                'com.tencent.qcloud.tim.uikit', 'com.mobile.auth', 'com.huawei.updatesdk']
MAX_API = 29
# the attributes that the API 29 framework knows; AAR resources name some newer ones
FRAMEWORK_ATTRS = set(re.findall(r'android:attr/(\w+)', subprocess.run(
    ['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout))
NEW_ATTR = re.compile(r'android:(\w+)')
new_attrs = set()  # newer framework attributes that styleables name: declared as local android_X


def is_new(name):
    return name not in FRAMEWORK_ATTRS


VERSIONED = re.compile(r'-v(\d+)$')


def unpack(aar, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= max(os.path.getmtime(aar), os.path.getmtime(__file__)):
        return False
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    open(stamp, 'w').close()
    return True


def unpack_classes(jar, out):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module
            if n.startswith('META-INF/') and not n.startswith('META-INF/services/') and not n.endswith('.kotlin_module'):
                continue
            if n.endswith('/'):
                continue
            path = os.path.join(out, n)
            if not os.path.exists(path):
                z.extract(n, out)


def api_of(folder):
    for q in folder.split('-'):
        m = re.fullmatch(r'v(\d+)', q)
        if m:
            return int(m.group(1))
    return 0


def clean_values(text):
    # an <item name="android:NEW"> that API 29 does not know goes; a styleable's <attr name="android:NEW"/>
    # becomes the local attr android_NEW, so that R keeps the field Styleable_android_NEW
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: '' if is_new(m.group(1)) else m.group(0), text, flags=re.S)

    def local(m):
        if not is_new(m.group(1)):
            return m.group(0)
        new_attrs.add(m.group(1))
        return '<attr name="android_%s"/>' % m.group(1)
    text = re.sub(r'<attr (?:format="[^"]*" )?name="android:(\w+)"[^>]*/>', local, text)
    # aapt v1 knows no <macro>, nor the short <id/>
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    # nor a fraction in <dimen>
    text = re.sub(r'<dimen name="([^"]*)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # nor a format given again to a framework attribute
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
    # nor an attribute named twice in one styleable
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def dedupe_attrs(m):
    seen = set()

    def once(a):
        name = a.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return a.group(0)
    return re.sub(r'<attr name="([^"]*)"[^>]*/>', once, m.group(0))


def macros_of(src):
    found = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding='utf-8').read()
                found.update(re.findall(r'<macro name="([^"]*)">\s*(.*?)\s*</macro>', text, flags=re.S))
    for _ in range(5):
        found = {k: re.sub(r'@macro/(\w+)', lambda m: found.get(m.group(1), m.group(0)), v) for k, v in found.items()}
    return found


def copy_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    macros = macros_of(src)
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                if folder.startswith('values'):
                    text = clean_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')  # aapt v1 wants ids declared first
                if not folder.startswith('values'):
                    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: '' if is_new(m.group(1)) else m.group(0), text)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
# the AARs' classes alone, for the tools that compile outside Maven (target/classes also holds Maven's output)
aar_classes = os.path.join(target, 'aar-classes')
if not os.path.isdir(aar_classes):
    for stamp in glob.glob(os.path.join(target, 'aar', '*', '.stamp')):
        os.remove(stamp)
os.makedirs(aar_classes, exist_ok=True)
res_dirs, packages = [], list(OWN_PACKAGES)
for f in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    if not f.endswith('.aar'):
        continue
    name = f[:-4]
    dest = os.path.join(target, 'aar', name)
    fresh = unpack(os.path.join(target, 'aar-files', f), dest)
    if fresh:
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                unpack_classes(jar, classes)
                unpack_classes(jar, aar_classes)
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
    res = os.path.join(dest, 'res')
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(target, 'aar-res', name)
        if fresh or not os.path.isdir(out):
            copy_res(res, out)
        res_dirs.append(out)
        if pkg not in packages:
            packages.append(pkg)

compat = os.path.join(target, 'aar-res', '_compat', 'values')
os.makedirs(compat, exist_ok=True)
known = os.path.join(compat, 'values.xml')
if os.path.exists(known):
    new_attrs.update(re.findall(r'name="android_(\w+)"', open(known).read()))
with open(known, 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <attr name="android_%s" format="reference|color|dimension|float|integer|boolean|string"/>\n' % a
                 for a in sorted(new_attrs))
    f.write('</resources>\n')
res_dirs.append(os.path.dirname(compat))

gen = os.path.join(out_dir, 'generated-sources', 'r')
fresh = gen + '.new'
shutil.rmtree(fresh, ignore_errors=True)
os.makedirs(fresh)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-J', fresh, '-F', os.path.join(out_dir, 'resources.ap_'),
       '--extra-packages', ':'.join(packages), '-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(os.path.join(base, 'src', 'main', 'assets')):
    cmd += ['-A', os.path.join(base, 'src', 'main', 'assets')]
# each skin pack of src/main/skins/NAME (a manifest and res/) is packed into the assets as skins/NAME.skin
skin_assets = os.path.join(target, 'skin-assets')
for name in sorted(os.listdir(os.path.join(base, 'src', 'main', 'skins'))):
    pack = os.path.join(base, 'src', 'main', 'skins', name)
    os.makedirs(os.path.join(skin_assets, 'skins'), exist_ok=True)
    subprocess.run(['aapt', 'package', '-f', '-M', os.path.join(pack, 'AndroidManifest.xml'), '-I', framework,
                    '-S', os.path.join(pack, 'res'), '-F', os.path.join(skin_assets, 'skins', name + '.skin')], check=True)
if os.path.isdir(skin_assets):
    cmd += ['-A', skin_assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)
# an R that did not change keeps its time, so that the Kotlin step (pom.xml) can tell nothing changed
for d, _, names in os.walk(fresh):
    for n in names:
        src = os.path.join(d, n)
        dst = os.path.join(gen, os.path.relpath(src, fresh))
        if not os.path.exists(dst) or open(src, 'rb').read() != open(dst, 'rb').read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
shutil.rmtree(fresh)
