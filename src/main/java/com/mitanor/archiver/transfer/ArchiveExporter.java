/*
 * Exports app files as a zip archive. exportArchive reads the entry list and target Uri from the
 * Intent and creates a timestamped working directory under the external files dir. It copies the
 * chosen entries, or with the filter flag every sibling not listed, into archive/internal or
 * archive/external inside that directory. It then zips that folder to archive.zip and hands the
 * zip to ArchiveUriHelper.exportToUri. Progress and each stage are reported through one
 * ExportCallback, in the order onPrepared, onZipped, onStart, onFinish; any failure stops the run
 * with a single error callback.
 */
package com.mitanor.archiver.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ArchiveExporter {
    private static final String TAG = "ExportArchive";

    /**
     * Recursively mirrors src into target. An empty or unlistable directory returns at once, so it
     * gets no counterpart in the target tree.
     */
    private static void copyDirectory(File src, File target, ExportCallback callback) throws IOException {
        File[] files = src.listFiles();
        if (files == null || files.length == 0) return;
        for (File tempFile : files) {
            if (tempFile.isDirectory()) {
                // Skips a source subdirectory that contains the target, so copying a tree that
                // holds the working directory does not copy the copy into itself.
                if (isWithin(tempFile, target)) continue;
                File dir = new File(target, tempFile.getName());
                copyDirectory(tempFile, dir, callback);
            } else {
                File file = new File(target, tempFile.getName());
                copyFile(tempFile, file, callback);
            }
        }
    }

    /**
     * Returns without copying if the source is missing or the target's parent cannot be created,
     * so a copy can silently produce nothing.
     */
    private static void copyFile(File oldFile, File target, ExportCallback callback) throws IOException {
        if (!oldFile.exists()) return;
        File parentFile = target.getParentFile();
        if (parentFile == null) return;
        if (!parentFile.exists()) {
            if (!parentFile.mkdirs()) return;
        }
        try (FileInputStream fis = new FileInputStream(oldFile);
             FileOutputStream fos = new FileOutputStream(target)) {
            byte[] buffer = new byte[2048];
            // available() is used as the file size, so progress reaches 100 only when it matches
            // the real length; an empty file never enters the loop, so the division is never
            // reached.
            long total = fis.available();
            long writeSize = 0L;
            int len, rate = 0, newRate;
            while ((len = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                writeSize += len;
                newRate = (int) (writeSize * 100 / total);
                // Reports only when the whole percent changes: a 4096-byte file gives 50 after the
                // first 2048-byte read and 100 after the second.
                if (newRate != rate) {
                    rate = newRate;
                    callback.onProgress("正在提取存档文件", rate);
                }
            }
            fos.flush();
        }
    }

    public static void exportArchive(Context context, Intent intent, ExportCallback callback) {
        ArrayList<String> paths = intent.getStringArrayListExtra(ArchiveConstants.EXPORT_FILE_PATH);
        boolean filter = intent.getBooleanExtra(ArchiveConstants.EXPORT_FILE_FILTER, false);
        if (paths == null || paths.size() == 0) {
            callback.onPathError("存档信息错误");
            return;
        }
        Uri target = intent.getParcelableExtra(ArchiveConstants.FILE_PATH_URI);
        if (target == null) {
            callback.onPathError("路径信息错误");
            return;
        }

        // The working directory lives in the external files dir, so a missing external storage
        // volume ends the export before anything is copied.
        File fileDir = context.getExternalFilesDir(null);
        if (fileDir == null) {
            callback.onPathError("路径信息错误");
            return;
        }

        // The millisecond timestamp gives each run its own directory, and exportOthers skips an
        // entry with this directory's name.
        File _archives = new File(fileDir, System.currentTimeMillis() + "_archives");
        if (!_archives.exists() && !_archives.mkdirs()) {
            callback.onFailure("存档创建失败，请联系客服");
            return;
        }

        // The folder is named "archive", and it becomes the zip's root entry, which yields the
        // archive/internal/ and archive/external/ prefixes the importer looks for.
        File _archive = new File(_archives, "archive");
        if (!_archive.exists() && !_archive.mkdirs()) {
            callback.onFailure("存档创建失败，请联系客服");
            return;
        }

        File exportZF;
        try {
            // A copy failure here, including a rejected entry path, ends in onFailure; a zipping
            // failure is reported separately through onExportError.
            if (filter) exportOthers(context, _archive, paths, callback);
            else exportEntries(context, _archive, paths, callback);
            callback.onPrepared();
            exportZF = new File(_archives, "archive.zip");
            try {
                zipPath(_archive, exportZF, callback);
                callback.onZipped();
                callback.onStart();
            } catch (IOException e) {
                callback.onExportError("文件压缩失败，请联系客服");
                return;
            }
        } catch (IOException e) {
            callback.onFailure("存档信息配置有误，请联系客服");
            return;
        }
        try {
            // The working directory is deleted only after the helper returns; if it throws,
            // onFailure is called and the copied files and the zip stay on disk.
            com.mitanor.archiver.transfer.util.ArchiveUriHelper.exportToUri(context, target, exportZF, "123456", callback);
            com.mitanor.archiver.transfer.util.FileHelper.delete(_archives);
            exportZF.delete();
            callback.onFinish();
        } catch (Exception e) {
            callback.onFailure("导出存档失败，请联系客服");
        }
    }

    /**
     * Copies one "location:relative" entry into desDir/location. For example,
     * "external:files/saves" reads from the external files dir's parent plus files/saves and
     * writes to desDir/external/files/saves. An empty entry or an unknown location throws
     * IOException.
     */
    private static void exportEntry(Context context, File desDir, String entry, ExportCallback callback) throws IOException {
        if (TextUtils.isEmpty(entry)) throw new IOException("文件配置错误");
        String[] split = entry.split(":");
        File originFile, targetFile;
        if (ArchiveConstants.INTERNAL_LOCATION.equals(split[0])) {
            originFile = new File(context.getFilesDir().getParentFile(), split[1]);
            targetFile = new File(new File(desDir, ArchiveConstants.INTERNAL_LOCATION), split[1]);
        } else if (ArchiveConstants.EXTERNAL_LOCATION.equals(split[0])) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) throw new IOException("获取文件失败");
            originFile = new File(externalFilesDir.getParentFile(), split[1]);
            targetFile = new File(new File(desDir, ArchiveConstants.EXTERNAL_LOCATION), split[1]);
        } else throw new IOException("文件配置错误");

        File originBase = ArchiveConstants.INTERNAL_LOCATION.equals(split[0])
                ? context.getFilesDir().getParentFile()
                : context.getExternalFilesDir(null).getParentFile();
        File targetBase = new File(desDir, split[0]);
        // Canonical bounds check: an entry such as "internal:../other" resolves outside the app's
        // data directory and is rejected before anything is copied.
        if (!isWithin(originBase, originFile) || !isWithin(targetBase, targetFile))
            throw new IOException("文件配置错误");

        if (originFile.isDirectory()) copyDirectory(originFile, targetFile, callback);
        else copyFile(originFile, targetFile, callback);
    }

    /**
     * Compares canonical paths and appends the separator before the prefix test, so "/data/app2"
     * is not treated as inside "/data/app".
     */
    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }

    /**
     * Stops at the first entry that throws; entries copied before it stay in the working
     * directory.
     */
    private static void exportEntries(Context context, File desDir, List<String> paths, ExportCallback callback) throws IOException {
        for (String path : paths) {
            exportEntry(context, desDir, path, callback);
        }
    }

    // Exports the entries of the first path's folder (its location's base dir, or the "sub" dir in it)
    // that are not listed in paths.
    private static void exportOthers(Context context, File desDir, List<String> paths, ExportCallback callback) throws IOException {
        String[] pSZero = paths.get(0).split(":");
        List<String> others = new ArrayList<>();
        // The first path segment of the first entry picks the folder to list. For
        // "internal:shared_prefs/a.xml" the sub is "shared_prefs"; for "internal:databases" the
        // sub is "" and the base dir itself is listed.
        String emulator = pSZero[1];
        String sub = "";
        if (emulator.contains("/")) {
            sub = emulator.split("/")[0];
        }
        if (ArchiveConstants.INTERNAL_LOCATION.equals(pSZero[0])) {
            File[] tempFiles = new File(context.getFilesDir().getParentFile(), sub).listFiles();
            if (tempFiles == null) throw new IOException("获取文件失败");
            for (int i = 0; i < tempFiles.length; i++) {
                // Leaves out the entry whose name equals the working directory's name.
                if (desDir.getParentFile().getName().equals(tempFiles[i].getName())) continue;
                if (TextUtils.isEmpty(sub))
                    others.add(ArchiveConstants.INTERNAL_LOCATION + ":" + tempFiles[i].getName());
                else
                    others.add(ArchiveConstants.INTERNAL_LOCATION + ":" + sub + File.separator + tempFiles[i].getName());
            }
        } else if (ArchiveConstants.EXTERNAL_LOCATION.equals(pSZero[0])) {
            File[] tempFiles = new File(context.getExternalFilesDir(null).getParentFile(), sub).listFiles();
            if (tempFiles == null) throw new IOException("获取文件失败");
            for (int i = 0; i < tempFiles.length; i++) {
                if (desDir.getParentFile().getName().equals(tempFiles[i].getName())) continue;
                if (TextUtils.isEmpty(sub))
                    others.add(ArchiveConstants.EXTERNAL_LOCATION + ":" + tempFiles[i].getName());
                else
                    others.add(ArchiveConstants.EXTERNAL_LOCATION + ":" + sub + File.separator + tempFiles[i].getName());
            }
        }
        // Removal is by exact string, so only listed entries written in the same
        // "location:sub/name" form are excluded; an unknown location leaves others empty and
        // nothing is copied.
        others.removeAll(paths);
        exportEntries(context, desDir, others, callback);
    }

    /**
     * Writes an explicit entry ending in the separator for every directory, so empty folders
     * survive and the importer sees them as directory entries.
     */
    private static void addDirectoryToZip(ZipOutputStream zos, String parentPath, File dir, ExportCallback callback) throws IOException {
        String name;
        if (TextUtils.isEmpty(parentPath)) name = dir.getName();
        else name = parentPath + File.separator + dir.getName();
        zos.putNextEntry(new ZipEntry(name + File.separator));
        zos.closeEntry();
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) return;
        for (File file : files) {
            if (file.isDirectory()) addDirectoryToZip(zos, name, file, callback);
            else addFileToZip(zos, name, file, callback);
        }
    }

    /**
     * With "" as the parent, the root folder's own name becomes the first path segment of every
     * entry, as in "archive/internal/shared_prefs/a.xml".
     */
    private static void zipPath(File dir, File exportZF, ExportCallback callback) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(exportZF))) {
            if (dir.isDirectory()) addDirectoryToZip(zos, "", dir, callback);
            else addFileToZip(zos, "", dir, callback);
            zos.finish();
        }
    }

    private static void addFileToZip(ZipOutputStream zos, String parentPath, File file, ExportCallback callback) throws IOException {
        String name;
        if (TextUtils.isEmpty(parentPath)) name = file.getName();
        else name = parentPath + File.separator + file.getName();
        zos.putNextEntry(new ZipEntry(name));
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[2048];
            long writeSize = 0L;
            // Progress here is per file: rate restarts at 0 for each entry, and like copyFile it
            // divides by available().
            long l = fis.available();
            int length, rate = 0, newRate;
            while ((length = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
                writeSize += length;
                newRate = (int) (writeSize * 100 / l);
                if (newRate != rate) {
                    callback.onExportProgress(newRate);
                    rate = newRate;
                }
            }
        }
        zos.closeEntry();
    }

    /**
     * Combines the export stage callbacks with the shared transfer callbacks so exportArchive
     * needs a single listener.
     */
    public interface ExportCallback extends ExportListener, TransferListener {

    }
}
