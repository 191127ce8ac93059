/*
 * Adds a magnet link by building a fresh AddMagnetUseCase on each call, always with
 * PremiumType.Real_Bellebex; base is optional and defaults to null.
 */
package realdebrid

import app.media.BaseItem
import app.network.BellebexApi
import app.torrent.AddMagnetUseCase
import com.domain.persistence.entities.PremiumType

/**
 * The account's torrents on Real-Debrid: a magnet is added through AddMagnetUseCase.
 */
class TorrentRepository(val api: BellebexApi) {
    fun addMagnet(magnet: String, base: BaseItem? = null) =
        AddMagnetUseCase(api).execute(AddMagnetUseCase.Params(magnet, base, PremiumType.Real_Bellebex))
}
