#!/usr/bin/env python3
"""Writes the resources that the code names and src/main/res does not hold yet.

usage: python3 build/placeholders.py   (from the project root; run it again after code names new ones)

It reads every R.<type>.<name> in src/main/java and stubs/, and adds to src/main/res what is
missing: values (colours, strings, dimens, styles, arrays, integers, styleables, ids) in
values/placeholders.xml, and a plain placeholder for each drawable and mipmap (a small PNG of
one solid colour), anim, raw and xml file. What is written by hand in res/ wins: a name
already in res/ is left alone.
"""
import glob, hashlib, os, re, struct, zlib

ROOT = os.getcwd()
RES = os.path.join(ROOT, 'src', 'main', 'res')
SOURCES = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs')]
REF = re.compile(r'\bR\.(\w+)\.(\w+)')
PLACEHOLDERS = os.path.join(RES, 'values', 'placeholders.xml')

refs, string_arrays = {}, set()
for top in SOURCES:
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.java', '.kt')) or f.startswith('R$'):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            text = re.sub(r'\bR\$(\w+)\.', r'R.\1.', text)
            for t, n in REF.findall(text):
                if n in ('class', 'this'):
                    continue
                refs.setdefault(t, set()).add(n)
            string_arrays.update(re.findall(r'getStringArray\(\s*R\.array\.(\w+)', text))
            string_arrays.update(re.findall(r'getTextArray\(\s*R\.array\.(\w+)', text))


# a name that res/values pins to a number must be defined too
for path in glob.glob(os.path.join(RES, 'values', '*.xml')):
    for t, n in re.findall(r'<public type="(\w+)" name="(\w+)"', open(path, encoding='utf-8').read()):
        if t != 'layout':
            refs.setdefault(t, set()).add(n)


def have():
    """names that res/ holds now, by type, leaving out the placeholders file itself"""
    held = {}
    for folder in os.listdir(RES) if os.path.isdir(RES) else []:
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(RES, folder)):
            path = os.path.join(RES, folder, f)
            if kind != 'values':
                held.setdefault(kind, set()).add(f.split('.')[0])
                continue
            if path == PLACEHOLDERS:
                continue
            text = open(path, encoding='utf-8').read()
            for tag, n in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"', text):
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable',
                     'item': re.search(r'name="%s"[^>]*type="(\w+)"' % re.escape(n), text)}.get(tag, tag)
                if not isinstance(t, str):
                    t = t.group(1) if t else 'item'
                held.setdefault(t, set()).add(n.replace('.', '_'))
    # attributes that the AARs declare keep their own formats
    for path in glob.glob(os.path.join(ROOT, 'target', 'aar-res', '*', 'values*', '*.xml')):
        held.setdefault('attr', set()).update(re.findall(r'<attr [^>]*name="(\w+)"', open(path, encoding='utf-8').read()))
    return held


def colour(name):
    n = name.lower()
    for words, value in [(('transparent', 'translucent'), '#00000000'), (('white',), '#FFFFFF'),
                         (('black',), '#000000'), (('red', 'rise', '_up', 'increase', 'buy'), '#E53935'),
                         (('green', 'fall', '_down', 'decrease', 'sell'), '#43A047'),
                         (('blue', 'link', 'primary', 'theme'), '#1E88E5'), (('yellow', 'gold'), '#FDD835'),
                         (('orange',), '#FB8C00'), (('line', 'divider', 'split'), '#E0E0E0'),
                         (('gray', 'grey', 'hint', 'sub'), '#9E9E9E'), (('bg', 'background'), '#F5F5F5'),
                         (('text', 'title', 'font'), '#333333')]:
        if any(w in n for w in words):
            return value
    h = hashlib.md5(name.encode()).digest()
    return '#%02X%02X%02X' % (64 + h[0] % 128, 64 + h[1] % 128, 64 + h[2] % 128)


def dimen(name):
    m = re.search(r'(\d+)\s*(dp|sp|px)?$', name) or re.search(r'(?:dp|sp|px|d|x)_?(\d+)', name)
    unit = 'sp' if re.search(r'sp|text|font', name, re.I) else 'dp'
    return '%s%s' % (m.group(1) if m else '8', unit)


def png(path, rgb):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    row = b'\x00' + bytes(rgb) * 16
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 16, 16, 8, 2, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(row * 16)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'")


held = have()
lines = []
for t in sorted(refs):
    missing = sorted(refs[t] - held.get(t, set()))
    for n in missing:
        if t == 'color':
            lines.append('    <color name="%s">%s</color>' % (n, colour(n)))
        elif t == 'string':
            lines.append('    <string name="%s">%s</string>' % (n, esc(n.replace('_', ' '))))
        elif t == 'dimen':
            lines.append('    <dimen name="%s">%s</dimen>' % (n, dimen(n)))
        elif t == 'integer':
            lines.append('    <integer name="%s">8</integer>' % n)
        elif t == 'id':
            lines.append('    <item type="id" name="%s"/>' % n)
        elif t == 'style':
            parent = ''
            if re.search(r'dialog', n, re.I):
                parent = ' parent="Theme.MaterialComponents.Light.Dialog"'
            elif re.search(r'theme', n, re.I):
                parent = ' parent="Theme.MaterialComponents.Light.NoActionBar"'
            lines.append('    <style name="%s"%s/>' % (n, parent))
        elif t == 'array':
            if n in string_arrays:
                items = ''.join('<item>%s %d</item>' % (n, i) for i in range(1, 4))
                lines.append('    <string-array name="%s">%s</string-array>' % (n, items))
            else:
                items = ''.join('<item>%s</item>' % c for c in ('#E53935', '#43A047', '#1E88E5', '#FDD835', '#FB8C00', '#8E24AA'))
                lines.append('    <array name="%s">%s</array>' % (n, items))
        elif t == 'attr':
            lines.append('    <attr name="%s" format="reference|color|dimension|integer|string|boolean"/>' % n)
    if t in ('drawable', 'mipmap'):
        # a file name takes only [a-z0-9_.]: other names get a colour drawable among the values
        lines += ['    <drawable name="%s">%s</drawable>' % (n, colour(n)) for n in missing if not re.fullmatch(r'[a-z0-9_]+', n)]
    if t == 'styleable':
        known = refs[t] | held.get('styleable', set())
        bases = sorted(n for n in refs[t] if n not in held.get('styleable', set()) and not any(
            n.startswith(b + '_') for b in known if b != n))
        for b in bases:
            attrs = sorted(n[len(b) + 1:] for n in refs[t] if n.startswith(b + '_'))
            body = ''.join('<attr name="%s" format="reference|color|dimension|integer|string|boolean|float"/>' % a
                           for a in attrs if not a.startswith('android_'))
            body += ''.join('<attr name="android:%s"/>' % a[8:] for a in attrs if a.startswith('android_'))
            lines.append('    <declare-styleable name="%s">%s</declare-styleable>' % (b, body))

os.makedirs(os.path.dirname(PLACEHOLDERS), exist_ok=True)
with open(PLACEHOLDERS, 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- placeholders for the values that the code names; written by build/placeholders.py -->\n<resources>\n')
    out.write('\n'.join(lines) + '\n</resources>\n')

for t, folder in [('drawable', 'drawable'), ('mipmap', 'mipmap'), ('anim', 'anim'), ('raw', 'raw'), ('xml', 'xml')]:
    for n in sorted(refs.get(t, set()) - held.get(t, set())):
        if not re.fullmatch(r'[a-z0-9_]+', n):
            continue
        os.makedirs(os.path.join(RES, folder), exist_ok=True)
        if t in ('drawable', 'mipmap'):
            png(os.path.join(RES, folder, n + '.png'), bytes.fromhex(colour(n)[-6:]))
        elif t == 'anim':
            open(os.path.join(RES, folder, n + '.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                '    android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0" />\n')
        elif t == 'raw':
            open(os.path.join(RES, folder, n + '.txt'), 'w').write(n + '\n')
        elif t == 'xml':
            open(os.path.join(RES, folder, n + '.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<Keyboard xmlns:android="http://schemas.android.com/apk/res/android"\n'
                '    android:keyWidth="10%p" android:keyHeight="48dp">\n    <Row>\n'
                + ''.join('        <Key android:codes="%d" android:keyLabel="%s" />\n' % (ord(c), c) for c in 'abcdefghij')
                + '    </Row>\n</Keyboard>\n')
print(sum(len(v) for v in refs.values()), 'names;', len(lines), 'values written')
