/*
 * Drives the archive exporter and importer the way an app would, entirely through intents:
 * export() and importing() put the action, paths, filter flag and Uri into extras. document()
 * backs a content Uri with a real file through the shadow content resolver, so the zip the
 * exporter writes can be listed and imported again. The run writes three files, exports them,
 * deletes them, imports them back and prints their contents. It then exports in filter mode and
 * imports a file that is not a zip. Printer serves both sides and prints each callback as it
 * comes, so the output shows the order in which they fire.
 */
package examples;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mitanor.archiver.transfer.ArchiveConstants;
import com.mitanor.archiver.transfer.ArchiveExporter;
import com.mitanor.archiver.transfer.ArchiveImporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The save-game archive round trip, as an app would drive it: exports a few internal and external
 * files to a zip at a Uri, imports it back into a fresh state, exports in filter mode, and imports a
 * Uri that holds no zip. Run it with mvn test -Dtest=ArchiveRoundTrip.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveRoundTrip
{
    /** Prints each callback as it comes. */
    public static class Printer implements ArchiveExporter.ExportCallback, ArchiveImporter.ImportCallback
    {
        /**
         * Every callback from either side is appended here in arrival order.
         */
        public final java.util.List<String> calls = new ArrayList<>();

        /**
         * Records the call first, then prints it indented under the step's heading.
         */
        void print(String call) { calls.add(call); System.out.println("  " + call); }
        public void onFailure(String message) { print("onFailure " + message); }
        public void onProgress(String title, int percent) { print("onProgress " + title + " " + percent); }
        public void onPathError(String message) { print("onPathError " + message); }
        public void onStart() { print("onStart"); }
        public void onFinish() { print("onFinish"); }
        public void onPrepared() { print("onPrepared"); }
        public void onExportProgress(int progress) { print("onExportProgress " + progress); }
        public void onZipped() { print("onZipped"); }
        public void onExportError(String errorMsg) { print("onExportError " + errorMsg); }
        public void onComplete() { print("onComplete"); }
        public void onFileProgress(int progress) { print("onFileProgress " + progress); }
        public void onImportError(String errorMsg) { print("onImportError " + errorMsg); }
        public void onExtractStart() { print("onExtractStart"); }
    }

    public static void write(File file, String text) throws IOException
    {
        // Creates missing parent directories so nested paths such as save/slot1.dat can be
        // written; the result of mkdirs is ignored when they already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(text.getBytes(StandardCharsets.UTF_8)); }
    }

    public static String read(File file) throws IOException
    {
        // "(missing)" marks a file that the import did not restore, so the printout shows the gap
        // instead of throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "(missing)";
    }

    public static Intent export(Uri target, boolean filter, String... paths)
    {
        // putStringArrayListExtra needs an ArrayList, so the varargs are copied into one.
        return new Intent(ArchiveConstants.EXPORT_ACTION)
                .putStringArrayListExtra(ArchiveConstants.EXPORT_FILE_PATH, new ArrayList<>(Arrays.asList(paths)))
                .putExtra(ArchiveConstants.EXPORT_FILE_FILTER, filter)
                .putExtra(ArchiveConstants.FILE_PATH_URI, target);
    }

    public static Intent importing(Uri source)
    {
        return new Intent(ArchiveConstants.IMPORT_ACTION).putExtra(ArchiveConstants.FILE_PATH_URI, source);
    }

    /** Plays the document provider the user picks a file in: a content Uri backed by the given file. */
    public static Uri document(Context context, File file)
    {
        // The Uri is built from the file name alone, so two files with the same name in different
        // directories would share one Uri.
        Uri uri = Uri.parse("content://documents.example/" + file.getName());
        file.getParentFile().mkdirs();
        ShadowContentResolver resolver = Shadows.shadowOf(context.getContentResolver());
        // Each supplier opens a new stream on every request, so the exporter writes the file and a
        // later import reads what was written; FileNotFoundException is wrapped because a supplier
        // cannot throw checked exceptions.
        resolver.registerOutputStreamSupplier(uri, () -> {
            try { return new FileOutputStream(file); } catch (FileNotFoundException e) { throw new UncheckedIOException(e); }
        });
        resolver.registerInputStreamSupplier(uri, () -> {
            try { return new FileInputStream(file); } catch (FileNotFoundException e) { throw new UncheckedIOException(e); }
        });
        return uri;
    }

    static void listZip(File zip) throws IOException
    {
        try (ZipFile zf = new ZipFile(zip))
        {
            for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements(); )
            {
                ZipEntry entry = e.nextElement();
                // Directory entries are skipped, so only stored files are printed.
                if (!entry.isDirectory()) System.out.println("  entry " + entry.getName());
            }
        }
    }

    @Test
    public void run() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The parent of the files dir is the app's data directory, used below to shorten printed
        // paths.
        File data = context.getFilesDir().getParentFile();
        File external = context.getExternalFilesDir(null);
        String ext = external.getName();  // external entries are relative to the external files dir's parent
        File[] files = {
                new File(context.getFilesDir(), "save/slot1.dat"),
                new File(context.getFilesDir(), "settings.txt"),
                new File(external, "replays/best.rep")};
        write(files[0], "level=7;coins=120");
        write(files[1], "music=off");
        write(files[2], "replay of level 6");
        // The picked documents live in the cache dir, outside every exported path, so an archive
        // never ends up inside itself.
        File outside = new File(context.getCacheDir(), "picked");
        Uri archive = document(context, new File(outside, "save.zip"));

        System.out.println("EXPORT to " + archive);
        Printer export = new Printer();
        // "internal:" paths are relative to the data directory, so "files/save" is the save folder
        // under the files dir, and "external:" paths start with the external dir's own name.
        ArchiveExporter.exportArchive(context, export(archive, false,
                "internal:files/save", "internal:files/settings.txt", "external:" + ext + "/replays"), export);
        listZip(new File(outside, "save.zip"));

        // After this delete the import is the only way the files can come back.
        for (File f : files) f.delete();
        System.out.println("IMPORT into a fresh state (the three files deleted)");
        ArchiveImporter.importArchive(context, importing(archive), new Printer());
        // Cuts off as many leading characters as the data directory's parent path has; for
        // internal files this leaves the path starting at the data directory's own name.
        for (File f : files) System.out.println("  " + f.getAbsolutePath().substring(data.getParent().length()) + " = " + read(f));

        System.out.println("EXPORT in filter mode, leaving out internal:files/settings.txt");
        // notes.txt is a new file that no path names, so the listing of the filtered zip shows
        // what else the exporter takes in filter mode.
        write(new File(context.getFilesDir(), "notes.txt"), "note");
        Uri filtered = document(context, new File(outside, "filtered.zip"));
        ArchiveExporter.exportArchive(context, export(filtered, true, "internal:files/settings.txt"), new Printer());
        listZip(new File(outside, "filtered.zip"));

        System.out.println("IMPORT of a Uri that holds no zip");
        File bad = new File(outside, "bad.zip");
        write(bad, "this is not a zip");
        // Reading text that is not a zip through a content Uri lets the Printer show which failure
        // callbacks the importer fires.
        ArchiveImporter.importArchive(context, importing(document(context, bad)), new Printer());
    }
}
