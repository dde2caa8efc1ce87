#!/usr/bin/env bash
# Setup: installs what a fresh machine lacks for the build: Debian's aapt (v1, Android 10), the API 29
# framework-res.apk it links against, and unzip (the AARs are unpacked with it).
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip
