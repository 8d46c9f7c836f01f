/*
 * Callbacks reporting a file operation's progress, result or error, each tagged with a request
 * code.
 */
package com.nordevex.medical.presenter.view;

public interface FileOperationView {

    void FileOperationProgress(float progress,int requestCode);
    void FileOperationSuccess(Object object,int requestCode);
    void FileOperationError(String errorMsg,int requestCode);

}
