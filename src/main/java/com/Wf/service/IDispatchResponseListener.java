/*
 * Result callback; RequestManager treats code "1" as success and checks onError's result for null.
 */
package com.Wf.service;

public interface IDispatchResponseListener {
    public void onSuccess(String resource, IResponse result);
    public void onError(String resource, IResponse result);
}
