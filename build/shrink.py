"""Puts each source file that target/<log> shows failing to compile into build/excluded.txt (sorted), with its first error. Used by build/bring-in.sh."""
import re,sys,os
log=open(sys.argv[1],errors='replace').read()
import os
top=os.getcwd()
base=top+'/src/main/java/'
staged=top+'/target/staged-src/'
bad={}
for m in re.finditer(r'^\[ERROR\] .*?(?:file://)?(' + re.escape(top) + r'/(?:src/main/java|target/staged-src)/[^\s:]+\.(?:kt|java))(?::\[?\d+[,:]\d+\]?)?:?\s*(.*)', log, re.M):
    p=m.group(1).replace(staged,base)
    if not p.startswith(base): continue
    rel=p[len(base):]
    msg=m.group(2).strip()
    bad.setdefault(rel,msg)
ex=top+'/build/excluded.txt'
cur=[l.split('#')[0].strip() for l in open(ex)]
cur=set(c for c in cur if c)
new=[r for r in bad if r not in cur]
lines=open(ex).read().splitlines(True)
lines+=['%s  # %s\n'%(r, bad[r][:100].replace('#','')) for r in new]
lines.sort(key=lambda l: l.split('#')[0].strip())
open(ex,'w').writelines(lines)
print('new excluded',len(new))
