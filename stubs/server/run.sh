#!/bin/sh
# Starts the backend stand-in (stubs/server) on 127.0.0.1: compiles its sources with javac and
# runs it. Usage: stubs/server/run.sh [port] [settings.json]   (default port 8090)
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
GSON=${GSON_JAR:-$(find "${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson" -name 'gson-2.8.6.jar' 2>/dev/null | head -1)}
[ -n "$GSON" ] || { echo "gson-2.8.6.jar not found (set GSON_JAR)" >&2; exit 1; }
OUT=$(mktemp -d "${TMPDIR:-/tmp}/wholesale-server.XXXXXX")
javac -encoding UTF-8 -nowarn -d "$OUT" -cp "$GSON" $(find "$HERE/src" -name '*.java')
exec java -cp "$OUT:$GSON" com.quarotro.wholesale.server.Server "${1:-8090}" "${2:-$HERE/settings.json}"
