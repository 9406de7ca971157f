#!/usr/bin/env python3
"""Build helper run by build/android-res.sh.

stage.py sources <src> <staged> <excluded.txt>
    Links every file of <src> into <staged>, less the paths (files or folders) listed in excluded.txt.
    Prints the packages whose R class the staged code reads (imports of X.R and same-package uses).
stage.py public <res> <tables-src> <res-dir>...
    Writes <res>/values/public.xml: each resource that a hand-kept id table names (public static final
    int x = 0x7f......;) and that one of the res dirs holds keeps the table's number; every other
    resource type present gets one pinned entry in a free slot, so that aapt v1 never puts a type
    other than attr into slot 0x01.
"""
import os, re, sys, glob

def excluded_paths(path):
    out = []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.append(line.rstrip("/"))
    return out

def stage_sources(src, staged, excl):
    excl = excluded_paths(excl)
    drop = set(excl)
    if os.path.isdir(staged):
        import shutil
        shutil.rmtree(staged)
    r_pkgs = set()
    r_import = re.compile(r"^import\s+([\w.]+)\.R;?\s*$", re.M)
    r_use = re.compile(r"(?<![\w.])R\.(id|layout|string|drawable|color|dimen|style|anim|raw|array|font|plurals|integer|styleable|attr|bool|mipmap|xml|menu)\.")
    pkg_re = re.compile(r"^\s*package\s+([\w.]+)", re.M)
    for root, dirs, files in os.walk(src):
        rel_root = os.path.relpath(root, src)
        rel_root = "" if rel_root == "." else rel_root
        dirs[:] = [d for d in dirs if os.path.join(rel_root, d) not in drop]
        for f in files:
            rel = os.path.join(rel_root, f)
            if rel in drop or not (f.endswith(".java") or f.endswith(".kt")):
                continue
            dst = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(root, f)), dst)
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            r_pkgs.update(r_import.findall(text))
            if r_use.search(text):
                m = pkg_re.search(text)
                if m and not re.search(r"^import\s+[\w.]+\.R;?\s*$", text, re.M):
                    r_pkgs.add(m.group(1))
    print(":".join(sorted(r_pkgs)))

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "plurals": "plurals", "integer": "integer", "bool": "bool", "array": "array",
              "string-array": "array", "integer-array": "array", "fraction": "fraction", "drawable": "drawable"}
SLOT_TYPES = {0x03: "array", 0x08: "drawable", 0x09: "font", 0x0a: "id", 0x0b: "integer", 0x0d: "layout",
              0x0f: "plurals", 0x10: "raw", 0x11: "string"}

def present_resources(res_dirs):
    have = set()
    top_tag = re.compile(r"<(string-array|integer-array|string|color|dimen|style|attr|plurals|integer|bool|array|fraction|drawable|item|declare-styleable|/declare-styleable)\b([^>]*)>")
    name_re = re.compile(r'\bname="([^"]+)"')
    type_re = re.compile(r'\btype="([^"]+)"')
    new_id = re.compile(r'@\+id/([\w.]+)')
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            full = os.path.join(res, d)
            if not os.path.isdir(full):
                continue
            rtype = d.split("-")[0]
            for f in os.listdir(full):
                p = os.path.join(full, f)
                if rtype == "values":
                    text = open(p, encoding="utf-8", errors="replace").read()
                    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
                    in_styleable = False
                    for tag, attrs in top_tag.findall(text):
                        if tag == "declare-styleable":
                            in_styleable = not attrs.rstrip().endswith("/")
                            continue
                        if tag == "/declare-styleable":
                            in_styleable = False
                            continue
                        m = name_re.search(attrs)
                        if not m or (in_styleable and tag == "attr"):
                            continue
                        if tag == "item":
                            t = type_re.search(attrs)
                            if not t:
                                continue
                            have.add((t.group(1), m.group(1)))
                        else:
                            name = m.group(1)
                            if tag == "attr" and name.startswith("android:"):
                                continue
                            have.add((VALUE_TAGS[tag], name))
                else:
                    have.add((rtype, f.split(".")[0]))
                    if f.endswith(".xml"):
                        text = open(p, encoding="utf-8", errors="replace").read()
                        for n in new_id.findall(text):
                            have.add(("id", n))
    return have

def write_public(res, tables_src, res_dirs):
    table = {}
    num = re.compile(r"^\s*(?:public static final int )?(\w+) = (0x7f[0-9a-fA-F]{6}|21\d{8});", re.M)
    for root, _, files in os.walk(tables_src):
        for f in files:
            if not f.endswith(".java"):
                continue
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            for name, value in num.findall(text):
                n = int(value, 0)
                t = SLOT_TYPES.get((n >> 16) & 0xFF)
                if t and n >> 24 == 0x7F:
                    table[(t, name)] = n
    have = present_resources(res_dirs)
    pins = {k: v for k, v in table.items() if k in have}
    slot_of = {t: s for s, t in SLOT_TYPES.items()}
    free = [s for s in range(0x02, 0x40) if s not in SLOT_TYPES]
    free.remove(0x04)
    slot_of_extra = {"attr": 0x04}
    for t in sorted({t for t, _ in have}):
        if t in slot_of or t in slot_of_extra:
            continue
        slot_of_extra[t] = free.pop(0)
    for t in sorted({t for t, _ in have}):
        if any(k[0] == t for k in pins):
            continue
        name = sorted(n for tt, n in have if tt == t)[0]
        slot = slot_of.get(t, slot_of_extra.get(t))
        used = {v & 0xFFFF for k, v in pins.items() if (v >> 16) & 0xFF == slot}
        entry = min(set(range(len(used) + 1)) - used)
        pins[(t, name)] = 0x7F000000 | slot << 16 | entry
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/stage.py -->\n<resources>\n")
        for (t, name), n in sorted(pins.items(), key=lambda kv: kv[1]):
            out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, name, n))
        out.write("</resources>\n")
    # aapt v1 knows an id made by @+id in a layout too late for <public>: declare each pinned id
    with open(os.path.join(res, "values", "public_ids.xml"), "w", encoding="utf-8") as out:
        out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/stage.py -->\n<resources>\n")
        for t, name in sorted(k for k in pins if k[0] == "id"):
            out.write('  <item type="id" name="%s"/>\n' % name)
        out.write("</resources>\n")
    print("public.xml: %d pinned of %d named in tables" % (len(pins), len(table)))

def stage_stubs(stubs, staged):
    """Links the stand-ins of stubs/java (outside code that can't be had) next to the app's sources."""
    for root, _, files in os.walk(stubs):
        for f in files:
            if f.endswith(".java") or f.endswith(".kt"):
                dst = os.path.join(staged, os.path.relpath(os.path.join(root, f), stubs))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(root, f)), dst)

if __name__ == "__main__":
    if sys.argv[1] == "sources":
        stage_sources(*sys.argv[2:5])
        if len(sys.argv) > 5 and os.path.isdir(sys.argv[5]):
            stage_stubs(sys.argv[5], sys.argv[3])
    else:
        write_public(sys.argv[2], sys.argv[3], sys.argv[4:])
