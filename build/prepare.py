#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): python3 build/prepare.py BASEDIR LOCAL_REPOSITORY

1. Copies src/main/java, stubs/ and src/test/java to target/src-main, target/stubs and
   target/src-test, less the sources named
   in left-out-sources.txt (one path a line, relative to the root; a folder stands for all below
   it; # starts a comment).
2. Unpacks each AAR that pom.xml declares (from the local repository) into target/aar/NAME: the
   classes of its classes.jar and libs/*.jar go to target/classes, emptied first (test-only
   AARs: target/test-classes), its res/ to aapt.
3. Runs Debian's aapt on src/main/res and the AARs' res/: R.java for the app, every package whose
   R the code imports and each AAR's package (target/generated-sources/r, with R2 copies for
   ButterKnife), and the resource table target/resources.ap_ that Robolectric loads through
   com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "id.jalvevio.android"
# Packages whose R (or R2) the code imports besides the app's.
CODE_PACKAGES = ["id.jalvevio.data", "id.jalvevio.library.sticker", "com.zenrovio.mojitokuikit",
                 "com.peldavik.sdk", "com.peldavik.qisme.appmaster", "com.peldavik.qisme.auth",
                 "com.peldavik.kiwari", "com.peldavik.kiwari.appmaster", "com.jalvodex.id.jalvevio",
                 "id.co.cyrezo.jalvevio.android.sticker_emoji"]
R2_PACKAGES = ["com.peldavik.kiwari.appmaster", "com.peldavik.qisme.appmaster"]


def sync_sources(base, target, tree, copy):
    leftout = set()
    with open(os.path.join(base, "left-out-sources.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip().rstrip("/")
            if line:
                leftout.add(line)
    src = os.path.join(base, tree)
    out = os.path.join(target, copy)
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), base)
            parts = rel.split("/")
            if any("/".join(parts[:i]) in leftout for i in range(1, len(parts) + 1)):
                continue
            dest_rel = os.path.relpath(os.path.join(root, name), src)
            wanted.add(dest_rel)
            dest = os.path.join(out, dest_rel)
            source = os.path.join(root, name)
            if not os.path.exists(dest) or os.path.getmtime(dest) != os.path.getmtime(source):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(source, dest)
    for root, _, files in os.walk(out):
        for name in files:
            full = os.path.join(root, name)
            if os.path.relpath(full, out) not in wanted:
                os.remove(full)
    print("prepare: %d sources of %s in the build, %d entries left out" % (len(wanted), tree, len(leftout)))


def fix_values(path):
    """Makes an AAR's values.xml acceptable to aapt v1: ids declared as <id/>, and an attr
    defined more than once (at top level and in declare-styleables) keeps its first definition;
    the later ones become plain references."""
    text = open(path, encoding="utf-8").read()
    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        if name.startswith("android:") or "format=" not in m.group(1) and not m.group(2):
            return m.group(0)
        if name not in seen:
            seen.add(name)
            return m.group(0)
        return '<attr name="%s"/>' % name
    fixed = re.sub(r"<attr\b([^>]*?)(?:/>|>(.*?)</attr>)", attr, fixed, flags=re.S)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)


def declared_aars(base, repo):
    """(path in the local repository, test scope) of each <type>aar</type> dependency."""
    pom = open(os.path.join(base, "pom.xml"), encoding="utf-8").read()
    for dep in re.findall(r"<dependency>(.*?)</dependency>", pom, re.S):
        if "<type>aar</type>" not in dep:
            continue
        g, a, v = (re.search(r"<%s>([^<]+)</%s>" % (t, t), dep).group(1) for t in ("groupId", "artifactId", "version"))
        c = re.search(r"<classifier>([^<]+)</classifier>", dep)
        file = "%s-%s%s.aar" % (a, v, "-" + c.group(1) if c else "")
        yield os.path.join(repo, *g.split("."), a, v, file), "<scope>test</scope>" in dep


def unpack_aars(base, repo, target):
    res_dirs, packages = [], []
    for folder in ("classes", "kotlin-classes"):
        shutil.rmtree(os.path.join(target, folder), ignore_errors=True)
    for entry, test_only in declared_aars(base, repo):
        name = os.path.basename(entry)[:-4]
        dest = os.path.join(target, "aar", name)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(entry):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(entry) as z:
                z.extractall(dest, [n for n in z.namelist() if not n.startswith("jni/")])  # native libraries unused
            for root, _, files in os.walk(os.path.join(dest, "res")):
                for f in files:
                    if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                        fix_values(os.path.join(root, f))
            if test_only:
                extract_classes(jars_of(dest), os.path.join(target, "test-classes"))
            open(stamp, "w").close()
        if test_only:
            continue
        extract_classes(jars_of(dest), os.path.join(target, "classes"))
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
    return res_dirs, packages


def jars_of(dest):
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += sorted(os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar"))
    return [j for j in jars if os.path.exists(j)]


def wanted(name):
    return not name.endswith("module-info.class") and (
        not name.startswith("META-INF/") or name.endswith(".kotlin_module"))


def extract_classes(jars, folder):
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                if wanted(info.filename):
                    z.extract(info, folder)


def run_aapt(base, target, res_dirs, packages):
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = [p for p in dict.fromkeys(CODE_PACKAGES + packages) if p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(extra),
            "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare: aapt failed")
    for pkg in R2_PACKAGES:
        folder = os.path.join(r_dir, *pkg.split("."))
        text = open(os.path.join(folder, "R.java"), encoding="utf-8").read()
        open(os.path.join(folder, "R2.java"), "w", encoding="utf-8").write(
            text.replace("public final class R {", "public final class R2 {"))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
    print("prepare: aapt linked %d AAR res folders, R for %d packages" % (len(res_dirs), len(extra) + 1))


def main():
    base = os.path.abspath(sys.argv[1])
    target = os.path.join(base, "target")
    sync_sources(base, target, "src/main/java", "src-main")
    sync_sources(base, target, "stubs", "stubs")
    sync_sources(base, target, "src/test/java", "src-test")
    res_dirs, packages = unpack_aars(base, sys.argv[2], target)
    run_aapt(base, target, res_dirs, packages)


if __name__ == "__main__":
    main()
