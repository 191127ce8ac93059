package androidx.lifecycle

import com.domain.persistence.MVDatabase

/**
 * App code the shrinker moved here: the library the home screen's Trakt sync writes to.
 */
class y_2(val database: MVDatabase)
