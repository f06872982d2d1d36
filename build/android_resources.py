#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
(target/classes), links the app's and the AARs' resources with aapt v1 into target/resources.ap_,
writes R.java for the app and every package that imports an R, and the Robolectric test config."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lanrirel.willy"


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(T, "aar", name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        normalise(os.path.join(dest, "res"))
    return dest


def extract_classes(dest):
    """The AAR's classes go to target/classes, which the build empties before each compile."""
    jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith(".class") and not member.startswith("META-INF/versions"):
                        z.extract(member, os.path.join(T, "classes"))
                    elif member.startswith("META-INF/") and member.endswith((".kotlin_module", ".version")):
                        z.extract(member, os.path.join(T, "classes"))


def normalise(res):
    """Text changes that let aapt v1 (API 29 framework) link a newer library's resources."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def r_packages():
    pkgs = set()
    for path in glob.glob(os.path.join(ROOT, "src/main/java/**/*.*"), recursive=True) + \
            glob.glob(os.path.join(ROOT, "stubs/**/*.*"), recursive=True):
        if path.endswith((".kt", ".java")):
            for m in re.finditer(r"^import\s+([\w.]+)\.R\b(?:\s+as\s+\w+)?\s*;?\s*$", open(path, encoding="utf-8").read(), re.M):
                pkgs.add(m.group(1))
    return pkgs


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    aar_dirs = [unpack(a) for a in sorted(glob.glob(os.path.join(T, "aars", "*.aar")))]
    for d in aar_dirs:
        extract_classes(d)
    packages = set(r_packages())
    res_dirs = []
    for d in aar_dirs:
        manifest = os.path.join(d, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.add(m.group(1))
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            res_dirs.append(os.path.join(d, "res"))
    packages.discard(APP_PACKAGE)
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(sorted(packages)), "-J", r_dir,
            "-F", os.path.join(T, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    sys.stdout.write(result.stdout)
    sys.stderr.write(result.stderr)
    if result.returncode != 0:
        sys.exit(result.returncode)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
