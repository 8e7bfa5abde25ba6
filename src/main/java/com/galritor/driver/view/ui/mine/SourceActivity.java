/*
 * Empty Activity subclass with no behaviour of its own.
 */
package com.galritor.driver.view.ui.mine;

import android.app.Activity;

public class SourceActivity extends Activity {
}
