#!/usr/bin/env python3
"""Lists the click handlers that test a view id as a bare number (`v.getId() == 2131300246`,
`case 2131300246:` under a switch on getId(), Kotlin `when (v.id) { 2131300246 -> ... }`), and for
each number the name public.xml pins at it, the original name where the R$id copies hold it, and
else the names of the current R that sort between the nearest known original numbers (aapt numbers
a type's names in character order, so the original name lies there).

usage: python3 build/bare-ids.py   (from the project root, after one build: reads the generated R)
"""
import bisect, glob, os, re

SRC = 'src/main/java'
LO, HI = 0x7f090000, 0x7f09ffff
NUM = r'(21313\d{5}|21312\d{5})'
PLACEHOLDER = re.compile(r'n\d+|\w+_id_7f[0-9a-f]+')

def ids_in_r_copies():
    m = {}
    for f in glob.glob(SRC + '/com/priroren/stock/R$id*.java'):
        for n, v in re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', open(f).read()):
            m[n] = int(v, 0)
    return m

AAPT_BLOCK = 'the names aapt gave those numbers'

def pins(upto_aapt_block=False):
    text = open('src/main/res/values/public.xml', encoding='utf-8').read()
    if upto_aapt_block and AAPT_BLOCK in text:
        text = text[:text.index(AAPT_BLOCK)]
    return {int(v, 16): n for n, v in re.findall(r'<public type="id" name="(\w+)" id="(0x[0-9a-f]+)"', text)}

def current_ids():
    text = open('target/generated-sources/r/com/priroren/stock/R.java', encoding='utf-8').read()
    body = text[text.index('class id {'):]
    body = body[:body.index('}')]
    return sorted(re.findall(r'int (\w+)\s*=', body))

def switches(text):
    """(start, end, subject) of each switch/when block."""
    close, stack = {}, []
    for i, c in enumerate(text):
        if c == '{':
            stack.append(i)
        elif c == '}' and stack:
            close[stack.pop()] = i
    return [(m.start(), close.get(m.end() - 1, len(text)), m) for m in re.finditer(r'\b(?:switch|when)\s*\((.*?)\)\s*\{', text)]

def enclosing_switch(blocks, pos):
    """The innermost switch/when block around pos."""
    inside = [b for b in blocks if b[0] < pos < b[1]]
    return max(inside, key=lambda b: b[0])[2] if inside else None

def handlers():
    found = []
    for d, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.java', '.kt')) or f.startswith('R$'):
                continue
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8', errors='replace').read()
            hits = [(m.start(), m.group(1) or m.group(2)) for m in re.finditer(
                r'(?:getId\(\)|\.id)\s*[!=]=\s*' + NUM + r'|' + NUM + r'\s*[!=]=\s*[\w.()]*(?:getId\(\)|\.id)\b', text)]
            blocks = switches(text) if re.search(r'\bcase\s+' + NUM + r'|' + NUM + r'\s*->', text) else []
            for m in re.finditer(r'\bcase\s+' + NUM + r'\s*:|^\s*((?:' + NUM + r'\s*,\s*)*' + NUM + r')\s*->', text, re.M):
                sw = enclosing_switch(blocks, m.start())
                if not sw:
                    continue
                subject = sw.group(1)
                var = re.fullmatch(r'\s*(\w+)\s*', subject)
                before = text[max(0, sw.start() - 1500):sw.start()]
                if not ('getId()' in subject or re.search(r'\.id\b', subject) or (var and re.search(
                        r'\b%s\s*=\s*[\w.()]*(?:getId\(\)|\.id)\s*[;\n]' % var.group(1), before))):
                    continue
                nums = re.findall(NUM, m.group(0))
                found += [(m.start(), n) for n in nums]
            for pos, n in hits:
                found.append((pos, n))
            for pos, n in found:
                yield path, text.count('\n', 0, pos) + 1, int(n)
            found = []

def camel(name):
    """The field a view binding gives the id."""
    parts = name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])

def main():
    orig = ids_in_r_copies()
    by_value = {v: n for n, v in orig.items()}
    pinned = pins()
    # known original numbers: the R copies, and the pins under real names
    known = dict(by_value)
    # the names aapt gave (the block after AAPT_BLOCK) tell nothing of the original order
    before_block = pins(True)
    for v, n in before_block.items():
        if not PLACEHOLDER.fullmatch(n):
            known.setdefault(v, n)
    values = sorted(known)
    names = current_ids()
    rows = sorted(set(h for h in handlers() if LO <= h[2] <= HI))
    for path, line, v in rows:
        pin = pinned.get(v)
        if v in by_value:
            guess = 'original: ' + by_value[v]
        else:
            i = bisect.bisect(values, v)
            lo = values[i - 1] if i else None
            hi = values[i] if i < len(values) else None
            lo_n, hi_n = known.get(lo, ''), known.get(hi, '\x7f')
            between = [n for n in names if lo_n < n < hi_n]
            text = open(path, encoding='utf-8', errors='replace').read()
            used = set(re.findall(r'\bR\.id\.(\w+)', text)) | set(re.findall(r'\.(\w+)', text))
            near = [n for n in between if n in used or camel(n) in used]
            if near:
                between = near
            guess = 'between %s (%s) and %s (%s): %s' % (lo_n, lo and hex(lo), hi_n.strip('\x7f'), hi and hex(hi),
                                                      ' '.join(between) if len(between) <= 12 else '%d names' % len(between))
        state = 'named' if pin and not PLACEHOLDER.fullmatch(pin) else 'UNNAMED'
        if pin and v not in before_block:
            state = 'aapt'
        print('%s %s:%d %d %s pinned=%s %s' % (state, path, line, v, hex(v), pin or '-', guess))

main()
