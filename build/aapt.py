#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AndroidX/Material AARs that Maven copied to
target/aars, puts their classes into target/classes (test AARs into target/test-classes),
links the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
writes R for the app and for every library package, and tells Robolectric where the
resource apk is (com/android/tools/test_config.properties)."""
import glob
import os
import re
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
MAIN = os.path.join(BASE, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'bratanix.info.detailappvahan'
GEN = os.path.join(TARGET, 'generated-sources', 'r')


def unpack(aar, classes_dir):
    dest = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for xml in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
            with open(xml, encoding='utf-8') as f:
                text = f.read()
            fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                with open(xml, 'w', encoding='utf-8') as f:
                    f.write(fixed)
    jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith('.class') and not name.startswith('META-INF'):
                        z.extract(name, classes_dir)
    with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    return dest, package


def symbols(path):
    table = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, lib_symbols, app_symbols):
    by_type = {}
    for (rtype, name) in lib_symbols:
        if (rtype, name) in app_symbols:
            by_type.setdefault(rtype, []).append((name,) + app_symbols[(rtype, name)])
    out = ['package %s;\n\npublic final class R {\n' % package]
    for rtype in sorted(by_type):
        out.append('  public static final class %s {\n' % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            out.append('    public static %s %s = %s;\n' % (jtype, name, value.replace('{', 'new int[] {')
                                                          if jtype == 'int[]' else value))
        out.append('  }\n')
    out.append('}\n')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(''.join(out))


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    libs = [unpack(aar, classes) for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))]
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars-test', '*.aar'))):
        unpack(aar, test_classes)
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'rtxt'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(MAIN, 'res')]
    for dest, _ in libs:
        if os.path.isdir(os.path.join(dest, 'res')):
            cmd += ['-S', os.path.join(dest, 'res')]
    assets = os.path.join(MAIN, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-F', os.path.join(TARGET, 'resources.ap_'), '-J', GEN,
            '--output-text-symbols', os.path.join(TARGET, 'rtxt')]
    subprocess.run(cmd, check=True)
    app_symbols = symbols(os.path.join(TARGET, 'rtxt', 'R.txt'))
    done = {APP_PACKAGE}
    for dest, package in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if package not in done and os.path.exists(rtxt):
            done.add(package)
            write_r(package, symbols(rtxt), app_symbols)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(MAIN, 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
