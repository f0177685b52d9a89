#!/bin/bash
# Starts the stand-in website (stubs/Website.java), then the launcher with the stand-ins' settings:
# the hosts file, the website's key as trust store and the browser stand-in. Stops the website when
# the launcher exits. Builds target/launcher.jar first when it is missing.
cd "$(dirname "$0")/.." || exit 1
[ -f target/launcher.jar ] || mvn -B -q package -DskipTests || exit 1
java stubs/Website.java stubs/site &
website=$!
trap 'kill $website' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; do
	kill -0 $website 2>/dev/null || exit 1
	sleep 0.2
done
BROWSER="$PWD/stubs/browser" java -Djdk.net.hosts.file=stubs/hosts \
	-Djavax.net.ssl.trustStore=stubs/website.p12 -Djavax.net.ssl.trustStorePassword=website \
	-jar target/launcher.jar
