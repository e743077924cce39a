#!/usr/bin/env bash
# Starts the app on this machine: the web-service stand-in (stubs/service) on a loopback port, then
# MainActivity from the manifest's launcher entry under Robolectric, with Server Settings pointed
# at the service; prints what the Home screen shows. Usage: ./start.sh [port]
set -euo pipefail
cd "$(dirname "$0")"
port=${1:-8085}
mvn -q -f stubs/service/pom.xml compile
mvn -q -f stubs/service/pom.xml exec:java -Dexec.args="$port" &
service=$!
trap 'kill $service 2>/dev/null' EXIT
for _ in $(seq 150); do
  (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapp.link="127.0.0.1:$port"
