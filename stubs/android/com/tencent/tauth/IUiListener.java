package com.tencent.tauth;

// Stand-in for the QQ connect SDK (not served).

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
