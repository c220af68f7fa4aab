#!/usr/bin/env bash
# Starts the app under Robolectric: bash start.sh [click:TEXT | scroll:TEXT | type:TEXT]...
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:target/aar-classes/test:$(cat target/test-jars.txt)" \
  com.evdatec.frequencysleep.StartRunner "$@"
