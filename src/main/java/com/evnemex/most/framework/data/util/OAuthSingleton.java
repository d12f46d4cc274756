/*
 * Holds one process-wide instance whose mutable fields keep an access token, a refreshed access
 * token and a refreshed flag, each read and written only through plain getters and setters.
 */
package com.evnemex.most.framework.data.util;

public class OAuthSingleton {

    /**
     * Created during class initialization, so getInstance never returns null, and the private
     * constructor stops other instances.
     */
    private static OAuthSingleton instance = new OAuthSingleton();
    
    public static OAuthSingleton getInstance(){
        return instance;
    }
    
    private OAuthSingleton(){
                
    }
    
    private boolean refreshed = false;
    private String accessToken = "";
    private String refreshedAccessToken = "";
    
    public boolean isRefreshed() {
        return refreshed;
    }
    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }
    public String getAccessToken() {
        return accessToken;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public String getRefreshedAccessToken() {
        return refreshedAccessToken;
    }
    public void setRefreshedAccessToken(String refreshedAccessToken) {
        this.refreshedAccessToken = refreshedAccessToken;
    }
    
}
