/*
 * Empty marker interface that both loader callback interfaces extend.
 */
package com.Wf.common.imageload;

public interface ILoaderListener {

}
