#!/usr/bin/env python3
"""The Android part of the Maven build, run at its initialize phase.

1. Unpacks every AAR that Maven copied to target/aar-files: classes.jar and libs/*.jar into
   target/classes (so javac, kotlinc and surefire see them), res/ through three filters that
   Debian's aapt v1 needs into target/aar-res/<aar>.
2. Pins every resource number that the first commit's R.java files give, for each resource that
   src/main/res defines (target/generated-res/values/public.xml).
3. Packages src/main/res with the AARs' res and src/main/assets with aapt against the framework's
   framework-res.apk into target/resources.ap_, and writes the R classes of the manifest's package,
   of the AARs' packages and of the project's packages that have no R.java of their own.
4. Gathers the sources that the build compiles (src/main/java and stubs/java, less the
   exclusions given in the pom) into target/sources as links.
5. Writes the file through which Robolectric finds the packaged resources.
6. Does what Android's jetifier does for ARouter, which names the old support library: its API
   classes in target/classes and its annotation processor (target/jetified, installed by the pom
   under com.zaltabex.jetified for kapt) are rewritten to the androidx names.

Arguments: framework-res.apk, then the pom's exclusion list (globs under src/main/java).
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
JAVA = os.path.join(BASE, 'src', 'main', 'java')
STUBS = os.path.join(BASE, 'stubs', 'java')
RES = os.path.join(BASE, 'src', 'main', 'res')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
CLASSES = os.path.join(TARGET, 'classes')
# Packages that use R without an R.java of their own; aapt writes theirs.
PROJECT_R_PACKAGES = ['com.zaltabex.module_user', 'com.example.module_yd_translate',
                      'com.zaltabex.libbasecoreui', 'com.sy.module_permission_center_hmy']


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(TARGET, 'aar-files')) if f.endswith('.aar'))
    stamp = os.path.join(TARGET, 'aar-res', '.stamp')
    packages = []
    same = os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars)
    if not same:
        shutil.rmtree(CLASSES, ignore_errors=True)
        shutil.rmtree(os.path.join(TARGET, 'aar-res'), ignore_errors=True)
    for aar in aars:
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(TARGET, 'aar-files', aar)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if has_res:
                packages.append((package, name))
            if same:
                continue
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar_path = os.path.join(TARGET, 'aar-files', name + '-' + os.path.basename(entry))
                    with open(jar_path, 'wb') as out:
                        out.write(z.read(entry))
                    with zipfile.ZipFile(jar_path) as jar:
                        jar.extractall(CLASSES)
                    os.remove(jar_path)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    data = z.read(entry)
                    if entry.startswith('res/values') and entry.endswith('.xml'):
                        data = filter_values(data.decode('utf-8')).encode('utf-8')
                    path = os.path.join(TARGET, 'aar-res', name, entry[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as out:
                        out.write(data)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))
    return packages


def filter_values(text):
    """What aapt v1 cannot read: lStar, constraintlayout's re-declared translation attrs, <id>."""
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr\s+(format="[^"]*"\s+)?name="android:translation[XYZ]"(\s+format="[^"]*")?\s*/>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


JETIFIER = [(b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
            (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
            (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
            (b'android/support/annotation/', b'androidx/annotation/')]
JETIFIER += [(a.replace(b'/', b'.'), b.replace(b'/', b'.')) for a, b in JETIFIER]


def jetify_class(data):
    """The class with the support library's names in its constant pool turned to androidx's."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[pos:])


def jetify_arouter():
    for root, _, files in os.walk(os.path.join(CLASSES, 'com', 'alibaba', 'android', 'arouter')):
        for f in files:
            if f.endswith('.class'):
                path = os.path.join(root, f)
                data = open(path, 'rb').read()
                open(path, 'wb').write(jetify_class(data))
    jar = os.path.join(TARGET, 'plugins', 'arouter-compiler.jar')
    os.makedirs(os.path.join(TARGET, 'jetified'), exist_ok=True)
    with zipfile.ZipFile(jar) as src, zipfile.ZipFile(os.path.join(TARGET, 'jetified', 'arouter-compiler.jar'), 'w') as dst:
        for entry in src.infolist():
            data = src.read(entry)
            dst.writestr(entry, jetify_class(data) if entry.filename.endswith('.class') else data)


def given_r_files():
    found = []
    for root, _, files in os.walk(JAVA):
        if 'R.java' in files:
            found.append(os.path.join(root, 'R.java'))
    return found


def defined_resources():
    """(type, name) of every resource that src/main/res defines, and every @+id."""
    defined, ids = set(), set()
    if not os.path.isdir(RES):
        return defined, ids
    for folder in os.listdir(RES):
        kind = folder.split('-')[0]
        for fname in os.listdir(os.path.join(RES, folder)):
            path = os.path.join(RES, folder, fname)
            text = open(path, encoding='utf-8', errors='ignore').read() if fname.endswith('.xml') else ''
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
            if kind != 'values':
                defined.add((kind, fname.split('.')[0]))
                continue
            for tag, attrs in re.findall(r'<([a-z-]+)\s+([^>]*?)/?>', text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or tag in ('attr', 'enum', 'flag', 'declare-styleable') and tag != 'item':
                    continue
                kind2 = {'string-array': 'array', 'integer-array': 'array', 'item': None}.get(tag, tag)
                if tag == 'item':
                    typ = re.search(r'\btype="([^"]+)"', attrs)
                    if not typ:
                        continue
                    kind2 = typ.group(1)
                defined.add((kind2, name.group(1).replace('.', '_')))
    for i in ids:
        defined.add(('id', i))
    return defined, ids


def write_public_xml():
    defined, _ = defined_resources()
    entries = {}
    for r_file in given_r_files():
        kind = None
        for line in open(r_file, encoding='utf-8'):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'public static int (\w+) = (\d+);', line)
            if m and kind:
                entries[(kind, m.group(1))] = int(m.group(2))
    names = {}
    for folder in (os.listdir(RES) if os.path.isdir(RES) else []):
        if folder.startswith('values'):
            for fname in os.listdir(os.path.join(RES, folder)):
                for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(RES, folder, fname), encoding='utf-8').read()):
                    names[('style', n.replace('.', '_'))] = n
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(entries.items()):
        if (kind, name) not in defined:
            continue
        res_name = names.get((kind, name), name)
        if kind == 'id':
            out.append('  <item type="id" name="%s"/>' % res_name)
        out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, res_name, value))
    out.append('</resources>')
    path = os.path.join(TARGET, 'generated-res', 'values', 'public.xml')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')


def run_aapt(framework, aar_packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    extra = sorted({p for p, _ in aar_packages} | set(PROJECT_R_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', MANIFEST, '-I', framework, '-J', gen,
           '--extra-packages', ':'.join(extra), '-F', os.path.join(TARGET, 'resources.ap_'),
           '-S', os.path.join(TARGET, 'generated-res')]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for _, name in aar_packages:
        cmd += ['-S', os.path.join(TARGET, 'aar-res', name)]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    # The first commit's R.java files stay: nothing is generated over them.
    for r_file in given_r_files():
        rel = os.path.relpath(r_file, JAVA)
        if os.path.exists(os.path.join(gen, rel)):
            os.remove(os.path.join(gen, rel))
    return manifest_package


def gather_sources(excludes):
    out = os.path.join(TARGET, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    # kapt writes its sources anew on every build; old ones would outlive a removed class
    shutil.rmtree(os.path.join(TARGET, 'generated-sources', 'kapt'), ignore_errors=True)
    for root_dir in (JAVA, STUBS, os.path.join(TARGET, 'generated-sources', 'r')):
        for root, _, files in os.walk(root_dir):
            for f in files:
                path = os.path.join(root, f)
                rel = os.path.relpath(path, root_dir)
                if root_dir == JAVA and any(fnmatch.fnmatch(rel, e) for e in excludes):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)


def write_robolectric_config(manifest_package):
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_custom_package=%s\n' % manifest_package)


def main():
    framework = sys.argv[1]
    excludes = [e for e in re.split(r'[\s,]+', sys.argv[2] if len(sys.argv) > 2 else '') if e]
    aar_packages = unpack_aars()
    jetify_arouter()
    write_public_xml()
    manifest_package = run_aapt(framework, aar_packages)
    gather_sources(excludes)
    write_robolectric_config(manifest_package)


if __name__ == '__main__':
    main()
