/*
 * Holds one of two groups of settings, picked by which constructor is called. The first
 * constructor fills a FirstConfig and leaves secondConfig null; the second fills a SecondConfig
 * and leaves firstConfig null, so exactly one of the two is set on any instance. Both nested
 * classes are inner, not static, so each one is tied to the AppConfig that creates it. Their
 * fields are package-private, and this class has no accessors for them.
 */
package config.settings;

public class AppConfig {
    /**
     * The constructor copies each of its thirteen arguments into the field of the same name with
     * no checks, so nulls and any numeric values are kept as given.
     */
    public class FirstConfig{
        String host;
        String alias;
        String token;
        boolean enabled;
        String region;
        int port;
        int timeout;
        String endpoint;
        int maxSize;
        String secret;
        int maxLength;
        String label;
        int priority;

        public FirstConfig(String host, String alias, String token, boolean enabled, String region, int port, int timeout
                , String endpoint, int maxSize, String secret, int maxLength, String label, int priority) {
            this.host = host;
            this.alias = alias;
            this.token = token;
            this.enabled = enabled;
            this.region = region;
            this.port = port;
            this.timeout = timeout;
            this.endpoint = endpoint;
            this.maxSize = maxSize;
            this.secret = secret;
            this.maxLength = maxLength;
            this.label = label;
            this.priority = priority;
        }
    }

    /**
     * The constructor's argument order differs from the field order, with token and secret coming
     * after weight, so callers must follow the parameter list and not the field list.
     */
    public class SecondConfig {
        String name;
        String alias;
        String secret;
        String token;
        boolean enabled;
        double ratio;
        float weight;
        String region;
        int retryCount;
        int timeout;
        String label;
        boolean debug;
        boolean verbose;
        long startTime;
        long endTime;
        String endpoint;

        public SecondConfig(String name, String alias, boolean enabled, String region, double ratio, float weight , String token, String secret, String label
                ,int retryCount, int timeout, boolean debug, long startTime, long endTime, String endpoint, int maxLength, boolean verbose) {
            this.name = name;
            this.alias = alias;
            this.enabled = enabled;
            this.region = region;
            this.ratio = ratio;
            this.token = token;
            this.secret = secret;
            this.weight = weight;
            this.label = label;
            this.retryCount = retryCount;
            this.timeout = timeout;
            this.debug = debug;
            this.startTime = startTime;
            this.endTime = endTime;
            this.endpoint = endpoint;
            this.verbose = verbose;
        }

    }

    private FirstConfig firstConfig = null;
    private SecondConfig secondConfig = null;

    /**
     * This overload is chosen when the third argument is a String; firstConfig is the only field
     * it sets.
     */
    public AppConfig(String host, String alias, String token, boolean enabled, String region, int port, int timeout
            , String endpoint, int maxSize, String secret, int maxLength, String label, int priority) {
        firstConfig = new FirstConfig(host, alias, token, enabled, region, port, timeout, endpoint, maxSize, secret, maxLength, label, priority);
    }
    /**
     * This overload is chosen when the third argument is a boolean; only secondConfig is set, and
     * firstConfig stays null.
     */
    public AppConfig(String name, String alias, boolean enabled, String region, double ratio, float weight , String token, String secret, String label
                    ,int retryCount, int timeout, boolean debug, long startTime, long endTime, String endpoint, int maxLength, boolean verbose) {
        secondConfig = new SecondConfig(name, alias, enabled, region, ratio, weight, token, secret, label, retryCount, timeout, debug, startTime, endTime, endpoint, maxLength, verbose);
    }
}
