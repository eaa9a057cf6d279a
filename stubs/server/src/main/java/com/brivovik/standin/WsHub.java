// Stands in for the app's backend: the websocket of a team or personal space (<origin>/ws?<token
// name>=<token>), over the same mockwebserver port as the HTTP calls. Keeps who is connected,
// takes the client's text pings and acknowledgements, and pushes {pushType "2", event, seqId,
// data} frames (notices) to a team's connected members.
package com.brivovik.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class WsHub {
    private final BackendStandIn s;
    /** Open sockets: the user and the team/space (id) each one belongs to. */
    private final Map<WebSocket, long[]> open = new LinkedHashMap<>();
    /** Pushed frames not yet acknowledged, by seqId. */
    final Map<String, String> unacknowledged = new LinkedHashMap<>();

    WsHub(BackendStandIn s) {
        this.s = s;
    }

    /** The upgrade answer for GET /ws on a team (scope > 0) or personal (scope -1) origin. */
    MockResponse upgrade(BackendStandIn.Call c) {
        Model.Device d = s.sessions.get(c.query.get(BackendStandIn.TOKEN_NAME));
        Model.User u = d == null ? null : s.users.get(d.userId);
        long teamId = u == null ? 0 : c.scope > 0 ? c.scope : c.scope < 0 ? u.personalSpaceId : 0;
        Model.Team t = s.teams.get(teamId);
        if (t == null || !t.members.containsKey(u.id)) {
            return BackendStandIn.http(403, "A0301", "Your session has ended, please log in again");
        }
        long userId = u.id;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (s) {
                    open.put(webSocket, new long[]{userId, teamId});
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.equals("ping") || !text.startsWith("{")) {
                    return;
                }
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                String type = frame.has("type") ? frame.get("type").getAsString() : "";
                synchronized (s) {
                    if (type.equals("NOTICE_SUCCESS_RECEIVE") && frame.has("data")) {
                        JsonObject data = frame.getAsJsonObject("data");
                        if (data.has("seqId")) {
                            unacknowledged.remove(data.get("seqId").getAsString());
                        }
                    }
                    s.signing.onFrame(webSocket, userId, teamId, type, frame);
                }
                s.mpc.onFrame(webSocket, userId, teamId, d, type, frame);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                synchronized (s) {
                    open.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                synchronized (s) {
                    open.remove(webSocket);
                }
            }
        });
    }

    /** Sends a push event to every connected member of the team (or to one user when userId > 0). */
    void push(long teamId, long userId, String event, JsonObject data) {
        List<WebSocket> to = new ArrayList<>();
        for (Map.Entry<WebSocket, long[]> e : open.entrySet()) {
            if (e.getValue()[1] == teamId && (userId <= 0 || e.getValue()[0] == userId)) {
                to.add(e.getKey());
            }
        }
        for (WebSocket w : to) {
            String seqId = String.valueOf(s.newId());
            JsonObject frame = new JsonObject();
            frame.addProperty("pushType", "2");
            frame.addProperty("event", event);
            frame.addProperty("seqId", seqId);
            frame.add("data", data);
            unacknowledged.put(seqId, frame.toString());
            w.send(frame.toString());
        }
    }

    /** Sends a frame to every open socket of the user in the team/space (userId <= 0: of everyone there). */
    void sendTo(long teamId, long userId, String frameText) {
        for (Map.Entry<WebSocket, long[]> e : new ArrayList<>(open.entrySet())) {
            if (e.getValue()[1] == teamId && (userId <= 0 || e.getValue()[0] == userId)) {
                e.getKey().send(frameText);
            }
        }
    }

    /** Whether the user has a socket open in the team/space. */
    boolean online(long teamId, long userId) {
        for (long[] v : open.values()) {
            if (v[0] == userId && v[1] == teamId) {
                return true;
            }
        }
        return false;
    }

    /** Closes every socket (server shutdown). */
    void closeAll() {
        for (WebSocket w : new ArrayList<>(open.keySet())) {
            w.close(1001, "server stopping");
        }
        open.clear();
    }
}
