/*
 * Export stage callbacks: copying done, per-file zip percent, zipped, zip failure.
 */
package com.mitanor.archiver.transfer;

public interface ExportListener {
    void onPrepared();

    void onExportProgress(int progress);

    void onZipped();

    void onExportError(String errorMsg);
}
