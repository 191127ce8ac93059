package com.dorroro.extension

import app.persistence.dao.ProviderDao

/**
 * The stream provider extensions the app knows, through the library's provider table; the
 * component keeps one, which the extension, menu and stream screens share.
 */
class ExtensionRepository(val providerDao: ProviderDao)
