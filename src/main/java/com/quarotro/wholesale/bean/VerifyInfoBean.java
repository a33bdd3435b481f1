package com.quarotro.wholesale.bean;

import java.io.Serializable;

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
