#!/usr/bin/env python3
"""aapt v1 links against API 29, which lacks android:lStar (API 31), so prepare.sh drops it from androidx.core's
ColorStateListItem styleable. This puts it back into each generated R.java: the framework's attribute id in the
styleable's array (kept sorted) and the ColorStateListItem_android_lStar index the core library reads."""
import os, re, sys

LSTAR = 0x0101056d
for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name != 'R.java':
            continue
        path = os.path.join(root, name)
        src = open(path).read()
        m = re.search(r'(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)', src)
        if not m or 'ColorStateListItem_android_lStar' in src:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        src = src[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + src[m.end(2):]

        def shift(f):
            return f.group(1) + str(int(f.group(2)) + 1) + ';' if int(f.group(2)) >= pos else f.group(0)
        src = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, src)
        src = re.sub(r'(public static (?:final )?int ColorStateListItem_android_alpha\s*=\s*\d+;)',
                     r'\1\n        public static final int ColorStateListItem_android_lStar=%d;' % pos, src, count=1)
        open(path, 'w').write(src)
