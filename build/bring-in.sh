#!/usr/bin/env bash
# bring-in.sh [PATH-PREFIX ...]   (run from the root of a checkout)
# Takes the excluded.txt lines that start with any PATH-PREFIX (paths under src/main/java) out of the
# list, then compiles; each file that fails is put back (with its first error) and the compile is
# repeated until it passes. Prints what was put back. With no prefix: only the compile loop.
set -u
top=$(pwd); [ -f build/excluded.txt ] || { echo "run from a checkout root"; exit 2; }
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx5g}"
if [ $# -gt 0 ]; then
  python3 - "$@" <<'PY'
import sys
ex='build/excluded.txt'; pre=sys.argv[1:]
lines=open(ex).read().splitlines(True)
keep=[l for l in lines if not any(l.split('#')[0].strip().startswith(p) for p in pre)]
open(ex,'w').writelines(keep); print('taken out of excluded.txt:', len(lines)-len(keep))
PY
fi
mkdir -p target; cp build/excluded.txt /tmp/excluded.before.$$
for i in $(seq 1 40); do
  mvn -B -o compile > target/bring-in.log 2>&1; rc=$?
  if [ $rc = 0 ]; then echo "compile OK after $i round(s)"; break; fi
  out=$(python3 build/shrink.py target/bring-in.log); echo "round $i: $out"
  if [ "$out" = "new excluded 0" ]; then echo "STUCK: the build fails outside src/main/java; see target/bring-in.log"; grep -E '^\[ERROR\]' target/bring-in.log | head -20; exit 1; fi
done
echo "put back into excluded.txt:"; diff /tmp/excluded.before.$$ build/excluded.txt | grep '^>' | sed 's/^> /  /' | head -200
rm -f /tmp/excluded.before.$$
