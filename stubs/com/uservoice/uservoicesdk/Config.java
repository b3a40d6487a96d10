/* Stand-in for UserVoice's configuration: the site, custom fields and attachments sent with a ticket. */
package com.uservoice.uservoicesdk;

import com.uservoice.uservoicesdk.model.Attachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config
{
    private final String site;
    private Map<String, String> customFields = new HashMap<String, String>();
    private final List<Attachment> attachments = new ArrayList<Attachment>();

    public Config(String site)
    {
        this.site = site;
    }

    public void setCustomFields(Map<String, String> customFields)
    {
        this.customFields = customFields;
    }

    public void addAttachment(Attachment attachment)
    {
        attachments.add(attachment);
    }

    @Override
    public String toString()
    {
        return "site=" + site + " customFields=" + customFields + " attachments=" + attachments;
    }
}
