package com.domain.usecases

import people.CastCreditsRepository

/**
 * A person's credits for the credit screen.
 */
class CastCreditsUseCase(val repository: CastCreditsRepository)
