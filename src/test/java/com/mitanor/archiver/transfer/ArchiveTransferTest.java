/*
 * Round-trips app files through ArchiveExporter and ArchiveImporter under Robolectric. The archive
 * is a zip in the cache dir's "picked" folder, which ArchiveRoundTrip's document helper turns into
 * a Uri. Export paths start with "internal:", relative to the app data dir (the parent of the
 * files dir), or "external:", relative to the parent of the external files dir. They land in the
 * zip under "archive/internal/" or "archive/external/". Each Printer records its callbacks as
 * strings in its calls list, which the asserts read, and import errors appear as "onImportError"
 * followed by the message.
 */
package com.mitanor.archiver.transfer;

import static examples.ArchiveRoundTrip.document;
import static examples.ArchiveRoundTrip.export;
import static examples.ArchiveRoundTrip.importing;
import static examples.ArchiveRoundTrip.read;
import static examples.ArchiveRoundTrip.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import examples.ArchiveRoundTrip.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTransferTest
{
    private final Context context = RuntimeEnvironment.getApplication();
    private final File picked = new File(context.getCacheDir(), "picked");

    @Test
    public void exportThenImportRestoresTheFiles() throws Exception
    {
        // The save sits in a subfolder of files, and the export lists the folder
        // "internal:files/save", so restoring slot1.dat shows that a listed folder is archived
        // with its contents.
        File save = new File(context.getFilesDir(), "save/slot1.dat");
        File replay = new File(context.getExternalFilesDir(null), "replay.rep");
        write(save, "level=7");
        write(replay, "run");
        Uri archive = document(context, new File(picked, "a.zip"));
        Printer export = new Printer();
        // The false flag exports the listed paths themselves. The external path is built from the
        // external files dir's own folder name, because external paths start one level above that
        // dir.
        ArchiveExporter.exportArchive(context, export(archive, false,
                "internal:files/save", "external:" + replay.getParentFile().getName() + "/replay.rep"), export);
        assertTrue(export.calls.contains("onFinish"));

        // Deleting the originals makes the later reads prove that the import wrote them back.
        save.delete();
        replay.delete();
        Printer in = new Printer();
        ArchiveImporter.importArchive(context, importing(archive), in);

        // onComplete must be the last callback, so no error is reported after it.
        assertEquals("onComplete", in.calls.get(in.calls.size() - 1));
        assertEquals("level=7", read(save));
        assertEquals("run", read(replay));
    }

    @Test
    public void filterModeExportsTheListedPathsSiblingsOnly() throws Exception
    {
        // These files sit in data/shared, beside the files dir, which shows that internal paths
        // reach the whole data dir.
        write(new File(context.getFilesDir().getParentFile(), "shared/a.dat"), "a");
        write(new File(context.getFilesDir().getParentFile(), "shared/b.dat"), "b");
        File zip = new File(picked, "f.zip");
        // With the filter flag set, the listed path is left out and everything else in its folder
        // goes in: a.dat is listed, so only b.dat is archived.
        ArchiveExporter.exportArchive(context, export(document(context, zip), true, "internal:shared/a.dat"), new Printer());

        try (ZipFile zf = new ZipFile(zip))
        {
            assertTrue(zf.getEntry("archive/internal/shared/b.dat") != null);
            assertEquals(null, zf.getEntry("archive/internal/shared/a.dat"));
        }

        // An external path with no folder lists the external base dir, which holds the staging dir.
        File replay = new File(context.getExternalFilesDir(null), "replay.rep");
        write(replay, "run");
        zip = new File(picked, "g.zip");
        ArchiveExporter.exportArchive(context, export(document(context, zip), true, "external:other.rep"), new Printer());

        try (ZipFile zf = new ZipFile(zip))
        {
            // The replay is not listed, so its entry shows that the external base dir's other
            // contents were archived, while nothing named with "_archives" was.
            assertTrue(zf.getEntry("archive/external/" + replay.getParentFile().getName() + "/replay.rep") != null);
            assertFalse(zf.stream().anyMatch(e -> e.getName().contains("_archives")));
        }
    }

    @Test
    public void importReportsAnArchiveItCannotRestore() throws Exception
    {
        File notZip = new File(picked, "bad.zip");
        write(notZip, "not a zip");
        Printer in = new Printer();
        ArchiveImporter.importArchive(context, importing(document(context, notZip)), in);
        // This is the message java.util.zip gives for a file that is not a zip, passed on after
        // "onImportError".
        assertTrue(in.calls.contains("onImportError zip END header not found"));

        // An entry that climbs out of the app's data dir is refused before anything is written.
        File slip = new File(picked, "slip.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(slip)))
        {
            // The two ".." segments lead out of the internal root, which is the data dir.
            zos.putNextEntry(new ZipEntry("archive/internal/../../evil.txt"));
            zos.write(1);
        }
        in = new Printer();
        ArchiveImporter.importArchive(context, importing(document(context, slip)), in);
        assertTrue(in.calls.contains("onImportError 存档文件路径错误"));
        // Checks that no evil.txt appears beside the data dir.
        assertFalse(new File(context.getFilesDir().getParentFile().getParentFile(), "evil.txt").exists());
    }
}
