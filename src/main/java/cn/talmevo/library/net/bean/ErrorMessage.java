/*
 * Carries a failure description to NetCallback.onFailure: an HTTP status, exception text or the
 * empty-body note.
 */
package cn.talmevo.library.net.bean;

public class ErrorMessage {

    private final String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorMessage{message='" + message + "'}";
    }
}
