/*
 * Generic callback that the business layer uses to return a parsed result of type T, or two
 * strings on failure, which presenters forward as an error code and a message.
 */
package com.solvivex.reservoirmanage.http;

public interface OnServerResponseListener<T> {

    void onSucceed(T t);

    void onFailed(String errMsg, String msg);

}
