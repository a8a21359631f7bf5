/*
 * Turns a grouping key into the section label shown for a media list. The two fixed keys map to
 * Indonesian labels, and any other value is read as a date and reduced to its month name.
 */
package com.jalvodex.id.jalvevio.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Grouping {
    public String group( String created_at){
        String tanggal = null;
        switch (created_at) {
            case "today":
                tanggal = "Terbaru";
                break;
            case "last_week":
                tanggal = "Minggu Lalu";
                break;
            default:
                // Any other key is expected in yyyy-MM-dd form and becomes the full month name in
                // the Indonesian locale.
                tanggal = mounth(created_at);
                break;
        }
        return tanggal;
    }

    public String mounth(String date) {
        SimpleDateFormat dateFormat;
        try {
            Locale indonesia = new Locale("id", "ID");
            dateFormat = new SimpleDateFormat("MMMM", indonesia);
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
            // If parsing fails, the stack trace is printed and the input string is returned
            // unchanged as the label.
            date = dateFormat.format(input.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
