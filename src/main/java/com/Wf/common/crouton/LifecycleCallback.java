/*
 * Declares two callbacks: one for when something is displayed and one for when it is removed.
 */
package com.Wf.common.crouton;

public interface LifecycleCallback {

    public void onDisplayed();

    public void onRemoved();
}
