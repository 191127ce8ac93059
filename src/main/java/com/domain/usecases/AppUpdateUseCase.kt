package com.domain.usecases

import app.network.AppUpdateApi
import com.domain.persistence.MVDatabase

/**
 * Checks the app-update server for a newer version of the app.
 */
class AppUpdateUseCase(val api: AppUpdateApi, val database: MVDatabase)
