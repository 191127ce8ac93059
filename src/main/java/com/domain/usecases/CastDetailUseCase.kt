package com.domain.usecases

import androidx.paging.w_2

/**
 * A person's details for the credit screen.
 */
class CastDetailUseCase(val repository: w_2)
