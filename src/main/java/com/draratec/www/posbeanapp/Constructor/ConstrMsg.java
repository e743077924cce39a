/*
 * Pairs a message text with its type for Gson under the JSON keys msg and msgtyp; @Expose keeps
 * both fields included even when Gson is set to serialize only exposed fields.
 */
package com.draratec.www.posbeanapp.Constructor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConstrMsg {
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("msgtyp")
    @Expose
    private String msgtyp;

    public ConstrMsg(String msg, String msgtyp) {
        this.msg = msg;
        this.msgtyp = msgtyp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgtyp() {
        return msgtyp;
    }

    public void setMsgtyp(String msgtyp) {
        this.msgtyp = msgtyp;
    }
}
