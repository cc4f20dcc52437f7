-- Stand-in module: the BeldeTro chat server's own XMPP behaviour, which stock prosody 0.12 lacks.
-- Loaded on the chat VirtualHost, on the MUC component and on the PubSub component; each part
-- below runs on the host kind it belongs to.
--   VirtualHost: answers the SDK's presences IQ; publishes each user's presence JSON into the
--     PubSub node "[appId]global_presence"; loopback HTTP calls for the HTTP stand-in
--     (chatserver.ChatServer): account provisioning, room membership, room destruction, messages
--     from a room or the host.
--   MUC component: the room list (disco#items) holds only the rooms the requester is affiliated to.
--   PubSub component: "[appId]..." nodes are made on first disco#info, so the SDK can subscribe
--   before anyone has published.

local st = require "util.stanza";
local jid_lib = require "util.jid";
local json = require "util.json";
local usermanager = require "core.usermanager";
local nodeprep = require "util.encodings".stringprep.nodeprep;

local host = module.host;
local component = module:get_option_string("component_module");

-- The user JSON's uid: the localpart "[appId]uid" without its "[appId]" prefix.
local function split_identity(username)
	local app, uid = username:match("^%[(.-)%](.*)$");
	return app, uid or username;
end

local node_config = { access_model = "open"; publish_model = "publishers"; max_items = 256 };

-- Makes a presence node (open to subscribers, published to by the server only) when missing.
local function ensure_node(service, node)
	if service.nodes[node] then return; end
	local ok, err = service:create(node, true, node_config);
	if not ok then module:log("warn", "create node %s failed: %s", node, tostring(err)); end
end

-- The PubSub service of the given PubSub host.
local function pubsub_service(pubsub_jid)
	local pubsub_host = prosody.hosts[pubsub_jid];
	local mod = pubsub_host and pubsub_host.modules.pubsub;
	return mod and mod.get_service and mod.get_service();
end

if component == "muc" then
	-- disco#items on the MUC host: mod_muc lists every public room; drop those the requester has
	-- no affiliation to (the HTTP stand-in keeps group membership as room affiliations).
	local muc = module:depends("muc");
	module:hook("host-disco-items", function(event)
		local requester = jid_lib.bare(event.stanza.attr.from);
		event.reply:get_child("query", "http://jabber.org/protocol/disco#items"):maptags(function(item)
			if item.name ~= "item" then return item; end
			local room = muc.get_room_from_jid(item.attr.jid);
			if room and room:get_affiliation(requester) then return item; end
			return nil;
		end);
	end, -10);
	return;
end

if component == "pubsub" then
	module:hook("host-disco-info-node", function(event)
		local node = event.node;
		local service = pubsub_service(host);
		if service and node and node:match("^%[") then
			ensure_node(service, node);
		end
	end, 10);
	return;
end

if component then return; end

-- VirtualHost part.

local vcards = module:open_store("vcard");
local last_active = {}; -- bare JID -> epoch seconds of the user's last session end

local function is_online(username)
	local user = prosody.hosts[host].sessions[username];
	if not user then return false; end
	for _, session in pairs(user.sessions) do
		if session.presence then return true; end
	end
	return false;
end

-- The vCard's simple fields (the SDK stores uid, name, avatar... as vcard-temp children).
local function vcard_fields(username)
	local fields = {};
	local data = vcards:get(username);
	if data then
		for tag in st.deserialize(data):childtags() do
			fields[tag.name] = tag:get_text();
		end
	end
	return fields;
end

local function publish_presence(username, status)
	local service = pubsub_service("pubsub." .. host);
	if not service then return; end
	local app, uid = split_identity(username);
	local fields = vcard_fields(username);
	local user = {
		uid = uid;
		name = fields.name;
		avatar = fields.avatar;
		status = status;
		lastActiveAt = os.time();
	};
	local node = "[" .. (app or "") .. "]global_presence";
	ensure_node(service, node);
	local item = st.stanza("item", { xmlns = "http://jabber.org/protocol/pubsub"; id = uid })
		:text_tag("json", json.encode(user), { xmlns = "urn:xmpp:json:0" });
	local ok, err = service:publish(node, true, uid, item);
	if not ok then module:log("warn", "publish to %s failed: %s", node, tostring(err)); end
end

module:hook("presence/initial", function(event)
	publish_presence(event.origin.username, "available");
end);

module:hook("resource-unbind", function(event)
	local session = event.session;
	if not session.username then return; end
	last_active[session.username .. "@" .. host] = os.time();
	if not is_online(session.username) then
		publish_presence(session.username, "offline");
	end
end);

-- The presences IQ: <presences xmlns='jabber:client' uids="'[app]7','[app]8'"/> (id CC^PRESENCE),
-- answered with one <presence jid status lastActiveAt/> per uid.
local function handle_presences(event)
	local origin, stanza = event.origin, event.stanza;
	local reply = st.reply(stanza):tag("presences", { xmlns = "jabber:client" });
	for item in (stanza.tags[1].attr.uids or ""):gmatch("[^,]+") do
		local username = nodeprep((item:gsub("^%s*'?", ""):gsub("'?%s*$", "")));
		if username and username ~= "" then
			local bare = username .. "@" .. host;
			local online = is_online(username);
			reply:tag("presence", {
				jid = bare;
				status = online and "online" or "offline";
				lastActiveAt = tostring(online and os.time() or last_active[bare] or 0);
			}):up();
		end
	end
	origin.send(reply);
	return true;
end
module:hook("iq-get/self/jabber:client:presences", handle_presences);
module:hook("iq-get/host/jabber:client:presences", handle_presences);
module:hook("iq-get/bare/jabber:client:presences", handle_presences);

-- Loopback HTTP calls of the HTTP stand-in. Bodies are JSON; the answer is 200 "ok" or 400.
module:depends("http");

local function muc_room(room_jid, create)
	local node, room_host = jid_lib.split(room_jid);
	local muc_host = prosody.hosts[room_host or ""];
	local muc = muc_host and muc_host.modules.muc;
	if not (node and muc) then return nil; end
	local room = muc.get_room_from_jid(room_jid);
	if not room and create then
		room = muc.create_room(room_jid);
	end
	return room;
end

local function call(handler)
	return function(event)
		local body = json.decode(event.request.body or "");
		if type(body) ~= "table" then return 400; end
		local ok, err = handler(body);
		if not ok then
			module:log("warn", "HTTP call failed: %s", tostring(err));
			event.response.status_code = 400;
			return tostring(err);
		end
		return "ok";
	end
end

module:provides("http", {
	route = {
		-- {"username","password"}: creates the account, or sets its password when it exists.
		["POST /account"] = call(function(body)
			local username = nodeprep(body.username or "");
			if not username or username == "" or not body.password then return nil, "bad account"; end
			if usermanager.user_exists(username, host) then
				return usermanager.set_password(username, body.password, host);
			end
			return usermanager.create_user(username, body.password, host);
		end);
		-- {"room","jid","affiliation"}: sets a member's affiliation (owner, admin, member or
		-- "none" to remove), making the room when missing.
		["POST /affiliation"] = call(function(body)
			local room = muc_room(body.room or "", body.affiliation ~= "none");
			if not room then return body.affiliation == "none", "no room"; end
			local affiliation = body.affiliation ~= "none" and body.affiliation or nil;
			return room:set_affiliation(true, jid_lib.bare(body.jid or ""), affiliation);
		end);
		-- {"room"}: destroys the room.
		["POST /destroy"] = call(function(body)
			local room = muc_room(body.room or "", false);
			if room then room:destroy(); end
			return true;
		end);
		-- {"room","body","except"}: the room sends a groupchat message with that body to each
		-- occupant's sessions, except those of the bare JID "except" (membership actions).
		["POST /groupchat"] = call(function(body)
			local room = muc_room(body.room or "", false);
			if not room then return true; end
			for _, occupant in room:each_occupant() do
				for real_jid in occupant:each_session() do
					if jid_lib.bare(real_jid) ~= body.except then
						room:route_stanza(st.message({ type = "groupchat"; from = room.jid; to = real_jid })
							:text_tag("body", body.body or ""));
					end
				end
			end
			return true;
		end);
		-- {"jid","body"}: a chat message from the host to the user's bare JID (kept offline when
		-- the user is not connected), e.g. the "added" action to the added user.
		["POST /message"] = call(function(body)
			module:send(st.message({ type = "chat"; from = host; to = jid_lib.bare(body.jid or "") })
				:text_tag("body", body.body or ""));
			return true;
		end);
	};
});
