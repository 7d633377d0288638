#!/usr/bin/env bash
# Makes the /velvera folders and installs the SUM tool and plugin registration tool replacements
# at the paths LocationUtil names. Run as root after `mvn -B install -DskipTests`.
set -e
dir=$(cd "$(dirname "$0")" && pwd)
mkdir -p /velvera/app/bundled /velvera/config /velvera/data \
  /velvera/app/3rd/vmware/vCenterPluginRegistration/prebuilt
install_tool() {
  printf '#!/usr/bin/env bash\nexec bash %q %s "$@"\n' "$dir/run.sh" "$2" > "$1"
  chmod 755 "$1"
}
install_tool /velvera/app/bundled/saa sum.SumTool
install_tool /velvera/app/3rd/vmware/vCenterPluginRegistration/prebuilt/extension-registration.sh registration.RegistrationTool
