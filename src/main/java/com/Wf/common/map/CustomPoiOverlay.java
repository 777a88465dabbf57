/*
 * Declares an empty class with no fields or methods.
 */
package com.Wf.common.map;

public class CustomPoiOverlay {
}
