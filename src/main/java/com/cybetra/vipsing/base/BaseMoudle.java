/*
 * Generic serializable envelope carrying a code, a message and a payload of type T.
 */
package com.cybetra.vipsing.base;

import java.io.Serializable;

public class BaseMoudle<T> implements Serializable {

    public int code;

    public String msg;

    public T data;
}
