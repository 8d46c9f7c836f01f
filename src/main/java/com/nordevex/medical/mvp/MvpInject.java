/*
 * Field marker kept at runtime, so reflection can find fields like CopyPresenter's model.
 */
package com.nordevex.medical.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MvpInject {
}
