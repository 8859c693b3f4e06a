/*
 * Keeps one lazily created, shared AppConfig whose package name starts at a fixed default and can
 * be replaced through setPackageName.
 */
package config;

public class AppConfig {
    private String packageName = "com.mm.dss";
    private static AppConfig instance;
    public static AppConfig getInstance(){
        if(instance == null){
            instance = new AppConfig();
        }
        return instance;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
