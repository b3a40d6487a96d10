/* Stand-in for a Nanigans event parameter: one name and its text value. */
package com.nanigans.android.sdk;

public class NanigansEventParameter
{
    private final String name;
    private final String value;

    public NanigansEventParameter(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString()
    {
        return name + "=" + value;
    }
}
