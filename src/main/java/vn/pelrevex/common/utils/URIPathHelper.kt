/*
 * Resolves a content or file Uri to a filesystem path string. getPath first checks whether the Uri
 * is a storage-access document and dispatches on its provider authority (external storage,
 * downloads or media). Otherwise it dispatches on the scheme. Every content lookup goes through
 * getDataColumn, which reads the MediaStore DATA column from the first matching row. The result is
 * null whenever no branch yields a path, for example a non-primary storage volume, an unknown
 * media type or an empty query.
 */
package vn.pelrevex.common.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

class URIPathHelper {

    companion object {
        /**
         * Document Uris are handled before the generic content-scheme branch, so that branch only
         * sees non-document content Uris.
         */
        fun getPath(context: Context, uri: Uri): String? {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Example: document id "primary:Download/a.pdf" splits into "primary" and
                    // "Download/a.pdf". That gives the external storage directory followed by
                    // "/Download/a.pdf". Any other volume prefix falls through to null.
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]

                    if ("primary".equals(type, ignoreCase = true)) {
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }

                } else if (isDownloadsDocument(uri)) {
                    val id = DocumentsContract.getDocumentId(uri)
                    // The downloads document id must be numeric to become the row id appended to
                    // the public downloads Uri; any other id gives null.
                    val rowId = id.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), rowId
                    )

                    return getDataColumn(context, contentUri, null, null)

                } else if (isMediaDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Example: id "image:42" selects the Images collection and queries the row
                    // whose _id is "42".
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]

                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])

                    // A media type other than image, video or audio leaves contentUri null, so
                    // null is returned without a query.
                    return contentUri?.let { getDataColumn(context, it, selection, selectionArgs) }

                }
            } else if (uri.scheme.equals("content", ignoreCase = true)) {
                return getDataColumn(context, uri, null, null)

            } else if (uri.scheme.equals("file", ignoreCase = true)) {
                return uri.path

            }

            return null
        }

        /**
         * Queries only the DATA column and returns its value from the first row. A null cursor or
         * empty result gives null. The finally block closes the cursor even when
         * getColumnIndexOrThrow throws because the provider lacks that column.
         */
        private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(column)

            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(index)
                }

            } finally {
                cursor?.close()
            }

            return null
        }

        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

    }

}
