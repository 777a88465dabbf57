/*
 * Declares an empty class with no fields or methods.
 */
package com.solvotec.entity.benefit;

public class FeedInfo {
}
