/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers. */
package io.rong.imlib;

/**
 * Holds the callback types and error codes of the IM client. The calls themselves are made through
 * io.rong.imkit.RongIM, which answers them locally (the IM server can't be had here).
 */
public class RongIMClient {

    public enum ErrorCode {
        /** RongIM.init was not called before connect. */
        NOT_INITIALIZED(1),
        /** A required argument was null or empty. */
        PARAMETER_ERROR(2),
        /** No discussion with the given id exists in this process. */
        DISCUSSION_NOT_FOUND(3);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Result of a call that yields a value; called on the main thread. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of a call that yields nothing; called on the main thread. */
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the connected user's id; onTokenIncorrect means the token was refused. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** onSuccess gets the new discussion's id. */
    public abstract static class CreateDiscussionCallback extends ResultCallback<String> {
    }
}
