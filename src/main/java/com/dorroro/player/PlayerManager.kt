package com.dorroro.player

import android.content.Context

/**
 * Plays the streams the screens hand it, in the player the user chose; the component keeps one.
 */
class PlayerManager(val context: Context)
