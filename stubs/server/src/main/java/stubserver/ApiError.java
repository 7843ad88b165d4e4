// Stand-in for the app's backend servers: a failed call, answered in the app's envelope with its code, msg and msgCode.
package stubserver;

/** Thrown by handlers; BackendStub answers {"code":code,"msg":msg,"msgCode":msgCode,"data":null}. */
public final class ApiError extends RuntimeException {
    public final String code;
    public final Integer msgCode;

    public ApiError(String code, String msg) {
        this(code, msg, null);
    }

    public ApiError(String code, String msg, Integer msgCode) {
        super(msg);
        this.code = code;
        this.msgCode = msgCode;
    }

    /** The usual business failure: code "500" with a readable message (the app toasts msg). */
    public static ApiError fail(String msg) {
        return new ApiError("500", msg);
    }
}
