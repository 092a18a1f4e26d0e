// Stand-in for Play services' com.google.android.gms.common.api.Status: a status code and message.
package com.google.android.gms.common.api;

/**
 * No resolution PendingIntent, unlike Play services; toString prints it as null.
 */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null, statusMessage=" + statusMessage + "}";
    }
}
