/* Stand-in for a UserVoice ticket attachment: a file name, its MIME type and its base64 data. */
package com.uservoice.uservoicesdk.model;

import android.util.Base64;

public class Attachment
{
    private final String fileName;
    private final String contentType;
    private final String data;

    public Attachment(String fileName, String contentType, String data)
    {
        this.fileName = fileName;
        this.contentType = contentType;
        this.data = data;
    }

    @Override
    public String toString()
    {
        return fileName + " (" + contentType + ") " + new String(Base64.decode(data, Base64.DEFAULT));
    }
}
