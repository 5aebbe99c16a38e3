// Stand-in for the Sobot customer-service SDK (com.sobot.chat.api.model): who opens the chat.
package com.sobot.chat.api.model;

/**
 * Only stores who opens the chat: every setter just keeps its value, and startSobotChat in this
 * stub never reads the object.
 */
public class Information {
    private String appkey;
    private String uid;
    private String tel;
    private String uname;
    private String face;
    private boolean useVoice;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }
}
