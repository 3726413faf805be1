#!/usr/bin/env python3
"""Build helper for the Maven chain (no Gradle).

  aar.py prep LIBS_TARGET
      After libs/pom.xml has unzipped each AAR into LIBS_TARGET/aar/<artifactId>/, copy its res/
      to LIBS_TARGET/res/<artifactId>/ rewritten for Debian's aapt v1, and write
      LIBS_TARGET/res/libs.txt ("<artifactId> <package>" per AAR with res, in libs/pom.xml order,
      which is the resource precedence) and rrefs.txt (the R fields each AAR's classes read).
  aar.py aapt MANIFEST APP_RES LIBS_TARGET OUT [SRC_DIR...]
      Run aapt over the app's res and every AAR's rewritten res (skipped when up to date):
      OUT/resources.ap_, the app's full R.java (javadoc stripped) and each library package's R.java
      holding only the fields its classes read (whole R if a SRC_DIR names `pkg.R`) in
      OUT/generated-sources/r, and OUT/test-config/com/android/tools/test_config.properties.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read(p):
    with open(p, encoding='utf-8') as f:
        return f.read()


def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f:
        f.write(s)


def package_of(manifest):
    return re.search(r'\bpackage="([^"]+)"', read(manifest)).group(1)


def aar_order():
    pom = read(os.path.join(HERE, '..', 'libs', 'pom.xml'))
    return re.findall(r'<artifactItem>.*?<artifactId>([^<]+)</artifactId>', pom)


def has_res(res):  # any resource at all (many AARs ship an empty values.xml)
    for d, _, fs in os.walk(res):
        for f in fs:
            if not d.endswith('values') or 'name=' in read(os.path.join(d, f)):
                return True
    return False


def r_refs(jar, refs):
    """Add (package, type, field) for each R field the classes in jar read (library R fields are
    not inlined, so they show as Fieldrefs in the constant pool)."""
    with zipfile.ZipFile(jar) as z:
        for e in z.namelist():
            if not e.endswith('.class'):
                continue
            b, i, cp = z.read(e), 10, {}
            n, k = struct.unpack('>H', b[8:10])[0], 1
            while k < n:
                t = b[i]
                if t == 1:
                    ln = struct.unpack('>H', b[i + 1:i + 3])[0]
                    cp[k] = b[i + 3:i + 3 + ln].decode('utf-8', 'replace'); i += 3 + ln
                elif t in (7, 8, 16, 19, 20):
                    cp[k] = struct.unpack('>H', b[i + 1:i + 3]); i += 3
                elif t == 15:
                    i += 4
                elif t in (5, 6):
                    i += 9; k += 1
                else:  # 3 4 9 10 11 12 17 18: four bytes
                    cp[k] = (t,) + struct.unpack('>HH', b[i + 1:i + 5]); i += 5
                k += 1
            for v in cp.values():
                if isinstance(v, tuple) and len(v) == 3 and v[0] == 9:
                    m = re.match(r'(.+)/R\$(\w+)$', cp[cp[v[1]][0]])
                    if m:
                        refs.add((m.group(1).replace('/', '.'), m.group(2), cp[cp[v[2]][1]]))


def prep(target):
    out_root = os.path.join(target, 'res')
    stamp = os.path.join(out_root, 'libs.txt')
    if os.path.exists(stamp) and os.path.getmtime(stamp) > newest(
            [__file__, os.path.join(HERE, '..', 'libs', 'pom.xml'), os.path.join(target, 'aars')]):
        return
    shutil.rmtree(out_root, ignore_errors=True)
    names = [n for n in aar_order() if has_res(os.path.join(target, 'aar', n, 'res'))]
    files = {}  # out path -> text, for all xml; others copied
    macros, sysc = {}, set()
    for n in names:
        src = os.path.join(target, 'aar', n, 'res')
        for d, _, fs in os.walk(src):
            for f in fs:
                p = os.path.join(d, f)
                q = os.path.join(out_root, n, os.path.relpath(p, src))
                if f.endswith('.xml'):
                    s = read(p)
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                        macros[m.group(1)] = m.group(2).strip()
                    files[q] = s
                else:
                    os.makedirs(os.path.dirname(q), exist_ok=True)
                    shutil.copyfile(p, q)
    for q, s in files.items():
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', s)
        s = re.sub(r'<id name=("[^"]+")>(.*?)</id>', r'<item type="id" name=\1>\2</item>', s)
        # an android: attr re-declared with a format (constraintlayout's translationX...)
        s = re.sub(r'<attr (format="[^"]+" )?name="(android:\w+)"( format="[^"]+")?', r'<attr name="\2"', s)
        s = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>',
                   r'<item type="dimen" format="fraction" name=\1>\2</item>', s)
        # android:lStar is API 31: a local attr keeps R.styleable.*_android_lStar; dropped elsewhere
        if 'lStar' in s:
            s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar"/>', s)
            s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
            s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
        if os.path.basename(os.path.dirname(q)).startswith('layout'):
            s = re.sub(r'"@id/', '"@+id/', s)
        # @android:color/system_* is API 31+: local placeholder colours
        for c in re.findall(r'@android:color/(system_\w+)', s):
            sysc.add(c)
        s = re.sub(r'@android:color/(system_\w+)', r'@color/placeholder_\1', s)
        write(q, s)
    extra = '<attr name="android_lStar" format="float"/>\n' if names else ''
    extra += ''.join(f'<color name="placeholder_{c}">#FF808080</color>\n' for c in sorted(sysc))
    if names:
        write(os.path.join(out_root, names[-1], 'values', 'zz_aapt1_placeholders.xml'),
              f'<?xml version="1.0" encoding="utf-8"?>\n<resources>\n{extra}</resources>\n')
    refs = set()
    for d, _, fs in os.walk(os.path.join(target, 'aar')):
        for f in fs:
            if f.endswith('.jar') and f != 'lint.jar':
                r_refs(os.path.join(d, f), refs)
    write(os.path.join(out_root, 'rrefs.txt'), ''.join(' '.join(r) + '\n' for r in sorted(refs)))
    lines = [f'{n} {package_of(os.path.join(target, "aar", n, "AndroidManifest.xml"))}\n' for n in names]
    write(stamp, ''.join(lines))


def newest(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for d, _, fs in os.walk(p):  # dirs too: a deleted file changes its dir's mtime
            t = max([t, os.path.getmtime(d)] + [os.path.getmtime(os.path.join(d, f)) for f in fs])
    return t


def lib_r(app_r, pkg, keep):
    """The app's R.java re-packaged as pkg's R, with only the fields in keep (None: all)."""
    out, cls, decl = [], None, None
    for line in app_r.splitlines(True):
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            cls, start = m.group(1), len(out)
            out.append(line)
        elif decl is not None:
            decl.append(line)
            if line.strip() == '};':
                out += decl if keep is None or (cls, name) in keep else []
                decl = None
        elif cls and re.match(r'\s*public static final int', line):
            name = re.match(r'\s*public static final int(?:\[\])? (\w+)', line).group(1)
            if line.rstrip().endswith('{'):
                decl = [line]
            elif keep is None or (cls, name) in keep:
                out.append(line)
        elif cls and line.strip() == '}':
            if len(out) == start + 1:
                del out[start:]  # no field left: drop the class
            else:
                out.append(line)
            cls = None
        else:
            out.append(line)
    return re.sub(r'^package [\w.]+;', f'package {pkg};', ''.join(out), flags=re.M)


def aapt(manifest, app_res, libs_target, out, *src_dirs):
    """src_dirs: the app's sources; a library package named there as `pkg.R` keeps its whole R."""
    manifest, out = os.path.abspath(manifest), os.path.abspath(out)
    gen, ap = os.path.join(out, 'generated-sources', 'r'), os.path.join(out, 'resources.ap_')
    libs = [l.split() for l in read(os.path.join(libs_target, 'res', 'libs.txt')).splitlines()]
    pkg = package_of(manifest)
    cfg = os.path.join(out, 'test-config', 'com', 'android', 'tools', 'test_config.properties')
    write(cfg, f'android_merged_manifest={manifest}\nandroid_resource_apk={ap}\n'
               f'android_custom_package={pkg}\n')
    refs = {}
    for l in read(os.path.join(libs_target, 'res', 'rrefs.txt')).splitlines():
        p, t, f = l.split()
        refs.setdefault(p, set()).add((t, f))
    text = ''
    for d in src_dirs:
        for dd, _, fs in os.walk(d):
            text += ''.join(read(os.path.join(dd, f)) for f in fs if f.endswith(('.java', '.kt')))
    full = sorted(p for p in {p for _, p in libs} | set(refs) if re.search(rf'\b{re.escape(p)}\.R\b', text))
    stamp = os.path.join(gen, 'full-r.txt')
    inputs = [manifest, app_res, os.path.join(libs_target, 'res', 'libs.txt'), __file__]
    if (os.path.exists(ap) and os.path.exists(stamp) and os.path.getmtime(ap) > newest(inputs)
            and read(stamp) == ' '.join(full)):
        print('aapt: up to date')
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for n, _ in libs:
        cmd += ['-S', os.path.join(libs_target, 'res', n)]
    r = subprocess.run(cmd + ['-J', gen, '-F', ap], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        if os.path.exists(ap):
            os.remove(ap)
        sys.exit('aapt failed')
    app_r_path = os.path.join(gen, *pkg.split('.'), 'R.java')
    app_r = re.sub(r'[ \t]*/\*\*.*?\*/\n', '', read(app_r_path), flags=re.S)
    write(app_r_path, app_r)
    for p in sorted({p for _, p in libs} - {pkg}):  # library R's: only the fields their classes read
        if p in refs or p in full:
            write(os.path.join(gen, *p.split('.'), 'R.java'), lib_r(app_r, p, None if p in full else refs[p]))
    write(stamp, ' '.join(full))


if __name__ == '__main__':
    {'prep': prep, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
