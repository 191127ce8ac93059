package com.domain.usecases

import app.catalog.UserProfile
import app.network.SubtitleApi
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD

/**
 * Subtitles of a stream, through the subtitle service and the debrid services.
 */
class ResolveSubtitlesUseCase(
    val api: SubtitleApi,
    val realBellebexResolver: PremiumResolverD,
    val premiumizeResolver: PremiumResolverB,
    val allBellebexResolver: PremiumResolverA,
    val profile: UserProfile
)
