package com.domain.persistence.entities

/**
 * The premium (debrid) service an action goes to.
 */
enum class PremiumType { Real_Bellebex, Premiumize, All_Bellebex }
