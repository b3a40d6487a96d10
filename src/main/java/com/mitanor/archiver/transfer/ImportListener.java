/*
 * Extraction callbacks: start, overall byte percent, completion, error message.
 */
package com.mitanor.archiver.transfer;

public interface ImportListener {
    void onComplete();

    void onFileProgress(int progress);

    void onImportError(String errorMsg);

    void onExtractStart();
}
