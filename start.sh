#!/bin/sh
# The start command: builds what changed, then boots Robolectric and starts the app from its
# launcher (tools.StartScreen), performing the steps given as arguments (see README).
set -e
dir=$PWD
cd "$(dirname "$0")"
mvn -q -B test-compile
exec java -Dstart.dir="$dir" -Drobolectric.usePreinstrumentedJars=false -Drobolectric.bindRealServices=true -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" tools.StartApp "$@"
