/*
 * Unchecked exception that carries a numeric error code alongside its message. The static
 * Companion factory's create method builds instances through the public marker constructor, which
 * forwards to the private two-argument one. toString renders both values as "exception code is
 * <code> msg is <message>".
 */
package com.cybetra.vipsing.retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkException extends RuntimeException {
    public static final NetworkExceptionFactory Companion = new NetworkExceptionFactory(null);
    private final int code;

    public static final class NetworkExceptionFactory {
        public NetworkExceptionFactory(DefaultConstructorMarker marker) {
        }

        public final NetworkException create(int code, String message) {
            return new NetworkException(code, message, null);
        }
    }

    private NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("exception code is ");
        builder.append(this.code);
        builder.append(" msg is ");
        builder.append(getMessage());
        return builder.toString();
    }

    /**
     * The marker argument is ignored; this only forwards to the private constructor so the factory
     * can reach it.
     */
    public NetworkException(int code, String message, DefaultConstructorMarker marker) {
        this(code, message);
    }
}
