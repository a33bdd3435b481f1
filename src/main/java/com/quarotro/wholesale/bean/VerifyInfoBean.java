package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * The result of the slide verification shown before an SMS code is sent.
 */
public class VerifyInfoBean implements Serializable {
    private String scene;
    private String sessionId;
    private String sig;
    private String token;

    public String getScene() {
        return scene;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSig() {
        return sig;
    }

    public String getToken() {
        return token;
    }
}
