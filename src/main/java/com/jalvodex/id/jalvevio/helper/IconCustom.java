/*
 * Picks the drawable resource used as the type icon for a file extension.
 */
package com.jalvodex.id.jalvevio.helper;

import com.jalvodex.id.jalvevio.R;

public class IconCustom {
    /**
     * Matching is exact and case-sensitive, so "PDF" or ".pdf" falls back to the image icon, and a
     * null extension throws NullPointerException.
     */
    public int setIcon(String extension) {
        int icon = R.drawable.ic_image;
        if (extension.equals("doc")){
            icon = R.drawable.ic_word;
        }else if (extension.equals("docx")){
            icon = R.drawable.ic_word;
        }else if (extension.equals("xls")){
            icon = R.drawable.ic_xls;
        }else if (extension.equals("xlsx")){
            icon = R.drawable.ic_xls;
        }else if (extension.equals("pdf")){
            icon = R.drawable.ic_pdf;
        }
        return icon;
    }
}
