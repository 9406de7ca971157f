#!/usr/bin/env python3
"""git merge driver for build/excluded.txt: merge-excluded.py BASE OURS THEIRS (writes OURS).
A path stays listed only if neither side took it out; a path that either side put in is kept.
Run build/bring-in.sh after the merge: it puts back whatever still fails."""
import sys

def read(p):
    out = {}
    for line in open(p, encoding="utf-8"):
        key = line.split("#", 1)[0].strip()
        if key:
            out[key] = line if line.endswith("\n") else line + "\n"
    return out

base, ours, theirs = (read(p) for p in sys.argv[1:4])
merged = {}
for side, other in ((ours, theirs), (theirs, ours)):
    for k, line in side.items():
        if k in base and k not in other:
            continue  # the other side took it out
        merged.setdefault(k, line)
with open(sys.argv[2], "w", encoding="utf-8") as f:
    f.writelines(merged[k] for k in sorted(merged))
