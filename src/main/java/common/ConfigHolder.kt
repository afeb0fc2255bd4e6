package common

import app.adapter.AdManager
import plugin.adsdk.service.api.ListModel

/** The remote settings under another name: always the one model that AdManager holds. */
object ConfigHolder {
    @JvmStatic
    val remoteConfig: ListModel
        get() = AdManager.remoteConfig
}
