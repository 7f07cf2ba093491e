// Part of the backend server stand-in (see BackendServer): the wooden-fish ranking and donations.
// Starts from the users of the data file muyu_ranking.json, adds every donation it receives to the
// user's one running total (kept for the server's lifetime) and ranks users by those totals; the
// current week is only the period it reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MuYuRanking {
    private final BackendServer server;
    private int topNum;
    /** Users by id, each {userId, nick, headUrl, gongdeCount}, in the data file's order. */
    private Map<String, JsonObject> users;

    MuYuRanking(BackendServer server) {
        this.server = server;
    }

    private synchronized void load() throws IOException {
        if (users != null) {
            return;
        }
        JsonObject data = JsonParser.parseString(server.data("muyu_ranking.json")).getAsJsonObject();
        topNum = data.get("topNum").getAsInt();
        users = new LinkedHashMap<>();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("userId").getAsString(), user.getAsJsonObject());
        }
    }

    /** Users with a total above 0, highest first (ties keep their order). */
    private List<JsonObject> ranked() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (user.get("gongdeCount").getAsInt() > 0) {
                list.add(user);
            }
        }
        list.sort((a, b) -> b.get("gongdeCount").getAsInt() - a.get("gongdeCount").getAsInt());
        return list;
    }

    private JsonObject self(String userId, List<JsonObject> ranked) {
        JsonObject user = userId == null ? null : users.get(userId);
        JsonObject self = new JsonObject();
        self.addProperty("gongdeDonate", user == null ? 0 : user.get("gongdeCount").getAsInt());
        self.addProperty("dimNum", user == null ? 0 : ranked.indexOf(user) + 1);
        return self;
    }

    public synchronized String ranking(BackendServer.Request request) throws IOException {
        load();
        List<JsonObject> ranked = ranked();
        JsonArray top = new JsonArray();
        ranked.stream().limit(topNum).forEach(top::add);
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        JsonObject data = new JsonObject();
        data.add("ranking", top);
        data.addProperty("topNum", topNum);
        data.addProperty("startTime", monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        data.addProperty("endTime", monday.plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
        data.add("self", self(request.userId, ranked));
        return BackendServer.ok(data.toString());
    }

    /** Adds the body's num to the user's total; a new user is listed under their id. */
    public synchronized String donate(BackendServer.Request request) throws IOException {
        load();
        if (request.userId == null) {
            return "{\"code\":401,\"msg\":\"not signed in\"}";
        }
        JsonObject user = users.get(request.userId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", request.userId);
            user.addProperty("nick", request.userId);
            user.addProperty("headUrl", "");
            user.addProperty("gongdeCount", 0);
            users.put(request.userId, user);
        }
        int num = JsonParser.parseString(request.body).getAsJsonObject().get("num").getAsInt();
        user.addProperty("gongdeCount", user.get("gongdeCount").getAsInt() + num);
        JsonObject data = new JsonObject();
        data.add("self", self(request.userId, ranked()));
        return BackendServer.ok(data.toString());
    }
}
