/*
 * Supplies ExternalPlayerContract with MX Player's package, name and icon, and inherits all
 * launching and result handling.
 */
package app.player2

import cloud.talrolor.sstream.R
import com.dorroro.player.PlayerManager

class MxPlayerContract(manager: PlayerManager) : ExternalPlayerContract(manager) {
    override fun getPackage() = "com.mxtech.videoplayer.ad"

    override fun getPlayerName() = "MXFree"

    override fun getButtonIcon() = R.drawable.mx_player

}
