#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), makes R with Debian's aapt from the app's and the AARs' resources, merges the
# assets and writes the test_config.properties through which Robolectric loads them.
set -e
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/merged-assets" "$T/test-classes/com/android/tools"
res=() pkgs=com.garvanix.aeps.sdk
for aar in "$T"/aar/*.aar; do
  d="$T/aar-unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    pkgs="$pkgs:$pkg"
    # the old support library (under RobotoTextView) clashes with androidx's attributes: its R
    # classes are made from androidx's resources, which carry the same names
    case "$pkg" in android.support.*) ;; *) res+=(-S "$d/res") ;; esac
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --extra-packages "$pkgs" -I "$FRAMEWORK" \
  -A "$T/merged-assets" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
PROPS

# TLS certificate of the portal server stand-in for every host in stubs/hosts, and a trust store
# that holds it (the test and start JVMs get -Djavax.net.ssl.trustStore=target/portal-trust.p12)
if [ ! -f "$T/portal-trust.p12" ]; then
  san=$(grep -v '^#' stubs/hosts | tr ' ' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
  keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 3650 -dname CN=rechargeportal.example \
    -ext "SAN=$san" -keystore "$T/portal-server.p12" -storetype PKCS12 -storepass portal -keypass portal
  keytool -exportcert -alias portal -keystore "$T/portal-server.p12" -storepass portal -rfc -file "$T/portal.crt"
  keytool -importcert -noprompt -alias portal -file "$T/portal.crt" -keystore "$T/portal-trust.p12" \
    -storetype PKCS12 -storepass portal
fi
