#!/usr/bin/env python3
"""The Android part of the build, run by Maven at generate-sources: python3 build/android.py <target dir>

1. Unpacks the AARs that maven-dependency-plugin copied to <target>/aar: their classes (and libs/*.jar) merge into
   <target>/aar/aar-classes.jar (with their Kotlin module files, which Kotlin needs for top-level functions), unpacked into <target>/classes (on every class path Maven builds); their res/ goes to <target>/aar-res/<name>, rewritten so that Debian's aapt v1 reads it.
2. Runs aapt over src/main/res and those resources: R.java for the app package, for every library package and for
   the project's own library packages, into the staged sources; the binary resource package <target>/resources.ap_.
3. Stages the sources: every file of src/main/java, stubs/java and stubs/server/java that build/out-of-build.txt does not name, as a hard link
   under <target>/staged-src, the one source root that kotlinc and javac compile.
4. Builds each C stand-in of stubs/native/<name>.c into <target>/native/lib<name>.so for this machine.
5. Writes the Robolectric test config (com/android/tools/test_config.properties) under <target>/test-config.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.cynonor.goodfm'
# packages of the tree whose R comes from the app's resources
OWN_PACKAGES = ['com.lib.ads', 'com.lib.player', 'com.lib.recharge', 'com.sobot.chat']


def out_of_build():
    names = set()
    path = os.path.join(ROOT, 'build', 'out-of-build.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line.split()[0])
    return names


def rewrite_values(text):
    # aapt v1: <id name="x"/> is an <item type="id">; an android: attr inside a styleable takes no format
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    # android:lStar (API 31) is unknown to the framework package aapt links against: drop it from styleables
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
    return text


def unpack_aars():
    aar_dir = os.path.join(TARGET, 'aar')
    res_root = os.path.join(TARGET, 'aar-res')
    merged = os.path.join(aar_dir, 'aar-classes.jar')
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs, seen = [], [], set()
    with zipfile.ZipFile(merged + '.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
        for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            with zipfile.ZipFile(aar) as z:
                manifest = z.read('AndroidManifest.xml').decode('utf-8')
                pkg = re.search(r'package="([^"]+)"', manifest)
                if pkg and pkg.group(1) not in packages:
                    packages.append(pkg.group(1))
                jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
                for jar in jars:
                    with z.open(jar) as jf, zipfile.ZipFile(jf) as inner:
                        for entry in inner.infolist():
                            if entry.is_dir() or entry.filename in seen or (
                                    entry.filename.startswith('META-INF/') and not entry.filename.endswith('.kotlin_module')):
                                continue
                            seen.add(entry.filename)
                            out.writestr(entry.filename, inner.read(entry))
                res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
                if res:
                    base = os.path.join(res_root, name)
                    for n in res:
                        dest = os.path.join(base, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = z.read(n)
                        if n.endswith('.xml'):
                            text = data.decode('utf-8')
                            if '/values' in n:
                                text = rewrite_values(text)
                            data = text.encode('utf-8')
                        open(dest, 'wb').write(data)
                    res_dirs.append(os.path.join(base, 'res'))
    os.replace(merged + '.tmp', merged)
    with zipfile.ZipFile(merged) as z:
        z.extractall(os.path.join(TARGET, 'classes'))
    return packages, res_dirs


def ids_overlay(res_dirs):
    # ids that layouts use as @id/x (maybe before their declaration) get one, in a folder of their own
    used = set()
    for d in res_dirs + [os.path.join(ROOT, 'src', 'main', 'res')]:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            text = open(f, encoding='utf-8', errors='replace').read()
            used.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', text))
    ids_dir = os.path.join(TARGET, 'aar-res', 'zz-ids', 'res')
    os.makedirs(os.path.join(ids_dir, 'values'), exist_ok=True)
    with open(os.path.join(ids_dir, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(used)) + '</resources>\n')
    return res_dirs + [ids_dir]


def run_aapt(packages, res_dirs):
    gen = os.path.join(TARGET, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    os.makedirs(app_res, exist_ok=True)
    extra = [p for p in packages + OWN_PACKAGES if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', app_res] + [a for d in res_dirs for a in ('-S', d)] + [
           '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'), '--extra-packages', ':'.join(extra)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    # core's classes read ColorStateListItem_android_lStar: it points at the app's own lStar attr, dropped above
    for r_java in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(r_java, encoding='utf-8').read()
        m = re.search(r'public static final int ColorStateListItem_lStar = (\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
            open(r_java, 'w', encoding='utf-8').write(text)
    return gen


def link(src, dest):
    # a hard link (or a copy): kotlinc does not follow symbolic links when it walks a source root
    try:
        os.link(src, dest)
    except OSError:
        shutil.copy2(src, dest)


def stage(gen):
    staged = os.path.join(TARGET, 'staged-src')
    shutil.rmtree(staged, ignore_errors=True)
    skip = out_of_build()
    count = 0
    for top in ('src/main/java', 'stubs/java', 'stubs/server/java'):
        base = os.path.join(ROOT, top)
        for dirpath, _, files in os.walk(base):
            for fn in files:
                if not fn.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(dirpath, fn)
                if os.path.relpath(path, ROOT) in skip:
                    continue
                dest = os.path.join(staged, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                link(path, dest)
                count += 1
    shutil.copytree(gen, staged, dirs_exist_ok=True)
    print('staged %d sources; %d first-commit sources are out of the build (build/out-of-build.txt)' % (count, len(skip)))


def build_native():
    out = os.path.join(TARGET, 'native')
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = os.path.join(java_home, 'include')
    for src in glob.glob(os.path.join(ROOT, 'stubs', 'native', '*.c')):
        lib = os.path.join(out, 'lib%s.so' % os.path.basename(src)[:-2])
        subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', inc, '-I', os.path.join(inc, 'linux'), '-o', lib, src], check=True)


def test_config():
    d = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    packages, res_dirs = unpack_aars()
    stage(run_aapt(packages, ids_overlay(res_dirs)))
    build_native()
    test_config()
