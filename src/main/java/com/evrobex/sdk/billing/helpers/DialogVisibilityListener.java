/*
 * Callback contract reporting whether a dialog has become visible or hidden.
 */
package com.evrobex.sdk.billing.helpers;

public interface DialogVisibilityListener {

	public void onDialogVisibleListener(boolean isVisible);

}
