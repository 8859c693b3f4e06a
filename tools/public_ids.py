#!/usr/bin/env python3
"""Build step: writes src/main/res/values/public.xml, which gives each resource that the build ships (in
src/main/res or an AAR's res) the id that the first commit's R classes in src/main/java give it.
Usage: public_ids.py RES_DIR..."""
import os, re, sys
from xml.etree import ElementTree

ids = {}
for folder, _, files in os.walk("src/main/java"):
    for f in files:
        if f == "R.java" or (f.startswith("R$") and f.endswith(".java")):
            text = open(os.path.join(folder, f), encoding="utf-8").read()
            parts = re.findall(r"class (\w+)\s*\{(.*?)\n    \}", text, re.S) if f == "R.java" else [(f[2:-5], text)]
            for kind, body in parts:
                for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", body):
                    ids[(kind, name)] = int(value, 0)

defined = set()
for res in sys.argv[1:]:
    for sub in os.listdir(res):
        kind = sub.split("-")[0]
        for f in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, f)
            if kind != "values":
                defined.add((kind, f.split(".")[0]))
            elif f.endswith(".xml") and f != "public.xml":
                for el in ElementTree.parse(path).getroot():
                    tag = el.get("type") if el.tag == "item" else el.tag
                    defined.add(({"string-array": "array", "integer-array": "array"}.get(tag, tag), el.get("name")))

rows = sorted((v, k) for k, v in ids.items() if k in defined)
out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- written by tools/public_ids.py from the first commit's R classes -->", "<resources>"]
out += ['    <public type="%s" name="%s" id="0x%08x" />' % (k[0], k[1], v) for v, k in rows]
out.append("</resources>")
text = "\n".join(out) + "\n"
target = "src/main/res/values/public.xml"
if not os.path.exists(target) or open(target).read() != text:
    open(target, "w").write(text)
