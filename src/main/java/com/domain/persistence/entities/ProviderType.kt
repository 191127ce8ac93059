/*
 * Internal is the type MenuDetailUseCase gives the app's own providers when it stores them.
 */
package com.domain.persistence.entities

enum class ProviderType { Internal, External }
