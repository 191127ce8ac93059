package com.dorroro.exoplayer

/**
 * The player screen's controller. So far only what app/player/HeaderDataSourceFactory needs: the
 * object its data sources are created under.
 */
class PlayerManager
