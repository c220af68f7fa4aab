#!/usr/bin/env bash
# Starts the app under Robolectric: bash start.sh [click:TEXT | scroll:TEXT | type:TEXT]...
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -cp "$(cat target/test-jars.txt):target/test-classes:target/classes:target/aar-classes/test" \
  com.evdatec.frequencysleep.StartRunner "$@"
