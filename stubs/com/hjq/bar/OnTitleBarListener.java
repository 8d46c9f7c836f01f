/* Stand-in for the title bar library that the app's base screens imply (onLeftClick/onRightClick; not served by any registry): only what the app uses. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
