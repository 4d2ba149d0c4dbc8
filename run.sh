#!/bin/sh
# Runs a program of the project through the Java runtime stand-in (stubs/), which reports the
# Java version that cms.version=9R2 demands, on the CMS stand-in's state file cms.state that all
# programs share. Build first: mvn -B -q package -DskipTests
# Usage: ./run.sh <main class> [arguments...]
cd "$(dirname "$0")"
exec java -Dcms.state=cms.state -cp "target/classes:target/dependency/*" com.cyrero.launcher.JavaRuntime 1.5 "$@"
