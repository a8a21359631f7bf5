/*
 * Formats a byte count string as a whole KB or MB figure followed by the extension.
 */
package com.jalvodex.id.jalvevio.helper;

public class SizeFileConverter {

    public String getConvertSizes(String size, String ext){
        long kb = Long.parseLong(size) / 1024;
        long mb = kb / 1024;
        String sizes = kb +" KB."+ext;
        // For example, "2097152" gives 2048 KB, which is over 1024, so the result is "2 MB.pdf".
        // Exactly 1024 KB stays in KB.
        if (kb > 1024){
            sizes = mb +" MB."+ext;
        }

        return sizes;
    }
}
