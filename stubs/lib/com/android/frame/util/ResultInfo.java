// Stands in for the outside framework com.android.frame (no registry serves it): the status and message of a reply.
package com.android.frame.util;

public class ResultInfo {
    private String status;
    private String message;

    public ResultInfo(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
