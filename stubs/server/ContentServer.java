package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stand-in for the content API server that ApiService posts to, which can't be had here. It serves
 * a content file: one array of items per kind, the path getMenus reading "menus" and so on. A POST
 * without an Authorization header gets 401. An item answers when each field that the request
 * sends, but lastTimeStamp, equals the item's field of that name (appId is the uuid that the item
 * is listed under); a sent lastTimeStamp keeps the items whose updatedAt is greater. getApp and
 * getStoryContent answer with the first match, the other paths with the list of matches, as
 * {"response":{"data":...}}.
 */
public class ContentServer {
    public static HttpServer start(String file, int port) throws IOException {
        JsonObject content = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                exchange.sendResponseHeaders(401, -1);
                exchange.close();
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            String kind = Character.toLowerCase(path.charAt(3)) + path.substring(4);
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray matches = new JsonArray();
            for (JsonElement item : content.getAsJsonArray(kind))
                if (answers(item.getAsJsonObject(), request))
                    matches.add(item);
            JsonObject response = new JsonObject();
            if (kind.equals("app") || kind.equals("storyContent"))
                response.add("data", matches.isEmpty() ? JsonNull.INSTANCE : matches.get(0));
            else
                response.add("data", matches);
            JsonObject reply = new JsonObject();
            reply.add("response", response);
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static boolean answers(JsonObject item, JsonObject request) {
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (field.getKey().equals("lastTimeStamp")) {
                if (item.get("updatedAt").getAsString().compareTo(field.getValue().getAsString()) <= 0)
                    return false;
            } else if (!field.getValue().equals(item.get(field.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
