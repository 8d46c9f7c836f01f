package com.nordevex.medical.presenter;

/**
 * File operations for a {@link com.nordevex.medical.presenter.view.FileOperationView}. The screens
 * only declare a field of this type; no operation is called yet.
 */
public class FileOperationPresenetr {
}
