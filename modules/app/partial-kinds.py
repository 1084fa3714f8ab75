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
# A line of partial-sources.txt is a path, then, optionally, more names the file's branches wait on
# (classes of its own package that nobody declares yet, which imports can't tell). Or the path goes
# on with "keeps" and the kinds that compile, then every other branch throws too, or with "holds" and
# kinds that throw as well (for branches that fail for reasons no import shows, e.g. a library's
# obfuscated members or a member its class does not have yet).
def tail(line, word):
    parts = line.split()
    return parts[2:] if len(parts) > 1 and parts[1] == word else None


extra = {l.split()[0]: set(l.split()[1:]) for l in read_list('partial-sources.txt')
         if tail(l, 'keeps') is None and tail(l, 'holds') is None}
keeps = {l.split()[0]: tail(l, 'keeps') for l in read_list('partial-sources.txt') if tail(l, 'keeps') is not None}
holds = {l.split()[0]: tail(l, 'holds') for l in read_list('partial-sources.txt') if tail(l, 'holds') is not None}
for path in list(keeps) + list(holds):
    extra.setdefault(path, set())
partial = [p for p in extra if p in excluded]
if not partial:
    sys.exit(0)

LIBS = re.compile(r'^(android|androidx|java|javax|kotlin|kotlinx|org|io\.reactivex|retrofit2|okhttp3|okio|'
                  r'com\.google|com\.squareup|com\.bumptech\.glide|com\.facebook|dagger)\.')
DECL = re.compile(r'^\s*(?:(?:public|internal|private|protected|abstract|open|final|data|sealed|enum|annotation|'
                  r'inner|static|value|inline|fun)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+(\w+)', re.M)

# Top-level Kotlin functions (extension functions too) are imported by name like classes.
TOPFUN = re.compile(r'^(?:(?:public|internal|inline|suspend)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?(\w+)\s*\(', re.M)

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
            for name in DECL.findall(text) + (TOPFUN.findall(text) if path.endswith('.kt') else []):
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


def code_of(line):
    """The line without string and char literals and comments, for counting braces."""
    line = re.sub(r'"(?:[^"\\]|\\.)*"', '""', line)
    line = re.sub(r"'(?:[^'\\]|\\.)'", "''", line)
    line = re.sub(r'//.*$', '', line)
    return re.sub(r'/\*.*?\*/', '', line)


def block_end(lines, i, opened):
    """Index after the branch or block that starts at line i: for a block, the line whose brace
    closes the one that ends line i; for a branch without braces, the lines indented under it."""
    if opened:
        depth = 1
        for j in range(i + 1, len(lines)):
            for c in code_of(lines[j]):
                depth += {'{': 1, '}': -1}.get(c, 0)
                if depth == 0:
                    return j + 1
        return len(lines)
    ind = indent(lines[i])
    j = i + 1
    while j < len(lines):
        line = lines[j]
        if line.strip() and indent(line) <= ind:
            return j
        j += 1
    return j


def names_in(text, waiting):
    text = re.sub(r'(?m)^\s*(/\*\*?|\*).*$', '', text)  # nor inside doc comments
    text = re.sub(r'"(?:[^"\\\n]|\\.)*"', '""', text)  # names inside string literals don't count
    text = re.sub(r'//[^\n]*', '', text)
    return sorted(n for n in waiting if re.search(r'\b' + re.escape(n) + r'\b', text))


def partial_copy(rel):
    text = open(os.path.join(src, rel), encoding='utf-8').read()
    java = rel.endswith('.java')
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    waiting = set(extra[rel])
    lines = text.split('\n')
    kept = []
    for line in lines:
        im = re.match(r'^import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', line)
        if im and not available(im.group(1)):
            waiting.add(im.group(2) or im.group(1).rsplit('.', 1)[-1])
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
    branch = (re.compile(r'^(\s*)(case\s+[^:]+|default)\s*:\s*(\{)?\s*$') if java else
              re.compile(r'^(\s*)((?:\d+|else|is\s+[\w.<>?*]+|[\w.]+|"[^"]*")(?:\s*,\s*(?:\d+|[\w.]+|"[^"]*"))*)\s*->\s*(.*)$'))
    function = (re.compile(r'^(\s+)(?:(?:public|private|protected|static|final|synchronized)\s+)+[\w<>\[\]., ?]+\s+\w+\s*\(.*\)\s*(?:throws [\w., ]+)?\{\s*$')
                if java else re.compile(r'^(\s+)(?:(?:private|public|internal|protected|override|open|final|suspend)\s+)*(?:fun\s+|constructor\s*\().*\{\s*$'))
    throw = 'throw new IllegalStateException("%s");' if java else 'throw IllegalStateException("%s")'
    # Pass 1: each branch that names a waiting class throws instead (the line count stays the same).
    out = []
    i = 0
    while i < len(lines):
        line = lines[i]
        bm = branch.match(line)
        if bm and not function.match(line):
            opened = line.rstrip().endswith('{')
            end = block_end(lines, i, opened)
            found = names_in('\n'.join(lines[i:end]), waiting)
            label = bm.group(2).strip()
            if not found and ((kept_kinds is not None and label not in kept_kinds) or label in held_kinds):
                found = ['its own mends']
            if found:
                ind = bm.group(1)
                message = 'kind waits on ' + ', '.join(found)
                blank = end - i - 1
                if java:
                    out.append(ind + bm.group(2) + ': ' + throw % message)
                else:
                    out.append(ind + bm.group(2) + ' -> ' + throw % message)
                out.extend([''] * blank)
                report.append('%s:%d %s' % (rel, i + 1, message))
                i = end
                continue
        out.append(line)
        i += 1
    # A secondary constructor whose signature spans lines and names a waiting class goes too.
    lines, out, i = out, [], 0
    while i < len(lines):
        if not java and re.match(r'^\s*constructor\s*\(\s*$', lines[i]):
            k = i + 1
            while k < len(lines) and not lines[k].lstrip().startswith(')'):
                k += 1
            end = block_end(lines, k, True) if re.sub(r'//.*$', '', lines[k]).rstrip().endswith('{') else k + 1
            found = names_in('\n'.join(lines[i:k]), waiting)
            if found:
                out.extend([''] * (end - i))
                report.append('%s:%d constructor dropped (%s)' % (rel, i + 1, ', '.join(found)))
                i = end
                continue
        out.append(lines[i])
        i += 1
    # Pass 2: a member function whose signature names a waiting class goes; in the others, the
    # innermost block whose own statements name one throws instead.
    member = re.compile(r'^\s*(?:(?:private|public|internal|protected|override|open|final|@JvmStatic|@JvmField)\s+)*(?:fun|val|var)\b')

    def opens(line):
        return re.sub(r'//.*$', '', line).rstrip().endswith('{')

    def declares_type(lines, i):
        """Whether the block opened at line i is a class body (its header may span lines)."""
        k = i
        while k > 0 and (lines[k - 1].rstrip().endswith((',', ':', '(')) or lines[k].lstrip().startswith((')', ':', ','))):
            k -= 1
        return re.match(r'\s*(?:(?:@\w+|public|private|protected|internal|abstract|open|final|static|sealed|data|'
                        r'enum|annotation|inner|companion)\s+)*(?:class|interface|object)\b', lines[k])

    def body(lines, start, stop, members):
        """The lines start..stop with each blocked statement's block thrown out, or None when a
        statement directly in this range names a waiting class (a class body is never thrown out:
        its members are kept as they are)."""
        kept, i = [], start
        while i < stop:
            line = lines[i]
            if opens(line):
                end = min(block_end(lines, i, True), stop)
                if fm := function.match(line):
                    if names_in(line, waiting):
                        kept.extend([''] * (end - i))
                        report.append('%s:%d function dropped (%s)' % (rel, i + 1, ', '.join(names_in(line, waiting))))
                        i = end
                        continue
                if names_in(line, waiting) and not members:
                    return None
                if declares_type(lines, i) and names_in(line, waiting):
                    # A supertype still waiting is left out of the class header.
                    found = names_in(line, waiting)
                    for name in found:
                        line = re.sub(r',?\s*\b' + name + r'\b(?:<[^>]*>)?(?:\(\))?', '', line)
                    line = re.sub(r'\b(implements|extends)\s*(\{)', r'\2', line)
                    line = re.sub(r'(implements|extends|:)\s*,\s*', r'\1 ', line)
                    line = re.sub(r'\)\s*:\s*\{', ') {', line)
                    line = re.sub(r'(class|interface|object)(\s+\w+)\s*:\s*\{', r'\1\2 {', line)
                    report.append('%s:%d supertype left out (%s)' % (rel, i + 1, ', '.join(found)))
                inner = body(lines, i + 1, end - 1, bool(declares_type(lines, i)))
                if inner is None:
                    found = names_in('\n'.join(lines[i + 1:end - 1]), waiting)
                    report.append('%s:%d block waits on %s' % (rel, i + 1, ', '.join(found)))
                    inner = [' ' * (indent(line) + 4) + throw % ('waits on ' + ', '.join(found))]
                    inner += [''] * (end - i - 3)
                kept.append(line)
                kept.extend(inner)
                i = end - 1
                if opens(lines[i]) and code_of(lines[i]).strip().startswith('}'):
                    continue  # "} else {": the closing line opens the next block
                kept.append(lines[i])
                i += 1
                continue
            if members and not java and member.match(line):
                # A member that is one expression over several lines, without braces
                # (fun f() = call(\n ...\n)): its lines are the ones indented under it, and closing
                # or chained lines.
                end, ind = i + 1, indent(line)
                while end < stop and lines[end].strip() and (indent(lines[end]) > ind or (
                        indent(lines[end]) == ind and lines[end].strip().startswith((')', ']', '.')))):
                    end += 1
                found = names_in('\n'.join(lines[i:end]), waiting)
                expression = re.search(r'[^=!<>]=(?!=)', code_of(line)) and not any('{' in code_of(l) for l in lines[i:end])
                if found and end > i + 1 and expression:
                    report.append('%s:%d member left out (%s)' % (rel, i + 1, ', '.join(found)))
                    kept.extend([''] * (end - i))
                    i = end
                    continue
            if names_in(line, waiting):
                if not members:
                    return None
                if not line.rstrip().endswith((',', '(', '=')):
                    # A one-line member of a class that names a waiting class is left out.
                    report.append('%s:%d member left out (%s)' % (rel, i + 1, ', '.join(names_in(line, waiting))))
                    kept.append('')
                    i += 1
                    continue
            kept.append(line)
            i += 1
        return kept

    out = body(out, 0, len(out), True)
    if kept_kinds is not None:
        # Only the kept branches are compiled, so an import none of them uses is dropped too.
        code = '\n'.join(l for l in out if not l.startswith('import '))
        out = [l if not (l.startswith('import ') and not re.search(
            r'\b' + re.escape(re.split(r'[\s.;]+', l.rstrip(';').split(' as ')[-1].strip())[-1]) + r'\b', code)) else ''
               for l in out]
    return '\n'.join(out)


report = []
for rel in partial:
    text = partial_copy(rel)
    target = os.path.join(out_dir, rel)
    os.makedirs(os.path.dirname(target), exist_ok=True)
    if not os.path.exists(target) or open(target, encoding='utf-8').read() != text:
        open(target, 'w', encoding='utf-8').write(text)
open(os.path.join(out_dir, '..', 'partial-kinds.txt'), 'w').write('\n'.join(report) + '\n')
