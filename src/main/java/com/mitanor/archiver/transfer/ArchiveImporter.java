/*
 * Imports an archive zip. importArchive copies the Uri's content through
 * ArchiveUriHelper.importFromUri into a timestamped zip under the external files dir's archives
 * folder. extractZip then writes each entry back under the app data dir or the external files
 * dir's parent, overwriting existing files. Callbacks arrive in the order onStart, onFinish (copy
 * done), onExtractStart, onComplete, or stop at one error callback. The zip is deleted only after
 * a successful extraction.
 */
package com.mitanor.archiver.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ArchiveImporter {
    private static final String TAG = "Import";

    /**
     * Streams a content Uri into a local file. available() can be 0 for such streams; the guard
     * then keeps the rate at 0, so no progress is reported instead of dividing by zero.
     */
    public static void copyUriToFile(Context context, Uri uri, File file, TransferListener listener) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("复制文件失败");
        }
        try (in; FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[2048];
            long l = in.available();
            long writeSize = 0L;
            int len, rate = 0, newRate;
            while ((len = in.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                writeSize += len;
                newRate = l > 0 ? (int) (writeSize * 100 / l) : 0;
                if (newRate != rate) {
                    rate = newRate;
                    listener.onProgress("", rate);
                }
            }
            fos.flush();
        }
    }

    public static void importArchive(Context context, Intent intent, ImportCallback callback) {
        Uri uri = intent.getParcelableExtra(ArchiveConstants.FILE_PATH_URI);
        if (uri == null) {
            callback.onPathError("路径信息错误,请联系客服");
            return;
        }

        // onStart fires before the storage checks, so a listener can see onStart followed directly
        // by onFailure.
        callback.onStart();

        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            callback.onFailure("路径信息错误,请联系客服");
            return;
        }
        File zipDir = new File(externalFilesDir, "archives");
        if (!zipDir.exists() && !zipDir.mkdirs()) {
            callback.onFailure("存档夹创建失败,请联系客服");
            return;
        }
        File zipFile = new File(zipDir, System.currentTimeMillis() + ".zip");
        try {
            // createNewFile returns false if a file with this timestamp already exists, and the
            // import stops rather than overwrite it.
            if (!zipFile.createNewFile()) {
                callback.onFailure("存档创建失败,请联系客服");
                return;
            }
            try {
                com.mitanor.archiver.transfer.util.ArchiveUriHelper.importFromUri(context, uri, zipFile, "123456", callback);
                callback.onFinish();
                callback.onExtractStart();
                try {
                    extractZip(context, zipFile, callback);
                    // On an extraction error the zip stays in the archives folder, and files
                    // already extracted are not rolled back.
                    zipFile.delete();
                    callback.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onImportError(e.getMessage());
                }
            } catch (Exception e) {
                callback.onFailure("存档创建失败,请联系客服");
            }
        } catch (IOException e) {
            callback.onFailure("存档创建失败,请联系客服");
        }
    }

    /**
     * Two passes over the entries: the first sums the uncompressed sizes and the second extracts.
     * Progress is therefore one overall percentage across all files, not per entry.
     */
    private static void extractZip(Context context, File zip, ImportListener listener) throws IOException {
        try (ZipFile zf = new ZipFile(zip)) {
        long size = 0L;
        long finishedSize = 0L;
        Enumeration<? extends ZipEntry> entries = zf.entries();
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            if (nextElement != null) size += nextElement.getSize();
        }
        byte[] buffer = new byte[2048];
        entries = zf.entries();
        int sub;
        int rate = 0;
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            if (nextElement == null) continue;
            sub = 0;
            File parentFile = null;
            String filePath = null;
            String archivePath = nextElement.getName();
            // The internal prefix is tested first; when the import is a zip made by
            // ArchiveExporter, each entry matches at most one prefix.
            if (archivePath.contains(ArchiveConstants.INTERNAL_ARCHIVE_PREFIX)) {
                parentFile = context.getFilesDir().getParentFile();
                // Keeps the leading separator of the relative path
                sub = archivePath.indexOf(ArchiveConstants.INTERNAL_ARCHIVE_PREFIX) + 16;
            } else if (archivePath.contains(ArchiveConstants.EXTERNAL_ARCHIVE_PREFIX)) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir == null) {
                    Log.e(TAG, "archive_path" + archivePath);
                    throw new IOException("存档文件路径错误");
                }
                parentFile = externalFilesDir.getParentFile();
                // For "archive/external/files/save.dat" the offset is 17, which leaves
                // "files/save.dat" under the external files dir's parent.
                sub = archivePath.lastIndexOf(ArchiveConstants.EXTERNAL_ARCHIVE_PREFIX) + ArchiveConstants.EXTERNAL_ARCHIVE_PREFIX.length();
            } else if (nextElement.isDirectory()) {
                continue;
            }
            if (parentFile == null) {
                Log.e(TAG, "文件路径类型错误");
                throw new IOException("文件路径类型错误");
            }
            filePath = archivePath.substring(sub);

            File file3 = new File(parentFile, filePath);
            // Rejects entries that would resolve outside the target directory
            String parentPath = parentFile.getCanonicalPath();
            String targetPath = file3.getCanonicalPath();
            if (!targetPath.equals(parentPath) && !targetPath.startsWith(parentPath + File.separator)) {
                Log.e(TAG, "archive_path" + archivePath);
                throw new IOException("存档文件路径错误");
            }
            // A directory entry such as "archive/internal/" resolves to one of these app roots and
            // is left alone; other directories are created if missing.
            if (nextElement.isDirectory()) {
                if (file3.getAbsolutePath().equals(context.getFilesDir().getAbsolutePath()) || file3.getAbsolutePath().equals(context.getFilesDir().getParentFile().getAbsolutePath()))
                    continue;
                File filesDir = context.getExternalFilesDir(null);
                if (filesDir != null) {
                    if (file3.getAbsolutePath().equals(filesDir.getAbsolutePath()) || file3.getAbsolutePath().equals(filesDir.getParentFile().getAbsolutePath())) {
                        continue;
                    }
                }
                if (!file3.exists() && !file3.mkdirs()) {
                    Log.e(TAG, "存档覆盖失败>>" + file3.getPath());
                    throw new IOException("存档覆盖失败");
                }
            } else {
                // An existing file is deleted and recreated, so the import overwrites it; a failed
                // delete aborts the whole import with earlier entries already written.
                if (!file3.exists()) {
                    File parent3 = file3.getParentFile();
                    if (parent3 == null) {
                        Log.e(TAG, "parentFile null");
                        throw new IOException("存档覆盖失败 ");
                    } else if (!parent3.exists()) {
                        if (!parent3.mkdirs()) {
                            Log.e(TAG, "file3*****" + file3.getPath());
                            throw new IOException("存档覆盖失败");
                        }
                    }
                } else if (!file3.delete()) {
                    Log.e(TAG, "存档文件错误");
                    throw new IOException("存档文件错误");
                }
                if (!file3.createNewFile()) {
                    Log.e(TAG, "存档文件创建失败file3>>" + file3.getPath());
                    throw new IOException("存档文件创建失败");
                }
                try (InputStream zis = zf.getInputStream(nextElement);
                     FileOutputStream fos = new FileOutputStream(file3)) {
                    // sub is reused as the read count because the path offset is no longer needed;
                    // it is reset to 0 for the next entry.
                    while ((sub = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, sub);
                        finishedSize += sub;
                        // Example: with 10000 bytes in total, the first 2048-byte read gives 20
                        // and onFileProgress fires only when that whole percent changes.
                        int newRate = (int) (finishedSize * 100 / size);
                        if (newRate != rate) {
                            rate = newRate;
                            listener.onFileProgress(rate);
                        }
                    }
                }
            }
        }
        }
    }

    /**
     * Combines the shared transfer callbacks with the extraction callbacks so importArchive needs
     * a single listener.
     */
    public interface ImportCallback extends TransferListener, ImportListener {

    }
}
