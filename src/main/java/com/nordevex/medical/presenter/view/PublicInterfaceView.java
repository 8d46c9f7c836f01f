/*
 * Supplies request parameters per request code, then receives the JSON response text or an error
 * message.
 */
package com.nordevex.medical.presenter.view;

import java.util.Map;

public interface PublicInterfaceView {

    Map<String,Object> setPublicInterfaceData(int requestCode);
    void onPublicInterfaceSuccess(String json,int requestCode);
    void onPublicInterfaceError(String errorMsg,int requestCode);

}
