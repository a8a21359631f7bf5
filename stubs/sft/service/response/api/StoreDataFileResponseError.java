/* Stand-in for the secure file transfer SDK's error answer (sft.service.response.api.StoreDataFileResponseError), written from its callers. */
package sft.service.response.api;

public class StoreDataFileResponseError {
    private final int code;
    private final String exception;

    public StoreDataFileResponseError(int code, String exception) {
        this.code = code;
        this.exception = exception;
    }

    public int getCode() { return code; }

    public String getException() { return exception; }
}
