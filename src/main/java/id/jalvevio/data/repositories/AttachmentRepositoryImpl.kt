/*
 * Scans a directory tree and returns the files whose names end in one of the listed document or
 * package extensions, each wrapped as an ExternalDocument. getDocumentFiles creates one output
 * list and hands it to the recursive helper, which appends to that same shared list at every
 * depth. Results therefore follow listing order, depth first. Name, extension and path come from
 * FileUtils, and size comes from the file length. Every path that completes returns Success, and a
 * missing or unreadable root yields an empty list.
 */
package id.jalvevio.data.repositories

import android.content.Context
import android.net.Uri
import id.jalvevio.data.utils.FileUtils
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.repositories.AttachmentRepository
import id.jalvevio.domain.utils.Result
import java.io.File
import java.util.ArrayList

class AttachmentRepositoryImpl(private val mContext: Context) : AttachmentRepository {
    override suspend fun getDocumentFiles(files: File): Result<List<ExternalDocument>> {
        val out: MutableList<ExternalDocument> = ArrayList()
        getDirectoryFilesImpl(files, out)
        return Result.Success(out)
    }

    // Recursively collects supported document files below the given directory
    private fun getDirectoryFilesImpl(dir: File, out: MutableList<ExternalDocument>) {
        if (dir.exists()) {
            val listFile = dir.listFiles()
            // listFiles gives null when dir is not a directory or cannot be read, so that branch
            // adds nothing.
            if (listFile != null) {
                for (i in listFile.indices) {
                    // Matching is a case-sensitive suffix test, so "notes.txt" is collected while
                    // "REPORT.PDF" is skipped.
                    if (listFile[i].isFile && (isPdf(listFile[i])
                                || isDoc(listFile[i])
                                || isPpt(listFile[i])
                                || isXls(listFile[i])
                                || isTxt(listFile[i])
                                || isApk(listFile[i]))
                    ) {

                        out.add(
                            ExternalDocument(FileUtils.getFileName(
                                mContext,
                                Uri.fromFile(listFile[i])
                            ),
                                FileUtils.getExtension(
                                    Uri.fromFile(listFile[i]).toString()), listFile[i].length().toInt(),
                                FileUtils.getPath(
                                    mContext,
                                    Uri.fromFile(listFile[i])
                                )
                            )
                        )
                    } else if (listFile[i].isDirectory) {
                        getDirectoryFilesImpl(listFile[i], out)
                    }
                }
            }
        }
    }

    private fun isPdf(file: File): Boolean{
        return file.name.endsWith(".pdf")
    }

    private fun isDoc(file: File): Boolean{
        // Both suffixes are tested because "a.docx" does not end with ".doc".
        return file.name.endsWith(".doc") || file.name.endsWith(".docx")
    }

    private fun isPpt(file: File): Boolean{
        return file.name.endsWith(".ppt") || file.name.endsWith(".pptx")
    }

    private fun isXls(file: File): Boolean{
        return file.name.endsWith(".xls") || file.name.endsWith(".xlsx")
    }

    private fun isTxt(file: File): Boolean{
        return file.name.endsWith(".txt")
    }

    private fun isApk(file: File): Boolean{
        return file.name.endsWith(".apk")
    }
}
