/*
 * Counts SFTP bytes for JSch and reports whole percentages to an optional IProgressUpdate. init
 * must run before count because it sets the size and zeroes the running total.
 */
package com.Wf.service;

import com.jcraft.jsch.SftpProgressMonitor;

public class MyProgressMonitor implements SftpProgressMonitor {
    private long transfered;
    private long fileSize;
    //过程更新
    private IProgressUpdate m_ProgressUpdate;
    private String TAG = "MyProgressMonitor";

    public long getTransfered() {
        return transfered;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void SetProgressUpdate(IProgressUpdate update) {
        m_ProgressUpdate = update;
    }

    @Override
    public void end() {

    }

    @Override
    public void init(int op, String src, String dest, long max) {
        fileSize = max;
        transfered = 0;
    }

    @Override
    public boolean count(long count) {
        int tempE = 0;
        transfered = transfered + count;
        if (transfered < 1024) {
            tempE = -1;
        } else if (transfered == 1024) {
            tempE = 0;
        } else if (transfered > 1024) {
            tempE = 1;
        }
        // With max 2048 and chunks of 512 this reports 25, then 50; with max 0 it gives infinity,
        // which casts to Integer.MAX_VALUE.
        double toatl = (double)transfered / (double)fileSize * 100;
        if (null != m_ProgressUpdate) {
            m_ProgressUpdate.callProgressUpdate((int)toatl);
        }
        // Returning true tells JSch to keep the transfer going.
        return true;
    }
}
