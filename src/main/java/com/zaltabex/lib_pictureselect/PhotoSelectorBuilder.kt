/*
 * The builder methods only set fields. listener() then registers a one-shot result callback and
 * launches ACTION_GET_CONTENT for mode's MIME type. The callback reads either clipData (several
 * items) or data (one item). It caps the list at maxCount and copies each Uri into cacheDir
 * through copyToCache. It hands the paths on only if minCount is reached.
 */
package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import java.io.File

/**
 * Picks photos through the system picker. listener() ends the chain: it opens the picker and,
 * once at least minCount items are chosen, gets them as files copied into the cache directory.
 */
class PhotoSelectorBuilder private constructor(private val activity: FragmentActivity) {

    /** A picked item; path is its copy in the cache directory. */
    class Photo(val path: String?)

    /**
     * Defaults to a single image, with both bounds at 1.
     */
    private var mode = PhotoConfig.Mode.PHOTO
    private var maxCount = 1
    private var minCount = 1

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    fun maxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun minCount(minCount: Int) = apply { this.minCount = minCount }

    /**
     * Each call makes a new registration and a new picker launch. The callback runs only on
     * RESULT_OK with data.
     */
    fun listener(listener: (List<Photo>) -> Unit) {
        // Declared lateinit so the callback can refer to the launcher it is being assigned to, and
        // unregister it.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // register() without a LifecycleOwner can be called at any time, but the caller must
        // unregister. The nanoTime key keeps each call's registration distinct.
        launcher = activity.activityResultRegistry.register(
            "photo_selector_${System.nanoTime()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            val data = result.data
            // On cancel or missing data the launcher is already unregistered and listener is never
            // called.
            if (result.resultCode != Activity.RESULT_OK || data == null) {
                return@register
            }
            val clip = data.clipData
            val uris = if (clip != null) {
                (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            } else {
                listOfNotNull(data.data)
            }
            // Example: five picked with maxCount 3 gives three copies, indexed 0 to 2. A null
            // path, where no stream opened, still counts toward minCount.
            val photos = uris.take(maxCount).mapIndexed { i, uri -> Photo(copyToCache(uri, i)) }
            if (photos.size >= minCount) {
                listener(photos)
            }
        }
        launcher.launch(
            Intent(Intent.ACTION_GET_CONTENT)
                .setType(mode.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        )
    }

    /**
     * The index keeps copies made in the same millisecond apart. Every copy gets a .jpg name,
     * whatever its type.
     */
    private fun copyToCache(uri: Uri, index: Int): String? {
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        val file = File(activity.cacheDir, "pick_${System.currentTimeMillis()}_$index.jpg")
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        return file.absolutePath
    }

    companion object {
        /**
         * Lets Java write PhotoSelectorBuilder.builder(activity) without going through Companion.
         */
        @JvmStatic
        fun builder(activity: FragmentActivity) = PhotoSelectorBuilder(activity)
    }
}
