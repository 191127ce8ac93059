package com.domain.usecases.app

/**
 * The app's own ads, which the ad manager may show in place of a network's; the app's data holds
 * none.
 */
class HouseAdUseCase
