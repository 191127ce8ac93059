package com.domain.usecases.stream.resolver

import com.domain.usecases.stream.resolver.free.FreeResolverA
import com.domain.usecases.stream.resolver.free.FreeResolverB
import com.domain.usecases.stream.resolver.free.FreeResolverC
import com.domain.usecases.stream.resolver.free.FreeResolverD
import com.domain.usecases.stream.resolver.free.FreeResolverE
import com.domain.usecases.stream.resolver.free.FreeResolverF
import com.domain.usecases.stream.resolver.free.FreeResolverG
import com.domain.usecases.stream.resolver.free.FreeResolverH
import com.domain.usecases.stream.resolver.free.FreeResolverI
import com.domain.usecases.stream.resolver.free.FreeResolverK
import com.domain.usecases.stream.resolver.free.FreeResolverL
import com.domain.usecases.stream.resolver.free.FreeResolverN
import com.domain.usecases.stream.resolver.free.FreeResolverO
import com.domain.usecases.stream.resolver.free.FreeResolverP
import com.domain.usecases.stream.resolver.free.FreeResolverQ
import com.domain.usecases.stream.resolver.free.FreeResolverR
import com.domain.usecases.stream.resolver.free.FreeResolverS
import com.domain.usecases.stream.resolver.free.FreeResolverT
import com.domain.usecases.stream.resolver.free.FreeResolverU
import com.domain.usecases.stream.resolver.free.FreeResolverV
import com.domain.usecases.stream.resolver.free.FreeResolverW
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD

/** The three premium resolvers and the thirty link resolvers that ResolveStreamProducer tries. */
class StreamResolver(
    val firstPremiumResolver: PremiumResolverD,
    val secondPremiumResolver: PremiumResolverB,
    val thirdPremiumResolver: PremiumResolverA,
    val firstLinkResolver: FreeResolverG,
    val secondLinkResolver: FreeResolverC,
    val thirdLinkResolver: FreeResolverA,
    val fourthLinkResolver: FreeResolverB,
    val fifthLinkResolver: FreeResolverF,
    val sixthLinkResolver: FreeResolverL,
    val seventhLinkResolver: FreeResolverG,
    val eighthLinkResolver: FreeResolverR,
    val ninthLinkResolver: FreeResolverE,
    val tenthLinkResolver: FreeResolverN,
    val eleventhLinkResolver: FreeResolverD,
    val twelfthLinkResolver: FreeResolverU,
    val thirteenthLinkResolver: FreeResolverV,
    val fourteenthLinkResolver: FreeResolverG,
    val fifteenthLinkResolver: FreeResolverH,
    val sixteenthLinkResolver: FreeResolverI,
    val seventeenthLinkResolver: FreeResolverP,
    val eighteenthLinkResolver: FreeResolverS,
    val nineteenthLinkResolver: FreeResolverB,
    val twentiethLinkResolver: FreeResolverG,
    val twentyFirstLinkResolver: FreeResolverB,
    val twentySecondLinkResolver: FreeResolverO,
    val twentyThirdLinkResolver: FreeResolverQ,
    val twentyFourthLinkResolver: FreeResolverK,
    val twentyFifthLinkResolver: FreeResolverD,
    val twentySixthLinkResolver: FreeResolverW,
    val twentySeventhLinkResolver: FreeResolverO,
    val twentyEighthLinkResolver: FreeResolverD,
    val twentyNinthLinkResolver: FreeResolverD,
    val thirtiethLinkResolver: FreeResolverT,
)
