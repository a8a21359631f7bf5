/*
 * Opens a file or link in another app by building an ACTION_VIEW intent whose MIME type is guessed
 * from substrings of the path. The guess runs as an ordered if-else chain, and the intent is then
 * started from the given context. When no app can handle the type, the user sees a toast. Any
 * other failure is only written to the debug log.
 */
package com.jalvodex.id.jalvevio.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import static android.content.ContentValues.TAG;

public class OpenFile {

    public void open(String file_path, Context context){
        try {
            Uri path = Uri.parse(file_path);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Tests use contains rather than endsWith, and the first matching branch wins. So
            // ".doc" also catches ".docx" paths, and a name like "report.pdf.zip" is typed as PDF
            // because the PDF branch comes before ZIP.
            if (file_path.toString().contains(".doc") || file_path.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(path, "application/msword");

            } else if (file_path.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(path, "application/pdf");

            } else if (file_path.toString().contains(".ppt") || file_path.toString().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(path, "application/vnd.ms-powerpoint");

            } else if (file_path.toString().contains(".xls") || file_path.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(path, "application/vnd.ms-excel");

            } else if (file_path.toString().contains(".zip")) {
                // ZIP file
                intent.setDataAndType(path, "application/zip");

            } else if (file_path.toString().contains(".rar")) {
                // RAR file
                intent.setDataAndType(path, "application/x-rar-compressed");

            } else if (file_path.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(path, "application/rtf");

            } else if (file_path.toString().contains(".wav") || file_path.toString().contains(".mp3")) {
                // Audio file
                intent.setDataAndType(path, "audio/x-wav");

            } else if (file_path.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(path, "image/gif");

            } else if (file_path.toString().contains(".jpg") || file_path.toString().contains(".jpeg") || file_path.toString().contains(".png")) {
                // Image file
                intent.setDataAndType(path, "image/jpeg");

            } else if (file_path.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(path, "text/plain");

            } else if (file_path.toString().contains(".3gp") || file_path.toString().contains(".mpg") ||
                    file_path.toString().contains(".mpeg") || file_path.toString().contains(".mpe") || file_path.toString().contains(".mp4") || file_path.toString().contains(".avi")) {
                // Video files
                intent.setDataAndType(path, "video/*");

            } else {
                // Paths matching no branch get the wildcard type, which leaves the choice of app
                // to the system.
                intent.setDataAndType(path, "*/*");
            }

            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // for example an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.d(TAG, "open: "+path);
            context.startActivity(intent);

        }  catch (ActivityNotFoundException e) {
            // Thrown when no installed app accepts this data and type pair.
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            // Any other failure, such as a null path throwing at the first toString call, is only
            // logged, and the method returns silently.
            Log.d(TAG, "Exception : " + ex.getMessage());
        }
    }
}
