// Stand-in for the Facebook SDK's FacebookCallback (it ships in facebook-common, which is left out with Facebook Login).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
