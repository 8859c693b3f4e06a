package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Holds what every platform request carries (server address, token, client info) and builds the
 * Retrofit clients the adapters create their IMobileApi from. Requests send the token in the
 * X-Token header and the client type in the User-Client header.
 */
public class ClientInfoProvider {
    private static final ClientInfoProvider instance = new ClientInfoProvider();

    private String host;
    private String port;
    private boolean https;
    private volatile String token = "";
    private String clientType;
    private String clientMac;
    private String clientPushId;
    private String project;

    public static ClientInfoProvider getInstance() {
        return instance;
    }

    public void setServerAddress(String ip, String port, boolean https) {
        this.host = ip;
        this.port = port;
        this.https = https;
    }

    public void setClientInfo(String clientType, String clientMac, String clientPushId, String project) {
        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientMac() {
        return clientMac;
    }

    public String getClientPushId() {
        return clientPushId;
    }

    public String getProject() {
        return project;
    }

    /** Client for ordinary requests. */
    public Retrofit getClient() {
        return build(30);
    }

    /** Client for the large device and organisation trees (OkHttp asks for gzip bodies itself). */
    public Retrofit getCompressClient() {
        return build(60);
    }

    /** Client for login and logout: gives up sooner. */
    public Retrofit getTimeoutClient() {
        return build(10);
    }

    private Retrofit build(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    if (chain.request().header("X-Token") == null) {
                        builder.header("X-Token", token);
                    }
                    if (clientType != null) {
                        builder.header("User-Client", clientType);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl((https ? "https://" : "http://") + host + ":" + port + "/")
                .client(client)
                .addConverterFactory(ResponseHelper.codeCheckingFactory())
                .build();
    }
}
