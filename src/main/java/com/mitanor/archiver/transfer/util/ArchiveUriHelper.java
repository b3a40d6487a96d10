package com.mitanor.archiver.transfer.util;

import android.content.Context;
import android.net.Uri;

import com.mitanor.archiver.transfer.ArchiveImporter;
import com.mitanor.archiver.transfer.TransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Moves an archive zip between the app's storage and a Uri through the ContentResolver. Both
 * sides pass the same password; the zip itself is written unencrypted, so it is not applied.
 */
public class ArchiveUriHelper {

    /**
     * Percent is measured against the zip's length.
     */
    public static void exportToUri(Context context, Uri uri, File zip, String password, TransferListener listener) throws IOException {
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("复制文件失败");
        }
        try (out; FileInputStream fis = new FileInputStream(zip)) {
            byte[] buffer = new byte[2048];
            long l = zip.length();
            long writeSize = 0L;
            int len, rate = 0, newRate;
            while ((len = fis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                writeSize += len;
                newRate = (int) (writeSize * 100 / l);
                if (newRate != rate) {
                    rate = newRate;
                    listener.onProgress("", rate);
                }
            }
            out.flush();
        }
    }

    public static void importFromUri(Context context, Uri uri, File zip, String password, TransferListener listener) throws IOException {
        ArchiveImporter.copyUriToFile(context, uri, zip, listener);
    }
}
