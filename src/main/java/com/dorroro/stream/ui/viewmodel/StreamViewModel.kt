package com.dorroro.stream.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.domain.usecases.StreamUrlResolver
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD
import com.dorroro.extension.ExtensionRepository
import com.dorroro.player.PlayerManager

/**
 * The stream screen's state: the streams of a title as they are found and resolved.
 */
class StreamViewModel(
    val database: MVDatabase,
    val extensionRepository: ExtensionRepository,
    val streamUrlResolver: StreamUrlResolver,
    val realBellebexResolver: PremiumResolverD,
    val premiumizeResolver: PremiumResolverB,
    val allBellebexResolver: PremiumResolverA,
    val playerManager: PlayerManager,
    val savedStateHandle: SavedStateHandle,
    val settings: AppSettings
) : ViewModel()
