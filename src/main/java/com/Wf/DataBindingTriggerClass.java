/*
 * Declares an empty public class with no fields or methods.
 */
package com.Wf;

public class DataBindingTriggerClass {
}
