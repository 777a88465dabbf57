/*
 * Receives a whole-number percentage from MyProgressMonitor after each counted chunk.
 */
package com.Wf.service;

public interface IProgressUpdate {
    void callProgressUpdate(int progress);
}
