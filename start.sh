#!/usr/bin/env bash
# Starts the app under Robolectric: the API stand-in on a free loopback port, then StartApp, which
# goes through consent and splash to the main screen, printing each screen's texts and writing
# target/screens/*.png.
set -euo pipefail
cd "$(dirname "$0")"
out=$(mktemp)
java stubs/api-server/ApiServer.java 0 > "$out" &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$out"' EXIT
for _ in $(seq 100); do grep -q '^PORT ' "$out" && break; sleep 0.2; done
port=$(sed -n 's/^PORT //p' "$out")
echo "API stand-in on 127.0.0.1:$port"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapi.baseUrl="http://127.0.0.1:$port/m/"
