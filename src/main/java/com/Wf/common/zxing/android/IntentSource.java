package com.Wf.common.zxing.android;

/**
 * Various intent schemes under which Barcode Scanner may be launched.
 */
public enum IntentSource {

	NATIVE_APP_INTENT,
	PRODUCT_SEARCH_LINK,
	ZXING_LINK,
	NONE
}
