#!/usr/bin/env python3
"""Merged "kind" classes (one class whose int picks a branch, each branch for another screen) can only
compile once every screen they name compiles. While such a file is still on excluded-sources.txt and
named in partial-sources.txt, the build compiles a copy of it into the included sources in which each
branch that names a class still waiting (an own class whose file is excluded, or that nobody declares
yet) throws instead, and the imports of those classes are dropped; so are member functions whose
signature names one. The first commit's file stays as it is; as the other parts come in, their branches
come back by themselves, and once none waits the file leaves both lists.
Args: repo root, included-sources folder."""
import os, re, sys

root, out_dir = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src/main/java')
stubs = os.path.join(root, 'stubs')


def read_list(name):
    path = os.path.join(root, name)
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


excluded = set(read_list('excluded-sources.txt'))
# A line may go on with "keeps" and the kinds that compile, then every other branch throws too, or with
# "holds" and kinds that throw as well (for branches that fail for reasons no import shows, e.g. a
# library's obfuscated members or a member its class does not have yet).
keeps = {l.split()[0]: l.split()[2:] for l in read_list('partial-sources.txt') if len(l.split()) > 2 and l.split()[1] == 'keeps'}
holds = {l.split()[0]: l.split()[2:] for l in read_list('partial-sources.txt') if len(l.split()) > 2 and l.split()[1] == 'holds'}
partial = [p.split()[0] for p in read_list('partial-sources.txt') if p.split()[0] in excluded]
if not partial:
    sys.exit(0)

LIBS = re.compile(r'^(android|androidx|java|javax|kotlin|kotlinx|org|io\.reactivex|retrofit2|okhttp3|okio|'
                  r'com\.google|com\.squareup|com\.bumptech\.glide|com\.facebook|dagger)\.')
DECL = re.compile(r'^\s*(?:(?:public|internal|private|protected|abstract|open|final|data|sealed|enum|annotation|'
                  r'inner|static|value|inline|fun)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+(\w+)', re.M)

# Every declared (package, name) of the sources and stubs, with whether it is compiled.
declared = {}
for base in (src, stubs):
    for d, _, files in os.walk(base):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            path = os.path.join(d, f)
            rel = os.path.relpath(path, base)
            text = open(path, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            pkg = m.group(1) if m else ''
            ok = base == stubs or rel not in excluded or rel in partial
            for name in DECL.findall(text):
                declared[(pkg, name)] = declared.get((pkg, name), False) or ok


def available(fqn):
    """True when the import names a library class or a declared class that compiles."""
    parts = fqn.split('.')
    if 'R' in parts or parts[-1] == 'BuildConfig':
        return True  # made by aapt and the build
    for i in range(len(parts) - 1, 0, -1):
        key = ('.'.join(parts[:i]), parts[i])
        if key in declared:
            return declared[key]
    if LIBS.match(fqn) and not re.search(r'\.\w+_\d+$', fqn):
        return True
    if fqn.startswith(('com.braintreepayments.', 'com.braze.', 'co.evlera.')):
        return False
    # An own package name that nobody declares: the class is still to be written.
    return False


def indent(line):
    return len(line) - len(line.lstrip())


def braces(line):
    """Net count of { less } in a line, outside string and char literals and // comments."""
    line = re.sub(r'"(?:\\.|[^"\\])*"|\'(?:\\.|[^\'\\])*\'', '', line).split('//')[0]
    return line.count('{') - line.count('}')


def block_end(lines, i, opened):
    """Index after the branch or function that starts at line i (by its braces, else by indentation)."""
    if opened:
        depth = 0
        for j in range(i, len(lines)):
            depth += braces(lines[j])
            if depth <= 0 and j > i:
                return j + 1
    ind = indent(lines[i])
    j = i + 1
    while j < len(lines):
        line = lines[j]
        if line.strip() and indent(line) <= ind:
            if opened and indent(line) == ind and line.strip().startswith('}'):
                return j + 1
            return j
        j += 1
    return j


def names_in(text, waiting):
    return sorted(n for n in waiting if re.search(r'\b' + re.escape(n) + r'\b', text))


def partial_copy(rel):
    text = open(os.path.join(src, rel), encoding='utf-8').read()
    java = rel.endswith('.java')
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    waiting = set()
    lines = text.split('\n')
    kept = []
    for line in lines:
        im = re.match(r'^import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', line)
        if im and not available(im.group(1)):
            waiting.add(im.group(2) or im.group(1).rsplit('.', 1)[1])
            kept.append('')
            continue
        kept.append(line)
    lines = kept
    # Classes of the same package that are still excluded, used without an import.
    for (p, name), ok in declared.items():
        if p == pkg and not ok:
            waiting.add(name)
    kept_kinds = keeps.get(rel)
    held_kinds = holds.get(rel, [])
    if not waiting and kept_kinds is None and not held_kinds:
        return text
    out = []
    i = 0
    branch = (re.compile(r'^(\s*)(case\s+[^:]+|default)\s*:\s*(\{)?\s*$') if java else
              re.compile(r'^(\s*)((?:\d+|else|is\s+[\w.<>?*]+|[\w.]+)(?:\s*,\s*(?:\d+|[\w.]+))*)\s*->\s*(.*)$'))
    function = (re.compile(r'^(\s+)(?:(?:public|private|protected|static|final|synchronized)\s+)+[\w<>\[\]., ?]+\s+\w+\s*\(.*\)\s*(?:throws [\w., ]+)?\{\s*$')
                if java else re.compile(r'^(\s+)(?:(?:private|public|internal|protected|override|open|final|suspend)\s+)*(?:fun\s+|constructor\s*\().*\{\s*$'))
    while i < len(lines):
        line = lines[i]
        fm = function.match(line)
        if fm and names_in(line, waiting):
            i = block_end(lines, i, True)
            continue
        bm = branch.match(line)
        if bm:
            opened = line.rstrip().endswith('{')
            end = block_end(lines, i, opened)
            body = '\n'.join(lines[i:end])
            found = names_in(body, waiting)
            label = bm.group(2).strip()
            if not found and ((kept_kinds is not None and label not in kept_kinds) or label in held_kinds):
                found = ['its own mends']
            if found:
                ind = bm.group(1)
                message = 'kind waits on ' + ', '.join(found)
                if java:
                    out.append(ind + bm.group(2) + ':')
                    out.append(ind + '    throw new IllegalStateException("' + message + '");')
                else:
                    out.append(ind + bm.group(2) + ' -> throw IllegalStateException("' + message + '")')
                i = end
                continue
        out.append(line)
        i += 1
    if kept_kinds is not None:
        # Only the kept branches are compiled, so an import none of them uses is dropped too.
        body = '\n'.join(l for l in out if not l.startswith('import '))
        out = [l for l in out if not (l.startswith('import ') and not re.search(
            r'\b' + re.escape(re.split(r'[\s.;]+', l.rstrip(';').split(' as ')[-1].strip())[-1]) + r'\b', body))]
    return '\n'.join(out)


for rel in partial:
    text = partial_copy(rel)
    target = os.path.join(out_dir, rel)
    os.makedirs(os.path.dirname(target), exist_ok=True)
    if not os.path.exists(target) or open(target, encoding='utf-8').read() != text:
        open(target, 'w', encoding='utf-8').write(text)
