/*
 * Callback contract invoked immediately before and after a locale change.
 */
package com.akexorcist.localizationactivity;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
