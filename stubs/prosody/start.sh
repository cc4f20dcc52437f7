#!/usr/bin/env bash
# Stand-in start script: runs Debian's prosody as the BeldeTro chat SDK's XMPP server on this
# machine's loopback, in the background, and waits until its c2s port answers.
# Makes a TLS certificate for the chat host with openssl (and a PKCS12 trust store holding it, for
# the JVM's javax.net.ssl.trustStore), fills prosody.cfg.lua into the run folder, starts prosody.
# Does nothing when its prosody already answers; fails when another server holds the c2s port. "start.sh stop" stops the prosody it started.
# Settings (environment): CHAT_HOST (localhost), GROUP_SERVICE (group), XMPP_PORT (5222),
# PROSODY_HTTP_PORT (5280, loopback calls of the HTTP stand-in), RUN_DIR
# (/tmp/beldetro-prosody-$XMPP_PORT: config, chat.crt, truststore.p12 (password "beldetro"), data, logs).
set -euo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
CHAT_HOST="${CHAT_HOST:-localhost}"
GROUP_SERVICE="${GROUP_SERVICE:-group}"
XMPP_PORT="${XMPP_PORT:-5222}"
PROSODY_HTTP_PORT="${PROSODY_HTTP_PORT:-5280}"
RUN_DIR="${RUN_DIR:-/tmp/beldetro-prosody-$XMPP_PORT}"

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if [ "${1:-}" = stop ]; then
    [ -f "$RUN_DIR/prosody.pid" ] && kill "$(cat "$RUN_DIR/prosody.pid")" 2>/dev/null || true
    exit 0
fi
if answers "$XMPP_PORT"; then
    if [ -f "$RUN_DIR/prosody.pid" ] && kill -0 "$(cat "$RUN_DIR/prosody.pid")" 2>/dev/null; then
        echo "prosody already answers on $XMPP_PORT (run folder $RUN_DIR)"
        exit 0
    fi
    echo "port $XMPP_PORT is taken by another server (not the prosody of $RUN_DIR)" >&2
    exit 1
fi

rm -rf "$RUN_DIR/data" "$RUN_DIR/prosody.log" "$RUN_DIR/prosody.err"
mkdir -p "$RUN_DIR/data"
if [ ! -f "$RUN_DIR/chat.crt" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=$CHAT_HOST" \
        -addext "subjectAltName=DNS:$CHAT_HOST,DNS:*.$CHAT_HOST" \
        -keyout "$RUN_DIR/chat.key" -out "$RUN_DIR/chat.crt" 2>/dev/null
    rm -f "$RUN_DIR/truststore.p12"
fi
if [ ! -f "$RUN_DIR/truststore.p12" ]; then
    keytool -importcert -noprompt -alias chat -file "$RUN_DIR/chat.crt" -storetype PKCS12 \
        -keystore "$RUN_DIR/truststore.p12" -storepass beldetro >/dev/null 2>&1
fi
sed -e "s#@DIR@#$RUN_DIR#g" -e "s#@PLUGINS@#$HERE#g" -e "s#@HOST@#$CHAT_HOST#g" \
    -e "s#@GROUP_SERVICE@#$GROUP_SERVICE#g" -e "s#@C2S_PORT@#$XMPP_PORT#g" \
    -e "s#@HTTP_PORT@#$PROSODY_HTTP_PORT#g" "$HERE/prosody.cfg.lua" > "$RUN_DIR/prosody.cfg.lua"

nohup prosody -F --config "$RUN_DIR/prosody.cfg.lua" > "$RUN_DIR/prosody.out" 2>&1 < /dev/null &
for _ in $(seq 1 100); do
    if answers "$XMPP_PORT" && answers "$PROSODY_HTTP_PORT"; then
        echo "prosody answers on $XMPP_PORT (run folder $RUN_DIR)"
        exit 0
    fi
    sleep 0.2
done
echo "prosody did not start; see $RUN_DIR/prosody.out and prosody.err" >&2
exit 1
