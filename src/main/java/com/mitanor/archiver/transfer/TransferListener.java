/*
 * Callbacks shared by export and import: start, titled progress, path errors, failures, finish.
 */
package com.mitanor.archiver.transfer;

public interface TransferListener {
    void onFailure(String message);

    void onProgress(String title, int percent);

    void onPathError(String message);

    void onStart();

    void onFinish();
}
