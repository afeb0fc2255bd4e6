package helpers

import android.content.Context
import com.video.downloader.vitmate.allvideodownloader.video.player.R

/** The languages the app offers, from the parallel arrays language_codes and language_names. */
object LanguageSource {
    @JvmStatic
    fun loadLanguages(context: Context): List<LanguageItem> {
        val codes = context.resources.getStringArray(R.array.language_codes)
        val names = context.resources.getStringArray(R.array.language_names)
        return codes.indices.map { LanguageItem(codes[it], names[it]) }
    }
}
