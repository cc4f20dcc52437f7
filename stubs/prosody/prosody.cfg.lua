-- Stand-in config: the BeldeTro chat SDK's XMPP server, Debian's prosody 0.12, for local runs and
-- tests on this machine's loopback. start.sh fills the @...@ values and writes the result to its
-- run folder. TLS is required (certificate made by start.sh for the chat host); vcard (not
-- vcard4/vcard_legacy) keeps the SDK's custom vCard fields; mod_beldetro adds what stock prosody
-- lacks (presences IQ, presence JSON into PubSub, per-user room list, account provisioning).

run_as_root = true
certificates = "@DIR@"
pidfile = "@DIR@/prosody.pid"
data_path = "@DIR@/data"
plugin_paths = { "@PLUGINS@" }
log = { info = "@DIR@/prosody.log"; error = "@DIR@/prosody.err" }

interfaces = { "127.0.0.1" }
c2s_ports = { @C2S_PORT@ }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = {}
component_ports = {}
http_ports = { @HTTP_PORT@ }
http_interfaces = { "127.0.0.1" }
https_ports = {}
http_default_host = "@HOST@"

c2s_require_encryption = true
authentication = "internal_hashed"
storage = "internal"
allow_registration = false

modules_enabled = {
    "roster"; "saslauth"; "tls"; "disco"; "carbons"; "ping"; "vcard"; "offline";
    "posix"; "http"; "beldetro";
}
modules_disabled = { "s2s" }

ssl = { key = "@DIR@/chat.key"; certificate = "@DIR@/chat.crt" }

VirtualHost "@HOST@"

Component "@GROUP_SERVICE@.@HOST@" "muc"
    modules_enabled = { "beldetro" }
    muc_room_locking = false
    muc_room_default_public = true
    muc_room_default_persistent = true
    muc_room_default_members_only = false
    muc_room_default_history_length = 0
    max_history_messages = 0

Component "pubsub.@HOST@" "pubsub"
    modules_enabled = { "beldetro" }
