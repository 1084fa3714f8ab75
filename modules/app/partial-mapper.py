#!/usr/bin/env python3
"""While co/valmetro/weply/DataBinderMapperImpl.java is on excluded-sources.txt (it names every binding
class, and some still wait on other parts' views), the build compiles a copy of it into the included
sources in which each binding class that is still excluded gives null. The first commit's file stays
as it is; once every binding it names compiles, the mapper leaves the list and this copy is no longer
made. Args: repo root, included-sources folder."""
import os, re, sys
root, out = sys.argv[1], sys.argv[2]
MAPPER = 'co/valmetro/weply/DataBinderMapperImpl.java'
excluded = {l.strip() for l in open(os.path.join(root, 'excluded-sources.txt')) if l.strip() and not l.startswith('#')}
target = os.path.join(out, MAPPER)
if MAPPER not in excluded:
    sys.exit(0)
def waits(cls_path):
    if not any(os.path.exists(os.path.join(root, 'src/main/java', cls_path + e)) for e in ('.java', '.kt')):
        return cls_path.startswith('app/databinding/')
    return cls_path + '.java' in excluded or cls_path + '.kt' in excluded
text = open(os.path.join(root, 'src/main/java', MAPPER), encoding='utf-8').read()
waiting = set()
def drop_import(m):
    if waits(m.group(1).replace('.', '/')):
        waiting.add(m.group(1).rpartition('.')[2])
        return ''
    return m.group(0)
text = re.sub(r'^import ([\w.]+);\n', drop_import, text, flags=re.M)
waiting |= {os.path.basename(p)[:-5] for p in excluded if p.startswith('app/databinding/') and p.endswith('.java')}
# Each "if (layout tag) { ... }" block that names a class still waiting returns null instead.
out, i = [], 0
for m in re.finditer(r'if \("layout/\w+_0"\.equals\(tag\)\) \{', text):
    if m.start() < i:
        continue
    depth, j = 1, m.end()
    while depth:
        depth += {'{': 1, '}': -1}.get(text[j], 0); j += 1
    body = text[m.end():j - 1]
    names = set(re.findall(r'\b([A-Z]\w*)\b', body))
    out.append(text[i:m.end()])
    out.append(body if not names & waiting else '\n        return null;\n      ')
    i = j - 1
text = ''.join(out) + text[i:]
os.makedirs(os.path.dirname(target), exist_ok=True)
if not os.path.exists(target) or open(target, encoding='utf-8').read() != text:
    open(target, 'w', encoding='utf-8').write(text)
