/*
 * Queries the PlatformServer's record endpoint over HTTP through the app's own ClientInfoProvider
 * and Retrofit client. An unknown token must fail with business error code 3. After logging in
 * with the token from pageLogin, the same query for the first twelve hours of one day must return
 * exactly one record, starting at 08:00. The server is stopped in finally, so a failing assertion
 * still shuts it down.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dalvotra.base.business.BusinessException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;

import network.ClientInfoProvider;
import network.ResponseHelper;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PlatformServerTest {

    interface Api {
        @POST
        Call<JsonObject> post(@Url String url, @Body JsonObject param);
    }

    @Test
    public void refusesForeignTokenAndAnswersRecordsOfSpan() throws Exception {
        PlatformServer server = PlatformServer.start();
        try {
            ClientInfoProvider provider = ClientInfoProvider.getInstance();
            // hostPort gives host:port; only the part after the colon is used, and the host is
            // fixed to 127.0.0.1.
            provider.setServerAddress("127.0.0.1", server.hostPort().split(":")[1], false);
            Api api = provider.getClient().create(Api.class);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonObject param = new JsonObject();
            param.addProperty("channelId", "1000001$1$0$0");
            param.addProperty("recordSource", "2");
            // Times are seconds since the epoch, parsed in the JVM's default zone, so this span
            // covers 00:00 to 12:00, which is 43200 seconds.
            param.addProperty("startTime", String.valueOf(format.parse("2026-12-16 00:00:00").getTime() / 1000));
            param.addProperty("endTime", String.valueOf(format.parse("2026-12-16 12:00:00").getTime() / 1000));

            provider.setToken("not-a-token");
            try {
                ResponseHelper.execute(api.post("/admin/API/SS/Record/QueryRecords", param));
                // Reaching this line means the server answered without rejecting the token.
                fail("answered without a valid token");
            } catch (BusinessException e) {
                assertEquals(3, e.errorCode);
            }

            String login = server.pageLogin("{\"userName\":\"admin\",\"password\":\"Admin123\"}");
            // The token is read from the login JSON's token field and set on the shared provider,
            // so the next call sends it.
            provider.setToken(JsonParser.parseString(login).getAsJsonObject().get("token").getAsString());
            JsonArray records = ResponseHelper.execute(api.post("/admin/API/SS/Record/QueryRecords", param))
                    .getAsJsonObject("data").getAsJsonArray("records");
            assertEquals(1, records.size());
            assertEquals(String.valueOf(format.parse("2026-12-16 08:00:00").getTime() / 1000),
                    records.get(0).getAsJsonObject().get("startTime").getAsString());
        } finally {
            server.stop();
        }
    }
}
