package com.domain.usecases.local

/**
 * The streams found for a title while the app runs, shared by every screen (the component keeps
 * one).
 */
class StreamCache
