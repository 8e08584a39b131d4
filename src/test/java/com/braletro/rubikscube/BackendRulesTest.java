package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * J20: the backend stand-in's rules that the jobs rest on.
 */
public class BackendRulesTest extends AppTestBase {

    static JsonObject post(String path, String json) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("rubikscube.backend") + path))
                    .POST(HttpRequest.BodyPublishers.ofString(json)).build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs a user in by nickname and returns the token. */
    static String login(String name) {
        return post("/user/login", "{\"openId\":\"" + name + "\",\"nickName\":\"" + name + "\"}").get("data").getAsString();
    }

    private static String userType(String token) {
        return post("/user/info", "{\"token\":\"" + token + "\"}").getAsJsonObject("data").get("userType").getAsString();
    }

    @Test
    public void pagesCountFromTheCategory() {
        JsonObject last = post("/video/list", "{\"categoryId\":\"565\",\"pageIndex\":\"3\",\"pageSize\":\"10\"}");
        assertEquals("25", last.get("total").getAsString());
        assertEquals(5, last.getAsJsonArray("rows").size());
        assertEquals(0, post("/video/list", "{\"categoryId\":\"565\",\"pageIndex\":\"4\",\"pageSize\":\"10\"}").getAsJsonArray("rows").size());
    }

    @Test
    public void unknownTokensAreRefusedAndLoggingOffEndsTheToken() {
        assertEquals("401", post("/user/info", "{\"token\":\"tk-none\"}").get("code").getAsString());
        String token = login("阿强");
        post("/user/logoff", "{\"token\":\"" + token + "\"}");
        assertEquals("401", post("/user/info", "{\"token\":\"" + token + "\"}").get("code").getAsString());
    }

    @Test
    public void onlyTheServerOwnerMakesAVip() {
        String token = post("/user/login", "{\"openId\":\"小红\",\"nickName\":\"小红\",\"userType\":\"1\",\"endDate\":\"2099-01-01\"}")
                .get("data").getAsString();
        assertEquals("0", userType(token));
        server.makeVip("小红", "2000-01-01");
        assertEquals("0", userType(token));
        server.makeVip("小红", "2099-01-01");
        assertEquals("1", userType(token));
    }
}
