/*
 * Intent extra keys, action names, location tags and zip entry prefixes for moving archives in and
 * out. Entries are written as "location:relative/path", and exported zips hold files under the
 * archive/internal/ or archive/external/ prefixes.
 */
package com.mitanor.archiver.transfer;

public interface ArchiveConstants {
    String ARCHIVE_NAME = "archiveName";
    String ARCHIVE_DESCRIPTION = "archiveDescription";
    String ARCHIVE_DATE = "archiveDate";
    String EXPORT_FILE_PATH = "exportFilePath";
    String EXPORT_FILE_FILTER = "exportFileFilter";
    String FILE_PATH_URI = "filePathUri";
    String OPERATION_TYPE = "operation_type";
    String VERSION_CODE = "versionCode";
    String VERSION_NAME = "versionName";

    String EXPORT_ACTION = "export";
    String IMPORT_ACTION = "import";

    String EXTERNAL_ARCHIVE_PREFIX = "archive/external/";
    String INTERNAL_ARCHIVE_PREFIX = "archive/internal/";

    String EXTERNAL_LOCATION = "external";
    String INTERNAL_LOCATION = "internal";
}
