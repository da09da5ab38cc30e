/*
 * Turns a Uri into a file path. A Uri with no scheme or the file scheme returns its own path; any
 * other returns the DATA column of the first row of a content query, or null when there is no
 * cursor or no row.
 */
package com.alvotia.base.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class FileUriHelper(private val context: Context) {

    fun getFilePathByUri(uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }
}
