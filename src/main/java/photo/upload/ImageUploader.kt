/*
 * Builds POST requests to me/staging_resources that carry one image under the bundle key "file"
 * and are labelled image/png. uploadImage picks the path by Uri scheme: file Uris go through
 * uploadFile, and content Uris are wrapped directly. The request is only built; the caller must
 * run it.
 */
package photo.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * Builds Graph API requests that upload images to the user's staging resources.
 */
object ImageUploader {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImage(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // File Uris with no path skip the first branch and fail the content check, so they reach
        // the exception.
        val imagePath = imageUri.path
        return when {
            Utility.isFileUri(imageUri) && imagePath != null -> {
                uploadFile(accessToken, File(imagePath), callback)
            }
            Utility.isContentUri(imageUri) -> {
                // The Uri is passed as is, with no file opened here, so a missing content resource
                // is not detected at this point.
                val file = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
                val bundle = Bundle(1)
                bundle.putParcelable("file", file)
                GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    bundle,
                    HttpMethod.POST,
                    callback
                )
            }
            else -> throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadFile(
        accessToken: AccessToken?,
        file: File,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val accessMode = ParcelFileDescriptor.MODE_READ_ONLY
        // Opens the file read-only; a missing file throws FileNotFoundException here, before any
        // request exists.
        val descriptor = ParcelFileDescriptor.open(file, accessMode)
        // The MIME type is always image/png, whatever the real image format.
        val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val bundle = Bundle(1)
        bundle.putParcelable("file", resource)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            bundle,
            HttpMethod.POST,
            callback
        )
    }
}
