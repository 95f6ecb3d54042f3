#!/usr/bin/env bash
# Starts the program under Robolectric: App, then MainActivity (at the Dest named as the first
# argument, e.g. Home or "Library(Photo)", when one is given), runs the main looper, prints the
# screen's semantics tree and writes a PNG of the window to target/screens/.
# Graphics are NATIVE where Robolectric has its native library (x86-64), else its default.
set -euo pipefail
cd "$(dirname "$0")/.."
graphics=LEGACY
[ "$(uname -m)" = x86_64 ] && graphics=NATIVE
exec mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dlaunch.dest="${1:-}" -Drobolectric.graphicsMode=$graphics -Dsurefire.printSummary=false
