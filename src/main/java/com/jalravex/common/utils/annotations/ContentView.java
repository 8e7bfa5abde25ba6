/*
 * Marks a class with its layout resource; runtime retention lets BaseDialog and FastBaseAdapter
 * read it by reflection.
 */
package com.jalravex.common.utils.annotations;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    @LayoutRes int value();
}
