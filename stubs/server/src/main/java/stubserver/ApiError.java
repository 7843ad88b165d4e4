// Stand-in for the app's backend servers: a failed call, answered in the app's envelope.
package stubserver;

/** Thrown by handlers; answered as {"code":code,"msg":message,"msgCode":msgCode,"data":null}. */
@SuppressWarnings("serial")
public final class ApiError extends RuntimeException {
    public final String code;
    public final Integer msgCode;

    public ApiError(String code, String msg, Integer msgCode) {
        super(msg);
        this.code = code;
        this.msgCode = msgCode;
    }

    /** The usual business failure: code "500" and a readable message. */
    public static ApiError fail(String msg) {
        return new ApiError("500", msg, null);
    }
}
