#!/usr/bin/env bash
# Starts the program under Robolectric: App, then MainActivity (at the Dest named as the first
# argument, e.g. Home or "Library(Photo)", when one is given), runs the main looper, takes the
# steps that follow the Dest, prints the screen's semantics tree and writes a PNG of the window to
# target/screens/.
#   bash tools/run.sh [--put FILE]... [Dest] [step]...
# A step is a text, content description or test tag (clicks that node), TAG=VALUE (types VALUE
# into that field), field=VALUE (into the focused or only field), allow or deny (answers the
# permission request), pick=FILE (answers the picker), wait or back. --put copies a picture into
# images/ or a video into videos/ first. LOCATION=lat,lon[,alt] and ADDRESS="..." set where the
# device is and the address the platform's geocoder gives for it.
# Graphics are NATIVE where Robolectric has its native library (x86-64), else its default.
set -euo pipefail
# Paths (--put, pick=) are the caller's, from the folder it runs in.
put=""
while [ "${1:-}" = --put ]; do put+="$(realpath "$2")"$'\x1f'; shift 2; done
dest="${1:-}"
[ $# -gt 0 ] && shift
steps=""
for step in "$@"; do steps+="$step"$'\x1f'; done
caller=$PWD
cd "$(dirname "$0")/.."
graphics=-Drobolectric.graphicsMode=LEGACY
# NATIVE graphics also draw a window through PixelCopy, where a software canvas can't.
[ "$(uname -m)" = x86_64 ] && graphics="-Drobolectric.graphicsMode=NATIVE -Drobolectric.pixelCopyRenderMode=hardware"
exec mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dlaunch.dest="$dest" -Dlaunch.steps="$steps" -Dlaunch.put="$put" -Dlaunch.cwd="$caller" \
    -Dlaunch.location="${LOCATION:-}" -Dlaunch.address="${ADDRESS:-}" \
    $graphics -Dsurefire.printSummary=false
