#!/usr/bin/env python3
"""Lists, for each layout that a class of src/main/java inflates, binds or hands to an adapter
(R.layout.<name>, a layout number pinned or numbered by the built R, a <Name>Binding, a layout
another class hands to its constructor), what the class reads that the layout lacks:
  - ids the class reads (R.id.<name>, a pinned id number, a binding's field) that neither that
    layout nor the class's other layouts hold (with their includes);
  - RadioButtons the class reads that sit outside every RadioGroup, while the class listens on a
    RadioGroup of the layout (the listener never hears them);
  - constraint Groups with no referenced ids, or outside a ConstraintLayout (they hide nothing).
Never fails; prints one block per class.

usage: python3 build/layout-check.py [CLASS_FILE_SUBSTRING...]   (from the project root)
"""
import os, re, sys
import xml.etree.ElementTree as ET

SRC, RES = 'src/main/java', 'src/main/res'
A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'

pins = {}
for f in sorted(os.listdir(RES + '/values')):  # public.xml and the part_*.xml files pin numbers
    for t, n, v in re.findall(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-f]+)"',
                              open(RES + '/values/' + f, encoding='utf-8').read()):
        pins[(t, int(v, 16))] = n
# a layout set by a number public.xml doesn't pin: the number aapt gave it, from the generated R
RJAVA = 'target/generated-sources/r/com/priroren/stock/R.java'
if os.path.exists(RJAVA):
    m = re.search(r'class layout \{(.*?)\n    \}', open(RJAVA, encoding='utf-8').read(), re.S)
    for n, v in re.findall(r'int (\w+)=(0x[0-9a-f]+);', m.group(1) if m else ''):
        pins.setdefault(('layout', int(v, 16)), n)

layouts = {}
for d in os.listdir(RES):
    if d.startswith('layout'):
        for f in os.listdir(os.path.join(RES, d)):
            if f.endswith('.xml'):
                layouts.setdefault(f[:-4], os.path.join(RES, d, f))

id_numbers = {n: str(v) for (t, v), n in pins.items() if t == 'id'}
words = set()  # every word of the sources that compile (no *Binding.java), filled by main

parsed = {}
def tree(name):
    if name not in parsed:
        try:
            parsed[name] = ET.parse(layouts[name]).getroot()
        except (KeyError, ET.ParseError):
            parsed[name] = None
    return parsed[name]

def ids_of(name, seen=None):
    """The ids a layout holds, its includes' and ViewStubs' layouts with them."""
    seen = seen if seen is not None else set()
    if name in seen or tree(name) is None:
        return set()
    seen.add(name)
    out = set()
    for e in tree(name).iter():
        i = e.get(A + 'id')
        if i:
            out.add(i.split('/')[-1])
        inc = e.get('layout') if e.tag == 'include' else e.get(A + 'layout')
        if inc:
            out |= ids_of(inc.split('/')[-1], seen)
    return out

def camel(name):
    parts = name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])

def binding_layout(cls):
    snake = re.sub(r'(?<!^)([A-Z])', r'_\1', cls[:-len('Binding')]).lower()
    return snake if snake in layouts else None

def layouts_named(text):
    used = set(re.findall(r'\bR\.layout\.(\w+)', text))
    for n in re.findall(r'\b(2131[45]\d{5})\b', text):
        name = pins.get(('layout', int(n)))
        if name:
            used.add(name)
    bindings = {b: binding_layout(b) for b in set(re.findall(r'\b(\w+Binding)\b', text)) if binding_layout(b)}
    used |= set(bindings.values())
    return {u for u in used if u in layouts}, bindings

def check(path, text, by_class, passed=(), subs=()):
    used, bindings = layouts_named(text)
    used |= set(passed)
    if not used:
        return []
    held = set()
    # the layouts of the classes it names (its adapters, views, dialogs) hold views it reads too
    for c in set(re.findall(r'\b([A-Z]\w+)\b', text)):
        for u in by_class.get(c, ()):
            held |= ids_of(u)
    # and a base class reads views in the layouts its subclasses give it (getLayoutId)
    for c in subs:
        for u in by_class.get(c, ()):
            held |= ids_of(u)
    for u in used:
        held |= ids_of(u)
        # so do the layouts of the views its layouts name (a custom view inflating its own layout)
        for e in (tree(u).iter() if tree(u) is not None else ()):
            for v in by_class.get(e.tag.split('.')[-1], ()):
                held |= ids_of(v)
    # a class built on a view it is handed (a View parameter of its constructor) reads the
    # layouts of the classes that build it
    own = os.path.basename(path).rsplit('.', 1)[0]
    if re.search(r'\b%s\([^)]*\bView \w+' % own, text):
        for u in handed.get(own, ()):
            held |= ids_of(u)
    # ButterKnife binds through the class's _ViewBinding, by the ids it names, not its annotations'
    vb, ids_text = path[:-len('.java')] + '_ViewBinding.java', text
    if path.endswith('.java') and os.path.exists(vb):
        ids_text = re.sub(r'@(?:BindView|OnClick)\s*\((?:[^()]|\([^()]*\))*\)', '', text) \
            + re.sub(r'//[^\n]*', '', open(vb, encoding='utf-8', errors='replace').read())
        for n in re.findall(r'\(source,\s*(2131\d{6})\b', ids_text):
            text += ' findViewById(%s)' % n
    reads = set(re.findall(r'(?<!android\.)\bR\.id\.(\w+)', ids_text))  # not android.R.id: the platform's layouts hold those
    for n in re.findall(r'findViewById\(\s*(2131\d{6})\s*\)', text):
        name = pins.get(('id', int(n)))
        reads.add(name if name else 'number ' + n)
    for u in bindings.values():
        fields = set(re.findall(r'\.(\w+)', text))
        reads |= {i for i in ids_of(u) if camel(i) in fields}
    out = ['  reads %s, no layout of the class holds it' % i for i in sorted(reads - held)]
    listens = 'OnCheckedChangeListener' in text
    for u in sorted(used):
        root = tree(u)
        if root is None:
            continue
        parent = {c: p for p in root.iter() for c in p}
        for e in root.iter():
            i = (e.get(A + 'id') or '').split('/')[-1]
            tag = e.tag.split('.')[-1]
            if tag == 'RadioButton' and listens and i in reads:
                p, inside = parent.get(e), False
                while p is not None:
                    inside |= p.tag.split('.')[-1] == 'RadioGroup'
                    p = parent.get(p)
                groups = [g for g in root.iter() if g.tag.split('.')[-1] == 'RadioGroup'
                          and (g.get(A + 'id') or '').split('/')[-1] in reads]
                if not inside and groups:
                    out.append('  %s: RadioButton %s outside the RadioGroup %s' % (
                        u, i, (groups[0].get(A + 'id') or '').split('/')[-1]))
            # a Group that no code reads (by id, field name or pinned number) hides nothing anyone asks of it
            if e.tag == 'androidx.constraintlayout.widget.Group' and (i in reads or {
                    i, camel(i), id_numbers.get(i)} & words):
                p = parent.get(e)
                if not e.get(APP + 'constraint_referenced_ids'):
                    out.append('  %s: Group %s references no ids' % (u, i))
                elif p is None or not p.tag.endswith('ConstraintLayout'):
                    out.append('  %s: Group %s is outside a ConstraintLayout' % (u, i))
    return out

handed = {}

def main(only):
    files_ = []
    for d, _, files in sorted(os.walk(SRC)):
        for f in sorted(files):
            if f.endswith(('.java', '.kt')) and not f.startswith('R$') and f != 'R.java' and not f.endswith('Binding.java') \
                    and f != 'DataBinderMapperImpl.java':
                files_.append(os.path.join(d, f))
    texts = {p: open(p, encoding='utf-8', errors='replace').read() for p in files_}
    words.update(w for t in texts.values() for w in re.findall(r'\w+', t))
    by_class, passed, subs = {}, {}, {}
    for p, t in texts.items():
        by_class.setdefault(os.path.basename(p).rsplit('.', 1)[0], set()).update(layouts_named(t)[0])
        # layouts a class hands to another's constructor (new Section(..., R.layout.x, ...))
        for c, args in re.findall(r'\bnew (\w+)\(([^;{]*)', t):
            passed.setdefault(c, set()).update(layouts_named(args)[0])
        for c in re.findall(r'\bextends (\w+)', t):
            subs.setdefault(c, set()).add(os.path.basename(p).rsplit('.', 1)[0])
    for p, t in texts.items():
        for c in set(re.findall(r'\bnew ([A-Z]\w+)\(', t)):
            handed.setdefault(c, set()).update(by_class.get(os.path.basename(p).rsplit('.', 1)[0], ()))
    for path in files_:
        if only and not any(o in path for o in only):
            continue
        name = os.path.basename(path).rsplit('.', 1)[0]
        out = check(path, texts[path], by_class, passed.get(name, ()), subs.get(name, ()))
        if out:
            print(path)
            print('\n'.join(out))

main(sys.argv[1:])
