/*
 * Whether a provider is shown on the app; the app's own providers are stored as SHOW_ON_APP.
 */
package com.domain.persistence.entities

enum class ProviderSourceType { SHOW_ON_APP, SHOW_ON_OTHER_APP }
