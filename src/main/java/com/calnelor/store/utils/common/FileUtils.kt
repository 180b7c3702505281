/*
 * Helpers for app-private files: resolving a folder under internal storage, writing a stream into
 * it through a temporary file, and reading an image's pixel size without decoding pixels.
 */
package com.calnelor.store.utils.common

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.Pair

object FileUtils {

    fun getDirectory (context: Context, dirName:String):File {
        var file = File(context.filesDir.path + File.separator + dirName)
        // mkdir creates only this single level and its result is ignored, so the returned File may
        // still not exist if creation fails.
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

    fun saveInputStreamToFile (input: InputStream, directory: File, imageName : String, height:Int):File {
        // Every call in the same directory uses this one fixed temporary name, and the finally
        // block deletes it after each copy, even a failed one.
        var file = File(directory.path + File.separator + "temp\$file\$for\$processing")
        input.use {
            // savedFile, named imageName, gets the bytes once the copy is complete; height is not
            // read.
            val savedFile = File(directory.path + File.separator + imageName)
            val fileOutputStream = FileOutputStream(file)
            try {
                fileOutputStream.use { output ->
                    var buffer = ByteArray(4 * 1024) // buffer size
                    while (true) {
                        // read returns -1 only at end of stream; writing just byteCount bytes
                        // keeps stale bytes from a short read out of the file.
                        val byteCount = input.read(buffer)
                        if (byteCount == -1) break
                        output.write(buffer, 0, byteCount)
                    }
                    output.flush()
                }
                // true overwrites any existing file named imageName.
                file.copyTo(savedFile, true)
            } finally {
                file.delete()
            }
            return savedFile
        }

    }

    fun getImageSize(file: File): Pair<Int, Int>? {
        try {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            // decodeStream then reads only the header and fills outWidth and outHeight, returning
            // no bitmap, so its result is not kept.
            options.inJustDecodeBounds = true
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            // If the file is not a decodable image, BitmapFactory sets both sizes to -1 instead of
            // throwing, so the pair is (-1, -1).
            return Pair(options.outWidth, options.outHeight)

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Null only when the file cannot be opened.
        return null
    }


}
