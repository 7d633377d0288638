#!/usr/bin/env bash
# Starts one of the stand-ins in stubs/standins (built first by `mvn -B install -DskipTests`), e.g.
#   bash stubs/run.sh bmc.BmcStandin 8843 ADMIN secret
set -e
dir=$(cd "$(dirname "$0")" && pwd)
cp_file="$dir/standins/target/classpath.txt"
[ -s "$cp_file" ] || mvn -B -q -f "$dir/standins/pom.xml" dependency:build-classpath -Dmdep.outputFile="$cp_file" >&2
cls=$1
shift
exec java -cp "$dir/standins/target/classes:$(cat "$cp_file")" "com.velvera.stubs.$cls" "$@"
