package app.log

import logger.log

/** Writes message to the debug log. */
fun logDebug(message: String) = message.log()
